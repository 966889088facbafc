/*
 * Envelope for getTask: code and message, with a task list in data.
 */
package com.elnovio.baselib.net.response;

import java.util.List;

public class TaskRes extends BaseRes {
    private List<Taskbean> data;

    public List<Taskbean> getData() {
        return data;
    }
}
