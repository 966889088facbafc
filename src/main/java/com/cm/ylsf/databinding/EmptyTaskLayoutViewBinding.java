/*
 * Binds the empty_task_layout_view tree, rooted at a RelativeLayout, to an ImageView iv1, an
 * ExtendTextView tvJump and a plain View field named view. bind either fills all three or throws
 * naming the first missing ID. Both inflate overloads route through it.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendTextView;

public final class EmptyTaskLayoutViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ExtendTextView tvJump;

  /**
   * Typed only as View, so any widget carrying R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private EmptyTaskLayoutViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ExtendTextView tvJump, @NonNull View view) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvJump = tvJump;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTaskLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTaskLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand keeps root as the inflated view rather than the
    // parent, and adds it to parent at most once.
    View root = inflater.inflate(R.layout.empty_task_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTaskLayoutViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // The order is iv1, tvJump, view; if only R.id.tv_jump is absent, iv1 has already been found
    // and the message ends "tvJump".
    missingId: {
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "tvJump";
      ExtendTextView tvJump = rootView.findViewById(R.id.tv_jump);
      if (tvJump == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new EmptyTaskLayoutViewBinding((RelativeLayout) rootView, iv1, tvJump, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
