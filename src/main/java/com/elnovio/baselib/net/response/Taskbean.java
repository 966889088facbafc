/*
 * Gson fills one task for getTask, getTaskDetails and the taken-task wrappers; the class only
 * exposes the values it receives.
 */
package com.elnovio.baselib.net.response;

public class Taskbean {
    /**
     * Kept as a String, matching the String taskId field of pingTaskByClock.
     */
    private String taskId;
    private String taskName;
    /** days */
    private int taskDuration;
    /**
     * A double, so float noise such as 3.6500000000000004 can appear; NumberDealUtil.MoveZero
     * rounds it to cents for display.
     */
    private double taskAmount;
    private String taskPic;
    /** -1 not started, 0 in progress, 1 ended */
    private int taskStatus;
    /**
     * startTime and endTime stay as the server's text; nothing here parses them.
     */
    private String startTime;
    private String endTime;
    /** URL of the description page */
    private String taskDetail;
    private int taskCntAll;
    /** places left */
    private int taskNum;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * Reads 0 days when the server omits the field.
     */
    public int getTaskDuration() {
        return taskDuration;
    }

    public double getTaskAmount() {
        return taskAmount;
    }

    public String getTaskPic() {
        return taskPic;
    }

    /**
     * An absent taskStatus stays 0, because primitives default to 0, and so it reads as in
     * progress.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTaskDetail() {
        return taskDetail;
    }

    public int getTaskCntAll() {
        return taskCntAll;
    }

    public int getTaskNum() {
        return taskNum;
    }
}
