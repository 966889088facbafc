/*
 * Envelope for login: code and message, with the signed-in UserInfo in data.
 */
package com.elnovio.baselib.net.response;

public class LoginRes extends BaseRes {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
