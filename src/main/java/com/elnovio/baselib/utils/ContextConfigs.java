package com.elnovio.baselib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elnovio.baselib.net.response.UserInfo;

/**
 * Holds the application context and reads the signed-in user from SPUtils key "USER_INFO".
 * init must run once from the Application before any other call.
 */
public class ContextConfigs {
    private static final String KEY_USER_INFO = "USER_INFO";
    private static final ContextConfigs instance = new ContextConfigs();

    private Context appContext;

    private ContextConfigs() {
    }

    public static ContextConfigs getInstance() {
        return instance;
    }

    /**
     * Keeps the application context and opens SPUtils and KvUtils on it.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        SPUtils.init(appContext);
        KvUtils.init(appContext);
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Parsed from the stored JSON on every call, so the latest SPUtils.put is always seen.
     * Null while no user is stored (before login, or after SPUtils.clear()).
     */
    public UserInfo getUserInfo() {
        String json = SPUtils.getString(KEY_USER_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.GsonToBean(json, UserInfo.class);
    }
}
