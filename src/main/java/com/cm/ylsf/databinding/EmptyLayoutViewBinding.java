/*
 * Binds the empty_layout_view tree, a RelativeLayout root holding an ImageView iv1 and a TextView
 * tvEmptyList. The inflate overloads build the tree and hand it to bind, which returns a binding
 * only when both IDs resolve.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

public final class EmptyLayoutViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Private; every instance comes from bind with both views already found.
   */
  private EmptyLayoutViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is done through addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.empty_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // If R.id.iv1 is missing, the block is left at once with missingId "iv1" and tv_empty_list is
    // never looked up.
    missingId: {
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "tvEmptyList";
      TextView tvEmptyList = rootView.findViewById(R.id.tv_empty_list);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // instead of the NullPointerException below.
      return new EmptyLayoutViewBinding((RelativeLayout) rootView, iv1, tvEmptyList);
    }
    // The message carries the field name, not the resource name, for example "tvEmptyList" rather
    // than "tv_empty_list".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
