/*
 * Wraps an inflated activity_my_task_layout tree and holds its RecyclerView and a LinearLayout,
 * both found by id in bind, where every inflate path ends.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

public final class ActivityMyTaskLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final LinearLayout titleContainer;

    private ActivityMyTaskLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
            @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.rv = rv;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, which receives the root through addView.
     */
    @NonNull
    public static ActivityMyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root itself, which bind then
        // searches. The parent is still passed so the root gets layout params of the right type.
        View root = inflater.inflate(R.layout.activity_my_task_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTaskLayoutBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is named in the exception.
        String missingId;
        // The first failed lookup breaks out with missingId naming it. Lookups after it are never
        // tried.
        missingId: {
            missingId = "rv";
            RecyclerView rv = rootView.findViewById(R.id.rv);
            if (rv == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            // Reached only if both views were found. The root must also be a LinearLayout, or the
            // cast throws ClassCastException.
            return new ActivityMyTaskLayoutBinding((LinearLayout) rootView, rv, titleContainer);
        }
        // Example: with R.id.rv absent, the message is "Missing required view with ID: rv", and
        // titleContainer is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
