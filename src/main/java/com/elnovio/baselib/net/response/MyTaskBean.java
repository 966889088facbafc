package com.elnovio.baselib.net.response;

/** A task the user has taken. */
public class MyTaskBean {
    private Taskbean taskBasicEntity;
    private TaskInfoEntity taskInfoEntity;

    public Taskbean getTaskBasicEntity() {
        return taskBasicEntity;
    }

    public TaskInfoEntity getTaskInfoEntity() {
        return taskInfoEntity;
    }

    public static class TaskInfoEntity {
        /** -1 not started, 0 in progress, 1 done, 2 ended */
        private int taskStatus;

        public int getTaskStatus() {
            return taskStatus;
        }
    }
}
