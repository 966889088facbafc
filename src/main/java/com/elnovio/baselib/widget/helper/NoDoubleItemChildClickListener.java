/*
 * Filters out rapid repeat clicks on child views of BaseQuickAdapter items. A click reaches
 * onNoDoubleItemChildClickListener only if more than 500 ms have passed since the last accepted
 * click; faster clicks are logged and dropped.
 */
package com.elnovio.baselib.widget.helper;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

public abstract class NoDoubleItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private static final String TAG = "NoDoubleClickListener";

    /**
     * 两次点击按钮之间的点击间隔不能少于500毫秒
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts at 0, so the first click always passes. The value is kept per instance, so every
     * child view sharing this listener shares one window.
     */
    private long lastClickTime = 0;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Rejected clicks do not move lastClickTime. For example, after a click accepted at 1000
        // ms, a click at 1400 is dropped and a click at 1501 is accepted.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleItemChildClickListener(adapter, view, position);
        } else {
            Log.e(TAG, "Don't click too fast ！");
        }
    }

    public abstract void onNoDoubleItemChildClickListener(BaseQuickAdapter adapter, View view, int position);
}
