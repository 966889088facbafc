package com.elnovio.baselib.net.response;

/** The server's envelope: code 200 on success, else another code with a message. */
public class BaseRes {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
