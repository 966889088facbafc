/*
 * Envelope for getUserInfo and updateAddress, with the user in data.
 */
package com.elnovio.baselib.net.response;

public class MineInfoRes extends BaseRes {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
