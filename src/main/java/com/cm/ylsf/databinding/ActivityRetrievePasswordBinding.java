/*
 * Inflates or wraps the activity_retrieve_password layout and exposes thirteen of its child views
 * as public final fields over a private LinearLayout root. Its fields and lookup order match the
 * registration binding in this package, except that there is no tvAgreement. Every path to an
 * instance goes through bind, which resolves all IDs first and throws on the first one missing, so
 * no field is ever null.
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

public final class ActivityRetrievePasswordBinding implements ViewBinding {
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
  public final TextView tvGetCode;

  @NonNull
  public final ExtendTextView tvRegist;

  /**
   * Called only from bind, once all thirteen views are known to exist.
   */
  private ActivityRetrievePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCellphone, @NonNull EditText etCode, @NonNull EditText etPwd,
      @NonNull EditText etPwdConfirm, @NonNull EditText etUserName, @NonNull ImageView ivClose,
      @NonNull ImageView ivFinish, @NonNull ImageView ivPwdConfirmDelete,
      @NonNull ImageView ivPwdConfirmShow, @NonNull ImageView ivPwdDelete,
      @NonNull ImageView ivPwdShow, @NonNull TextView tvGetCode,
      @NonNull ExtendTextView tvRegist) {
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
    this.tvGetCode = tvGetCode;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The result is not attached, and its root has
    // no parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, because with true the inflater
    // would return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException on this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being sought; on a failed lookup it becomes the suffix of
    // the exception message, for example "etPwdConfirm" when et_pwd_confirm is absent.
    String missingId;
    missingId: {
      missingId = "etCellphone";
      // Each lookup searches rootView and its descendants. A null result breaks out of the labeled
      // block at once, leaving the later lookups unrun.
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

      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvRegist";
      // The generic findViewById casts to ExtendTextView, so a different view class under this ID
      // fails with ClassCastException.
      ExtendTextView tvRegist = rootView.findViewById(R.id.tv_regist);
      if (tvRegist == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means only a LinearLayout root can be bound; another root
      // type throws ClassCastException.
      return new ActivityRetrievePasswordBinding((LinearLayout) rootView, etCellphone, etCode,
          etPwd, etPwdConfirm, etUserName, ivClose, ivFinish, ivPwdConfirmDelete, ivPwdConfirmShow,
          ivPwdDelete, ivPwdShow, tvGetCode, tvRegist);
    }
    // Only reachable by a break from the block above; a successful bind returns inside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
