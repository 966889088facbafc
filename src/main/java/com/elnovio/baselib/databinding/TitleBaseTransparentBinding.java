/*
 * Wraps the title_base_transparent layout, whose LinearLayout root holds three image views, three
 * text views, five nested LinearLayouts and one plain View. Its fields, ids and lookup order match
 * TitleBaseBinding exactly, and only the inflated layout resource differs. The two are still
 * separate types and cannot stand in for each other at compile time. bind either returns a binding
 * with all twelve views present or throws naming the first one missing.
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

public final class TitleBaseTransparentBinding implements ViewBinding {
  /**
   * getRoot returns this root unchanged; it is the view bind received.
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
   * These four must be LinearLayouts or subclasses. A different class under the id throws
   * ClassCastException from bind instead of being reported as missing.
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
   * Typed as a plain View, so only the absence of the id can make its lookup fail.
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
   * Private, leaving bind as the single entry point that guarantees no field is null.
   */
  private TitleBaseTransparentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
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
  public static TitleBaseTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through, and the manual addView below needs a non-null parent
    // when it is true.
    View root = inflater.inflate(R.layout.title_base_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseTransparentBinding bind(@NonNull View rootView) {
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
      View titleFullschoolMargin = rootView.findViewById(id);
      if (titleFullschoolMargin == null) {
        break missingId;
      }

      id = R.id.title_root;
      missingId = "titleRoot";
      // findViewById matches the root itself as well as descendants, so titleRoot may be the root
      // view if the layout gives it title_root.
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

      // Every lookup succeeded, and only the cast of the root to LinearLayout can still throw
      // here.
      return new TitleBaseTransparentBinding((LinearLayout) rootView, imgLeft, imgRight, imgTip,
          leftImgEventLayout, leftTxtEventLayout, rightImgEventLayout, rightTxtEventLayout,
          titleFullschoolMargin, titleRoot, txtLeft, txtRight, txtTitle);
    }
    // For example, if img_tip is absent, imgLeft and imgRight were found, but the message names
    // imgTip and the nine lookups after it do not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
