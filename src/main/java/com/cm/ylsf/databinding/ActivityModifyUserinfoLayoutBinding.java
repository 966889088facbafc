/*
 * Wraps an inflated activity_modify_userinfo_layout view tree and keeps direct references to eight
 * of its views: a text view, three image views, two relative layouts, a linear layout and an edit
 * text. Both inflate overloads build the tree and pass its root to bind. bind looks up each child
 * by resource id in a fixed order and then either builds the binding or throws. The object cannot
 * change after construction. Every public field is non-null, because the only constructor is
 * private and bind calls it only after every lookup has succeeded.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

public final class ActivityModifyUserinfoLayoutBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, already cast to LinearLayout. getRoot hands it out
     * so the caller can show or attach the whole tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView gender;

    @NonNull
    public final ImageView headView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final RelativeLayout linGender;

    @NonNull
    public final RelativeLayout linHead;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final EditText tvNickName;

    /**
     * Private, so bind is the only way to create an instance. It stores the references without
     * checking them and relies on bind having found each one.
     */
    private ActivityModifyUserinfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView gender,
            @NonNull ImageView headView, @NonNull ImageView iv, @NonNull ImageView iv1,
            @NonNull RelativeLayout linGender, @NonNull RelativeLayout linHead,
            @NonNull LinearLayout titleContainer, @NonNull EditText tvNickName) {
        this.rootView = rootView;
        this.gender = gender;
        this.headView = headView;
        this.iv = iv;
        this.iv1 = iv1;
        this.linGender = linGender;
        this.linHead = linHead;
        this.titleContainer = titleContainer;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root gets no layout params from a container and stays detached.
     */
    @NonNull
    public static ActivityModifyUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    @NonNull
    public static ActivityModifyUserinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without attaching the view. With true, inflate would return the parent
        // instead of the new root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_modify_userinfo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must contain all eight ids, or a NullPointerException is thrown. Once every lookup
     * succeeds, the cast throws ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    public static ActivityModifyUserinfoLayoutBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is named in the exception.
        String missingId;
        // A break leaves this labeled block with missingId still naming the view just looked up,
        // so the throw below reports that view. Reaching the return skips the throw.
        missingId: {
            missingId = "gender";
            TextView gender = rootView.findViewById(R.id.gender);
            if (gender == null) {
                break missingId;
            }

            missingId = "headView";
            ImageView headView = rootView.findViewById(R.id.head_view);
            if (headView == null) {
                break missingId;
            }

            missingId = "iv";
            ImageView iv = rootView.findViewById(R.id.iv);
            if (iv == null) {
                break missingId;
            }

            missingId = "iv1";
            ImageView iv1 = rootView.findViewById(R.id.iv1);
            if (iv1 == null) {
                break missingId;
            }

            missingId = "linGender";
            RelativeLayout linGender = rootView.findViewById(R.id.lin_gender);
            if (linGender == null) {
                break missingId;
            }

            missingId = "linHead";
            RelativeLayout linHead = rootView.findViewById(R.id.lin_head);
            if (linHead == null) {
                break missingId;
            }

            missingId = "titleContainer";
            LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
            if (titleContainer == null) {
                break missingId;
            }

            missingId = "tvNickName";
            EditText tvNickName = rootView.findViewById(R.id.tv_nick_name);
            if (tvNickName == null) {
                break missingId;
            }

            return new ActivityModifyUserinfoLayoutBinding((LinearLayout) rootView, gender, headView, iv, iv1,
                    linGender, linHead, titleContainer, tvNickName);
        }
        // Example: if R.id.lin_gender is absent, missingId is "linGender" and the message reads
        // "Missing required view with ID: linGender". The field name is reported, not the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
