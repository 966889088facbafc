/*
 * Binds the dialog_task_receive_layout tree, rooted at a RelativeLayout, to four typed children:
 * iKnow, lin1, paiClose and top. Every inflate path goes through bind. bind returns a binding with
 * all four fields set, or throws naming the first ID it could not resolve.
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

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendTextView;

public final class DialogTaskReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendTextView iKnow;

  @NonNull
  public final ExtendLinearLayout lin1;

  @NonNull
  public final ImageView paiClose;

  @NonNull
  public final ImageView top;

  /**
   * Only bind calls this, after checking each view, so no field is ever null for the life of the
   * binding.
   */
  private DialogTaskReceiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendTextView iKnow, @NonNull ExtendLinearLayout lin1,
      @NonNull ImageView paiClose, @NonNull ImageView top) {
    this.rootView = rootView;
    this.iKnow = iKnow;
    this.lin1 = lin1;
    this.paiClose = paiClose;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so only on request, and it needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskReceiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // Lookups stop at the first miss: with no R.id.pai_close in the tree the message ends in
    // "paiClose" and top is not searched.
    missingId: {
      missingId = "iKnow";
      ExtendTextView iKnow = rootView.findViewById(R.id.i_know);
      if (iKnow == null) {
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

      return new DialogTaskReceiveLayoutBinding((RelativeLayout) rootView, iKnow, lin1, paiClose,
          top);
    }
    // Reached only through a break, so missingId holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
