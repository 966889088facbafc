/*
 * Wraps an inflated activity_phone_login_wx tree and holds its ClearEditText, AppCompatImageView
 * and AppCompatButton. Every inflate path ends in bind, which finds the three views by id or
 * throws.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cm.basewidgets.view.ClearEditText;
import com.cm.ylsf.R;

public final class ActivityPhoneLoginWxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText etCellphone;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatButton tvNext;

    private ActivityPhoneLoginWxBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etCellphone,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatButton tvNext) {
        this.rootView = rootView;
        this.etCellphone = etCellphone;
        this.ivClose = ivClose;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. attachToRoot stays false so that bind receives
        // the inflated root, and addView attaches it when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_login_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneLoginWxBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is named in the exception.
        String missingId;
        // Each break stops the lookups early, with missingId naming the view that was not found.
        missingId: {
            missingId = "etCellphone";
            ClearEditText etCellphone = rootView.findViewById(R.id.et_cellphone);
            if (etCellphone == null) {
                break missingId;
            }

            missingId = "ivClose";
            AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "tvNext";
            AppCompatButton tvNext = rootView.findViewById(R.id.tv_next);
            if (tvNext == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a LinearLayout.
            return new ActivityPhoneLoginWxBinding((LinearLayout) rootView, etCellphone, ivClose, tvNext);
        }
        // Example: a tree without R.id.iv_close produces "Missing required view with ID: ivClose",
        // and tv_next is not looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
