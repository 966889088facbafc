/*
 * Wraps an inflated activity_pwd_login_wx tree and holds nine of its views: two edit texts, three
 * image views, three text views of various kinds and an ExtendTextView. The inflate overloads
 * build the tree and call bind. bind finds each child by id in a fixed order and returns the
 * binding only when all are present; otherwise it throws, naming the first one not found. Fields
 * are final and non-null after construction, and the private constructor is reached only through
 * bind.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendTextView;

public final class ActivityPwdLoginWxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPwdDelete;

    @NonNull
    public final ImageView ivPwdShow;

    @NonNull
    public final AppCompatTextView retrievePassword;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final ExtendTextView tvLogin;

    @NonNull
    public final EditText tvPhone;

    @NonNull
    public final AppCompatTextView tvRegister;

    private ActivityPwdLoginWxBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd,
            @NonNull ImageView ivClose, @NonNull ImageView ivPwdDelete, @NonNull ImageView ivPwdShow,
            @NonNull AppCompatTextView retrievePassword, @NonNull TextView tvAgreement,
            @NonNull ExtendTextView tvLogin, @NonNull EditText tvPhone,
            @NonNull AppCompatTextView tvRegister) {
        this.rootView = rootView;
        this.etPwd = etPwd;
        this.ivClose = ivClose;
        this.ivPwdDelete = ivPwdDelete;
        this.ivPwdShow = ivPwdShow;
        this.retrievePassword = retrievePassword;
        this.tvAgreement = tvAgreement;
        this.tvLogin = tvLogin;
        this.tvPhone = tvPhone;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToRoot true would return the parent, so it stays false and the
        // returned root goes to bind. A true attachToParent then adds the root to parent, which
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_pwd_login_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view tree holding these nine ids can be bound, provided its root is a LinearLayout for
     * the final cast.
     */
    @NonNull
    public static ActivityPwdLoginWxBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found is named in the exception.
        String missingId;
        missingId: {
            missingId = "etPwd";
            EditText etPwd = rootView.findViewById(R.id.et_pwd);
            if (etPwd == null) {
                break missingId;
            }

            missingId = "ivClose";
            // R.id.iv_close is a single app-wide id. Other layouts may use it with other view
            // types, so each lookup is scoped to this rootView, and the type it yields here must
            // be an ImageView.
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivPwdDelete";
            ImageView ivPwdDelete = rootView.findViewById(R.id.iv_pwd_delete);
            if (ivPwdDelete == null) {
                break missingId;
            }

            missingId = "ivPwdShow";
            ImageView ivPwdShow = rootView.findViewById(R.id.iv_pwd_show);
            if (ivPwdShow == null) {
                break missingId;
            }

            missingId = "retrievePassword";
            AppCompatTextView retrievePassword = rootView.findViewById(R.id.retrieve_password);
            if (retrievePassword == null) {
                break missingId;
            }

            missingId = "tvAgreement";
            TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
            if (tvAgreement == null) {
                break missingId;
            }

            missingId = "tvLogin";
            // The declared ExtendTextView type casts the result, so a view of another type under
            // R.id.tv_login throws ClassCastException before the null check.
            ExtendTextView tvLogin = rootView.findViewById(R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            missingId = "tvPhone";
            EditText tvPhone = rootView.findViewById(R.id.tv_phone);
            if (tvPhone == null) {
                break missingId;
            }

            missingId = "tvRegister";
            AppCompatTextView tvRegister = rootView.findViewById(R.id.tv_register);
            if (tvRegister == null) {
                break missingId;
            }

            return new ActivityPwdLoginWxBinding((LinearLayout) rootView, etPwd, ivClose, ivPwdDelete, ivPwdShow,
                    retrievePassword, tvAgreement, tvLogin, tvPhone, tvRegister);
        }
        // Example: if only R.id.tv_register is missing, the first eight lookups succeed, and the
        // message ends in "tvRegister".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
