/*
 * Envelope for getTaskDetails: code and message, with one task in data.
 */
package com.elnovio.baselib.net.response;

public class TaskDetailsRes extends BaseRes {
    private Taskbean data;

    public Taskbean getData() {
        return data;
    }
}
