/*
 * Gson fills each record; pingType is an int, while pingStatus stays a String exactly as sent.
 */
package com.elnovio.baselib.net.response;

/** One sign-in (pingType 2) or photo (pingType 1) record of a taken task. */
public class MyTaskDayBean {
    private int pingType;
    private String pingImg;
    private String pingStatus;
    private String createTime;
    /**
     * A double, so a value such as 3.6500000000000004 can arrive; NumberDealUtil.MoveZero on its
     * string form gives "3.65".
     */
    private double pingAmount;

    public int getPingType() {
        return pingType;
    }

    public String getPingImg() {
        return pingImg;
    }

    public String getPingStatus() {
        return pingStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getPingAmount() {
        return pingAmount;
    }
}
