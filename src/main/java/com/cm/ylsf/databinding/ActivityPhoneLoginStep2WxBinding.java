/*
 * Wraps an inflated activity_phone_login_step2_wx tree and holds seven views from it: a
 * CountdownView, a ClearEditText, an AppCompatImageView, an AppCompatButton and three
 * AppCompatTextViews. The inflate overloads create the tree, optionally add it to a parent, and
 * end in bind. bind resolves each id in order and constructs the binding only when every view is
 * found. The resulting fields are final and non-null, and the private constructor is reached only
 * through bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cm.basewidgets.view.ClearEditText;
import com.cm.basewidgets.view.CountdownView;
import com.cm.ylsf.R;

public final class ActivityPhoneLoginStep2WxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountdownView countDownView;

    @NonNull
    public final ClearEditText etPwdOrCode;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvChangeLoginType;

    @NonNull
    public final AppCompatButton tvLogin;

    @NonNull
    public final AppCompatTextView tvLoginType;

    @NonNull
    public final AppCompatTextView tvPhone;

    /**
     * Private, so every instance comes from bind with all seven references already checked.
     */
    private ActivityPhoneLoginStep2WxBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countDownView,
            @NonNull ClearEditText etPwdOrCode, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvChangeLoginType, @NonNull AppCompatButton tvLogin,
            @NonNull AppCompatTextView tvLoginType, @NonNull AppCompatTextView tvPhone) {
        this.rootView = rootView;
        this.countDownView = countDownView;
        this.etPwdOrCode = etPwdOrCode;
        this.ivClose = ivClose;
        this.tvChangeLoginType = tvChangeLoginType;
        this.tvLogin = tvLogin;
        this.tvLoginType = tvLoginType;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root rather than the parent, which bind
        // needs. The parent still supplies layout params, and attaching is done below by addView
        // when requested.
        View root = inflater.inflate(R.layout.activity_phone_login_step2_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must hold all seven ids and must itself be a LinearLayout, or the method throws
     * NullPointerException or ClassCastException.
     */
    @NonNull
    public static ActivityPhoneLoginStep2WxBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is named in the exception.
        String missingId;
        missingId: {
            missingId = "countDownView";
            // The result is cast to CountdownView through the declared type, so a view of another
            // type under this id throws ClassCastException before the null check.
            CountdownView countDownView = rootView.findViewById(R.id.count_down_view);
            if (countDownView == null) {
                break missingId;
            }

            missingId = "etPwdOrCode";
            ClearEditText etPwdOrCode = rootView.findViewById(R.id.et_pwd_or_code);
            if (etPwdOrCode == null) {
                break missingId;
            }

            missingId = "ivClose";
            AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "tvChangeLoginType";
            AppCompatTextView tvChangeLoginType = rootView.findViewById(R.id.tv_change_login_type);
            if (tvChangeLoginType == null) {
                break missingId;
            }

            missingId = "tvLogin";
            // The field is declared as an AppCompatButton, so the view under R.id.tv_login must be
            // one. A mismatch fails with ClassCastException, not the NullPointerException below.
            AppCompatButton tvLogin = rootView.findViewById(R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            missingId = "tvLoginType";
            AppCompatTextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
            if (tvLoginType == null) {
                break missingId;
            }

            missingId = "tvPhone";
            AppCompatTextView tvPhone = rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            return new ActivityPhoneLoginStep2WxBinding((LinearLayout) rootView, countDownView, etPwdOrCode, ivClose,
                    tvChangeLoginType, tvLogin, tvLoginType, tvPhone);
        }
        // Example: if R.id.tv_phone is missing, all six earlier lookups have succeeded, and the
        // message ends in "tvPhone".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
