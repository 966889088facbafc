package com.elnovio.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences store. ContextConfigs.init opens it.
 */
public class SPUtils {
    private static final String FILE_NAME = "sp_utils";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory values at once, so a read right after sees the new value.
     */
    public static void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp.getString(key, null);
    }

    public static void clear() {
        sp.edit().clear().apply();
    }
}
