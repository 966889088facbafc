/*
 * Holds five views from the R.layout.activity_modify_phone_layout tree, under a LinearLayout root,
 * as final typed fields. inflate creates the tree and passes its root to bind, which finds each
 * view by ID and either builds the binding or throws an exception naming the first view it could
 * not find.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendTextView;

public final class ActivityModifyPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvGetCode;

  /**
   * tvRegist must be an ExtendTextView in the layout, while tvGetCode can be any TextView; a
   * mismatch makes bind throw ClassCastException.
   */
  @NonNull
  public final ExtendTextView tvRegist;

  @NonNull
  public final EditText verCode;

  /**
   * Private, so the five views always come from a successful bind.
   */
  private ActivityModifyPhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText phone,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvGetCode,
      @NonNull ExtendTextView tvRegist, @NonNull EditText verCode) {
    this.rootView = rootView;
    this.phone = phone;
    this.titleContainer = titleContainer;
    this.tvGetCode = tvGetCode;
    this.tvRegist = tvRegist;
    this.verCode = verCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the new root rather than parent. When
    // attachToParent is true, parent must be non-null and receives the root before bind runs.
    View root = inflater.inflate(R.layout.activity_modify_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in alphabetical order of field name, and each one stops the search as soon as
      // it finds nothing.
      missingId = "phone";
      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      missingId = "titleContainer";
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvGetCode";
      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvRegist";
      id = R.id.tv_regist;
      ExtendTextView tvRegist = rootView.findViewById(id);
      if (tvRegist == null) {
        break missingId;
      }

      missingId = "verCode";
      id = R.id.ver_code;
      EditText verCode = rootView.findViewById(id);
      if (verCode == null) {
        break missingId;
      }

      // Reached when all five views are found. The view given to bind must itself be a
      // LinearLayout or this cast throws ClassCastException.
      return new ActivityModifyPhoneLayoutBinding((LinearLayout) rootView, phone, titleContainer,
          tvGetCode, tvRegist, verCode);
    }
    // For example, a layout with phone and title_container but no tv_get_code reports "tvGetCode",
    // and tvRegist and verCode are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
