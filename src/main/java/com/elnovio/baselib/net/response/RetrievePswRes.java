/*
 * Envelope for changePassword: code and message, with a UserInfo in data.
 */
package com.elnovio.baselib.net.response;

public class RetrievePswRes extends BaseRes {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
