/*
 * Inflates or wraps the activity_regist layout and resolves its fourteen child views by ID into
 * public final fields, with the LinearLayout root kept private. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that already exists. bind finds every view
 * before it builds the object, so a binding never holds a null field. The first ID that cannot be
 * found aborts construction with a NullPointerException naming that field. An instance changes
 * nothing after construction.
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
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendTextView;

public final class ActivityRegistBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout to match the cast
   * made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivPwdConfirmDelete;

  @NonNull
  public final ImageView ivPwdConfirmShow;

  @NonNull
  public final ImageView ivPwdDelete;

  @NonNull
  public final ImageView ivPwdShow;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final ExtendTextView tvRegist;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given.
   */
  private ActivityRegistBinding(@NonNull LinearLayout rootView, @NonNull EditText etCellphone,
      @NonNull EditText etCode, @NonNull EditText etPwd, @NonNull EditText etPwdConfirm,
      @NonNull EditText etUserName, @NonNull ImageView ivClose, @NonNull ImageView ivFinish,
      @NonNull ImageView ivPwdConfirmDelete, @NonNull ImageView ivPwdConfirmShow,
      @NonNull ImageView ivPwdDelete, @NonNull ImageView ivPwdShow, @NonNull TextView tvAgreement,
      @NonNull TextView tvGetCode, @NonNull ExtendTextView tvRegist) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.etUserName = etUserName;
    this.ivClose = ivClose;
    this.ivFinish = ivFinish;
    this.ivPwdConfirmDelete = ivPwdConfirmDelete;
    this.ivPwdConfirmShow = ivPwdConfirmShow;
    this.ivPwdDelete = ivPwdDelete;
    this.ivPwdShow = ivPwdShow;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null. The view is
      // added before bind runs, so if bind then throws, the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // Set to a field name just before each lookup, so the exception names the view that failed;
    // for example, an absent et_code gives "Missing required view with ID: etCode", using the
    // field name, not the resource name.
    String missingId;
    missingId: {
      missingId = "etCellphone";
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
      // is reported even when several are absent.
      EditText etCellphone = rootView.findViewById(R.id.et_cellphone);
      if (etCellphone == null) {
        break missingId;
      }

      missingId = "etCode";
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "etPwdConfirm";
      EditText etPwdConfirm = rootView.findViewById(R.id.et_pwd_confirm);
      if (etPwdConfirm == null) {
        break missingId;
      }

      missingId = "etUserName";
      EditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivFinish";
      ImageView ivFinish = rootView.findViewById(R.id.iv_finish);
      if (ivFinish == null) {
        break missingId;
      }

      missingId = "ivPwdConfirmDelete";
      ImageView ivPwdConfirmDelete = rootView.findViewById(R.id.iv_pwd_confirm_delete);
      if (ivPwdConfirmDelete == null) {
        break missingId;
      }

      missingId = "ivPwdConfirmShow";
      ImageView ivPwdConfirmShow = rootView.findViewById(R.id.iv_pwd_confirm_show);
      if (ivPwdConfirmShow == null) {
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

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvRegist";
      // findViewById casts its result to the declared type, so a view with this ID but of another
      // class throws ClassCastException here rather than the NullPointerException below.
      ExtendTextView tvRegist = rootView.findViewById(R.id.tv_regist);
      if (tvRegist == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException even when all fourteen children were found.
      return new ActivityRegistBinding((LinearLayout) rootView, etCellphone, etCode, etPwd,
          etPwdConfirm, etUserName, ivClose, ivFinish, ivPwdConfirmDelete, ivPwdConfirmShow,
          ivPwdDelete, ivPwdShow, tvAgreement, tvGetCode, tvRegist);
    }
    // Reached only by a break, that is, when some lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
