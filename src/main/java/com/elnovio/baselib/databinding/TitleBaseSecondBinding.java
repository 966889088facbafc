/*
 * Wraps the title_base_second layout: a LinearLayout root containing a RelativeLayout, two image
 * views and three text views. Either inflate overload creates the tree and sends its root to bind.
 * bind resolves the six children in the order activity_title, img_left, img_right, txt_left,
 * txt_right, txt_title, and either builds the binding or throws for the first missing one. Several
 * ids match those used by TitleBaseBinding, but each lookup is scoped to the root passed in.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class TitleBaseSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, so a different container class under activity_title makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout activityTitle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private TitleBaseSecondBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityTitle, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull TextView txtLeft, @NonNull TextView txtRight,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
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
  public static TitleBaseSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent is handled by addView on a parent that
    // must not be null.
    View root = inflater.inflate(R.layout.title_base_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.activity_title;
      missingId = "activityTitle";
      RelativeLayout activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout fails this cast, even after all six children were found.
      return new TitleBaseSecondBinding((LinearLayout) rootView, activityTitle, imgLeft, imgRight,
          txtLeft, txtRight, txtTitle);
    }
    // For instance, a root whose tree lacks img_right reports imgRight and skips the three text
    // view lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
