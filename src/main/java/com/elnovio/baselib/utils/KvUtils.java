package com.elnovio.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A key-value store kept apart from SPUtils, so logout (SPUtils.clear) leaves it alone.
 */
public class KvUtils {
    private static final String FILE_NAME = "kv_utils";
    private static SharedPreferences kv;

    public static void init(Context context) {
        kv = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void encode(String key, String value) {
        kv.edit().putString(key, value).apply();
    }

    public static void clearAll() {
        kv.edit().clear().apply();
    }
}
