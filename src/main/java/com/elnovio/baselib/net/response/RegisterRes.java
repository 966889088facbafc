/*
 * Envelope for register: code and message, with the new user in data.
 */
package com.elnovio.baselib.net.response;

public class RegisterRes extends BaseRes {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
