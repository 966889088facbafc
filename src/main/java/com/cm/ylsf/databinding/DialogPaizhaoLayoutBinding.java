/*
 * Wraps the dialog_paizhao_layout view tree, whose root must be a RelativeLayout, and exposes five
 * of its children as typed fields. Both inflate overloads end in bind. bind looks each child up by
 * ID in a fixed order and then either builds the binding or throws for the first view it cannot
 * find.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendTextView;

public final class DialogPaizhaoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendTextView iKnow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ExtendLinearLayout lin1;

  @NonNull
  public final ImageView paiClose;

  @NonNull
  public final ImageView top;

  /**
   * Private, so bind is the only caller and every field is known to be non-null once an instance
   * exists.
   */
  private DialogPaizhaoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendTextView iKnow, @NonNull AppCompatImageView ivBack,
      @NonNull ExtendLinearLayout lin1, @NonNull ImageView paiClose, @NonNull ImageView top) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.ivBack = ivBack;
    this.lin1 = lin1;
    this.paiClose = paiClose;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed from ViewBinding's View to RelativeLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogPaizhaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaizhaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout parameters;
    // attaching happens by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_paizhao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaizhaoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // A break leaves this block before the constructor and falls to the throw: if R.id.lin1 is
    // absent, iKnow and ivBack are found, missingId is "lin1", and paiClose and top are never
    // searched.
    missingId: {
      missingId = "iKnow";
      ExtendTextView iKnow = rootView.findViewById(R.id.i_know);
      if (iKnow == null) {
        break missingId;
      }

      missingId = "ivBack";
      AppCompatImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "lin1";
      ExtendLinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "paiClose";
      ImageView paiClose = rootView.findViewById(R.id.pai_close);
      if (paiClose == null) {
        break missingId;
      }

      missingId = "top";
      ImageView top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // when all five children exist.
      return new DialogPaizhaoLayoutBinding((RelativeLayout) rootView, iKnow, ivBack, lin1,
          paiClose, top);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
