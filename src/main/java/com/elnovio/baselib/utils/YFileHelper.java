package com.elnovio.baselib.utils;

import java.io.File;

public class YFileHelper {

    /**
     * An app-private directory for the user's files (e.g. compressed photos), created if missing.
     */
    public static String getUserDir() {
        File dir = new File(ContextConfigs.getInstance().getAppContext().getFilesDir(), "user");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
