/*
 * Wraps a list row layout whose LinearLayout root holds two image views and two text views.
 * Inflating with the list's container as parent, without attaching, gives the row layout params
 * that suit that container and leaves attachment to the caller. bind resolves all four children in
 * a fixed order. It either returns a fully populated binding or throws for the first child that is
 * absent.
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

public final class ImgpickerAdapterFolderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFolderCheck;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvImageCount;

  /**
   * Private, so instances come only from bind after every child is found.
   */
  private ImgpickerAdapterFolderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivFolderCheck,
      @NonNull TextView tvFolderName, @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFolderCheck = ivFolderCheck;
    this.tvFolderName = tvFolderName;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgpickerAdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgpickerAdapterFolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true value with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.imgpicker_adapter_folder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgpickerAdapterFolderListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_cover;
      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_folder_check;
      missingId = "ivFolderCheck";
      ImageView ivFolderCheck = rootView.findViewById(id);
      if (ivFolderCheck == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      missingId = "tvFolderName";
      TextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      missingId = "tvImageCount";
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new ImgpickerAdapterFolderListItemBinding((LinearLayout) rootView, ivCover,
          ivFolderCheck, tvFolderName, tvImageCount);
    }
    // If, say, iv_folder_check is absent, ivCover has already been found, but the message names
    // ivFolderCheck and the two text views are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
