/*
 * Gson maps the getPingType answer: the task, which ping is due now and by which method, and the
 * current ping records.
 */
package com.elnovio.baselib.net.response;

import java.util.List;

public class MyTaskDetailsRes extends BaseRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Has the same Taskbean shape as the entries of the task list.
         */
        private Taskbean taskBasicEntity;
        /** 1 photo due, 2 sign-in due, else nothing due */
        private int currentPingType;
        /** 1 back, 2 left side, 3 right side photo */
        private int currentPingMethod;
        /**
         * Null when the field is absent from the JSON, and possibly empty when nothing has been
         * recorded.
         */
        private List<MyTaskDayBean> listPingCurrent;

        public Taskbean getTaskBasicEntity() {
            return taskBasicEntity;
        }

        /**
         * Stays 0 when the JSON omits it, and 0 falls under nothing due.
         */
        public int getCurrentPingType() {
            return currentPingType;
        }

        public int getCurrentPingMethod() {
            return currentPingMethod;
        }

        public List<MyTaskDayBean> getListPingCurrent() {
            return listPingCurrent;
        }
    }
}
