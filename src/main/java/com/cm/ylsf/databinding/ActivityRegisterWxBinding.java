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

/**
 * Binding for R.layout.activity_register_wx. bind only constructs it once all eight views are
 * found, so no view field is null.
 */
public final class ActivityRegisterWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etUserName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvLoginType;

  @NonNull
  public final AppCompatButton tvRegister;

  private ActivityRegisterWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etCellphone,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etPwd,
      @NonNull ClearEditText etUserName, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvLoginType, @NonNull AppCompatButton tvRegister) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etUserName = etUserName;
    this.ivClose = ivClose;
    this.tvLoginType = tvLoginType;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params during inflation. Attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.activity_register_wx, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterWxBinding bind(@NonNull View rootView) {
    // Tracks which name to report. Lookups run in field order and stop at the first missing view.
    // For example, a layout lacking count_down_view reports "countDownView" even if other views
    // are missing too.
    String missingId;
    missingId: {
      missingId = "countDownView";
      CountdownView countDownView = rootView.findViewById(R.id.count_down_view);
      if (countDownView == null) {
        break missingId;
      }

      missingId = "etCellphone";
      ClearEditText etCellphone = rootView.findViewById(R.id.et_cellphone);
      if (etCellphone == null) {
        break missingId;
      }

      missingId = "etCode";
      ClearEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPwd";
      ClearEditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "etUserName";
      ClearEditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "ivClose";
      AppCompatImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvLoginType";
      AppCompatTextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
      if (tvLoginType == null) {
        break missingId;
      }

      missingId = "tvRegister";
      AppCompatButton tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityRegisterWxBinding((LinearLayout) rootView, countDownView, etCellphone,
          etCode, etPwd, etUserName, ivClose, tvLoginType, tvRegister);
    }
    // Reached only via break, after missingId was set for the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
