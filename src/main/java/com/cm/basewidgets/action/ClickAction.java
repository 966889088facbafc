package com.cm.basewidgets.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Click handling for screens: setOnClickListener makes this object the listener of each view,
 * and onClick does nothing unless overridden.
 */
public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(@IdRes int id);

    default void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    default void onClick(View view) {
    }
}
