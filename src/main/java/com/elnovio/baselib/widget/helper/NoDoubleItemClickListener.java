/*
 * Filters out rapid repeat item clicks from a BaseQuickAdapter. A click reaches
 * onNoDoubleItemClick only if more than 500 ms have passed since the last accepted one; faster
 * clicks are logged and ignored.
 */
package com.elnovio.baselib.widget.helper;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public abstract class NoDoubleItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "NoDoubleClickListener";

    /**
     * 两次点击按钮之间的点击间隔不能少于500毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at 0, so the first click always passes. Every item sharing this listener instance
     * shares the same window.
     */
    private long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Only accepted clicks update lastClickTime. For example, after a click accepted at 1000
        // ms, a click at 1500 is dropped because the difference must be strictly greater than 500.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemClick(adapter, view, position);
        } else {
            Log.e(TAG, "Don't click too fast ！");
        }
    }

    public abstract void onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position);
}
