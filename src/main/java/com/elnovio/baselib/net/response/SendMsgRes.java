package com.elnovio.baselib.net.response;

public class SendMsgRes extends BaseRes {
}
