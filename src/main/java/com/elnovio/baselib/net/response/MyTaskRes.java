/*
 * Envelope for getMyTaskLists, with the taken tasks in data.
 */
package com.elnovio.baselib.net.response;

import java.util.List;

public class MyTaskRes extends BaseRes {
    private List<MyTaskBean> data;

    public List<MyTaskBean> getData() {
        return data;
    }
}
