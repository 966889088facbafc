/*
 * Gives typed access to two image views, a button and a text view inside a layout with a
 * RelativeLayout root. Callers either inflate the layout through one of the inflate overloads or
 * wrap a root they already hold with bind. Both paths run the same four lookups in the order back,
 * delete, ok, description, and fail on the first one missing.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

/**
 * Binds the image picker top bar, under a RelativeLayout root.
 */
public final class ImgpickerIncludeTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatImageView btnDel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvDes;

  /**
   * Reachable only from bind, so a constructed binding always has all four views.
   */
  private ImgpickerIncludeTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull AppCompatImageView btnDel, @NonNull Button btnOk,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnOk = btnOk;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgpickerIncludeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgpickerIncludeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.imgpicker_include_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgpickerIncludeTopBarBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_back;
      missingId = "btnBack";
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_del;
      missingId = "btnDel";
      // The declared type makes the assignment a cast. A view under btn_del that is not an
      // AppCompatImageView throws ClassCastException here rather than being reported as missing.
      AppCompatImageView btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      missingId = "btnOk";
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_des;
      missingId = "tvDes";
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new ImgpickerIncludeTopBarBinding((RelativeLayout) rootView, btnBack, btnDel, btnOk,
          tvDes);
    }
    // Carries the field name of the first null lookup, such as btnOk when btn_ok is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
