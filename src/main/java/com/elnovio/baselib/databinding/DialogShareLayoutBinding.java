/*
 * Wraps a layout whose LinearLayout root holds a cancel button and three text views, giving
 * callers typed references in place of repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds each child by id in a fixed order and builds the
 * binding only when all four exist.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

import support.background.extension.ExtendButton;

public final class DialogShareLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendButton dialogCancelBtn;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWx;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendButton dialogCancelBtn, @NonNull TextView tvPyq, @NonNull TextView tvQq,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.tvPyq = tvPyq;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, and parent only shapes layout params here. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.dialog_cancel_btn;
      missingId = "dialogCancelBtn";
      ExtendButton dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_pyq;
      missingId = "tvPyq";
      TextView tvPyq = rootView.findViewById(id);
      if (tvPyq == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      missingId = "tvQq";
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      missingId = "tvWx";
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is of another type, even if all four
      // children were found.
      return new DialogShareLayoutBinding((LinearLayout) rootView, dialogCancelBtn, tvPyq, tvQq,
          tvWx);
    }
    // Only reached by a break. For example, a root with no tv_qq child yields a message ending in
    // tvQq, and tv_wx is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
