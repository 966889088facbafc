/*
 * Gson maps the getVersion answer: code and message from BaseRes, and data with the version name,
 * version code, download link and text.
 */
package com.elnovio.baselib.net.response;

/** The newest app version the server offers. */
public class VersionInfoRes extends BaseRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionName;
        /**
         * An int that stays 0 when the server omits it.
         */
        private int versionCode;
        /**
         * Kept as sent; nothing here checks that it is a valid URL.
         */
        private String downloadUrl;
        private String content;

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
