/*
 * Chained calls collect the fields and the main view. build() then attaches this single watcher to
 * every field, so each text change rechecks all fields, not just the one edited. setMain has to
 * come before build, because build sets the main view's state at once. The other two watcher
 * callbacks do nothing, so the check runs only after each edit.
 */
package com.cm.basewidgets.helper;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the main view (e.g. a submit button) enabled only while every added field has text.
 */
public final class InputTextHelper implements TextWatcher {
    private final List<TextView> views = new ArrayList<>();
    private View main;

    private InputTextHelper() {
    }

    public static InputTextHelper with(Activity activity) {
        return new InputTextHelper();
    }

    public InputTextHelper addView(TextView view) {
        views.add(view);
        return this;
    }

    public InputTextHelper setMain(View view) {
        main = view;
        return this;
    }

    /**
     * Watches every added field and sets the main view's state right away.
     */
    public void build() {
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        refresh();
    }

    /**
     * With no fields added, filled stays true and the main view is enabled.
     */
    private void refresh() {
        boolean filled = true;
        for (TextView view : views) {
            if (TextUtils.isEmpty(view.getText())) {
                filled = false;
                break;
            }
        }
        main.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }
}
