package com.elnovio.baselib.net.response;

/** Answer of sendMsg: data carries the code sent, which RegisterWxActivity compares itself. */
public class SendMsgRes extends BaseRes {
    private String data;

    public String getData() {
        return data;
    }
}
