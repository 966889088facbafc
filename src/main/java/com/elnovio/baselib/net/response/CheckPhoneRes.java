package com.elnovio.baselib.net.response;

/** Answer of checkPhone: data tells whether the phone is registered. */
public class CheckPhoneRes extends BaseRes {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
