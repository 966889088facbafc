package com.elnovio.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

import com.elnovio.baselib.R;

public class ResourceUtil {

    /**
     * The code is a string resource id. Any code that is not one gives unknown_error.
     */
    public static String getErrorString(int code) {
        Context context = ContextConfigs.getInstance().getAppContext();
        try {
            return context.getString(code);
        } catch (Resources.NotFoundException e) {
            return context.getString(R.string.unknown_error);
        }
    }
}
