/*
 * Envelope for getAuthStatus: code and message, with the licence states in data.
 */
package com.elnovio.baselib.net.response;

public class AuthRes extends BaseRes {
    private AuthBean data;

    public AuthBean getData() {
        return data;
    }
}
