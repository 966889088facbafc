/*
 * Wraps a title bar layout with a LinearLayout root and twelve named children: three image views,
 * three text views, five nested LinearLayouts and one plain View. The inflate overloads build the
 * tree and pass its root to bind. bind searches the twelve ids in declaration order and constructs
 * the binding only once all are found, so any caller holding a binding can use every field without
 * null checks. Nothing is cached between calls, and each successful inflate or bind yields a
 * fresh, independent binding.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class TitleBaseBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTip;

  /**
   * The event layouts are typed LinearLayout, so the views under these four ids must be
   * LinearLayouts or their subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout leftImgEventLayout;

  @NonNull
  public final LinearLayout leftTxtEventLayout;

  @NonNull
  public final LinearLayout rightImgEventLayout;

  @NonNull
  public final LinearLayout rightTxtEventLayout;

  /**
   * Declared as a plain View, so any widget type under title_fullschool_margin is accepted.
   */
  @NonNull
  public final View titleFullschoolMargin;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls it, after all twelve lookups have succeeded.
   */
  private TitleBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView imgTip,
      @NonNull LinearLayout leftImgEventLayout, @NonNull LinearLayout leftTxtEventLayout,
      @NonNull LinearLayout rightImgEventLayout, @NonNull LinearLayout rightTxtEventLayout,
      @NonNull View titleFullschoolMargin, @NonNull LinearLayout titleRoot,
      @NonNull TextView txtLeft, @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTip = imgTip;
    this.leftImgEventLayout = leftImgEventLayout;
    this.leftTxtEventLayout = leftTxtEventLayout;
    this.rightImgEventLayout = rightImgEventLayout;
    this.rightTxtEventLayout = rightTxtEventLayout;
    this.titleFullschoolMargin = titleFullschoolMargin;
    this.titleRoot = titleRoot;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. attachToParent is honoured by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_left;
      missingId = "imgLeft";
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      missingId = "imgRight";
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_tip;
      missingId = "imgTip";
      ImageView imgTip = rootView.findViewById(id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.left_img_event_layout;
      missingId = "leftImgEventLayout";
      LinearLayout leftImgEventLayout = rootView.findViewById(id);
      if (leftImgEventLayout == null) {
        break missingId;
      }

      id = R.id.left_txt_event_layout;
      missingId = "leftTxtEventLayout";
      LinearLayout leftTxtEventLayout = rootView.findViewById(id);
      if (leftTxtEventLayout == null) {
        break missingId;
      }

      id = R.id.right_img_event_layout;
      missingId = "rightImgEventLayout";
      LinearLayout rightImgEventLayout = rootView.findViewById(id);
      if (rightImgEventLayout == null) {
        break missingId;
      }

      id = R.id.right_txt_event_layout;
      missingId = "rightTxtEventLayout";
      LinearLayout rightTxtEventLayout = rootView.findViewById(id);
      if (rightTxtEventLayout == null) {
        break missingId;
      }

      id = R.id.title_fullschool_margin;
      missingId = "titleFullschoolMargin";
      // Found but not cast to a narrower type, so this lookup fails only when the id is absent.
      View titleFullschoolMargin = rootView.findViewById(id);
      if (titleFullschoolMargin == null) {
        break missingId;
      }

      id = R.id.title_root;
      missingId = "titleRoot";
      // findViewById also checks the root itself, so the match may be the root when it carries
      // title_root.
      LinearLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.txt_left;
      missingId = "txtLeft";
      TextView txtLeft = rootView.findViewById(id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txt_right;
      missingId = "txtRight";
      TextView txtRight = rootView.findViewById(id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_title;
      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All twelve lookups passed, and the root cast is the last step that can still throw.
      return new TitleBaseBinding((LinearLayout) rootView, imgLeft, imgRight, imgTip,
          leftImgEventLayout, leftTxtEventLayout, rightImgEventLayout, rightTxtEventLayout,
          titleFullschoolMargin, titleRoot, txtLeft, txtRight, txtTitle);
    }
    // For example, a root lacking txt_right but containing every other id produces the message
    // ending in txtRight, and txt_title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
