/*
 * Wraps a title layout with a RelativeLayout root, one image view and two text views. Either
 * inflate overload builds the tree and passes its root to bind. bind finds vLeftImage,
 * vRightTextView and vTitle in that order and constructs the binding only when all three exist.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class ToolTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vLeftImage;

  @NonNull
  public final TextView vRightTextView;

  @NonNull
  public final TextView vTitle;

  /**
   * Private, reachable only from bind after the three lookups succeed.
   */
  private ToolTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vLeftImage,
      @NonNull TextView vRightTextView, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.vLeftImage = vLeftImage;
    this.vRightTextView = vRightTextView;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below runs on parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.tool_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.vLeftImage;
      missingId = "vLeftImage";
      ImageView vLeftImage = rootView.findViewById(id);
      if (vLeftImage == null) {
        break missingId;
      }

      id = R.id.vRightTextView;
      missingId = "vRightTextView";
      TextView vRightTextView = rootView.findViewById(id);
      if (vRightTextView == null) {
        break missingId;
      }

      id = R.id.vTitle;
      missingId = "vTitle";
      TextView vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout fails this cast with ClassCastException.
      return new ToolTitleBinding((RelativeLayout) rootView, vLeftImage, vRightTextView, vTitle);
    }
    // For example, a root missing vTitle reports vTitle, after both earlier views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
