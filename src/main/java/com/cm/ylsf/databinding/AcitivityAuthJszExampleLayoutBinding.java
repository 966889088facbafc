/*
 * Looks up the three required views of its layout once and keeps them as fields. inflate builds
 * the layout and hands it to bind, and bind checks each id in turn. A missing view makes bind
 * throw a NullPointerException that names it, so no half-filled binding is ever returned.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

/**
 * Holds the views of acitivity_auth_jsz_example_layout.
 */
public final class AcitivityAuthJszExampleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView cameraUpload;

  @NonNull
  public final TextView picUpload;

  private AcitivityAuthJszExampleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer,
      @NonNull TextView cameraUpload,
      @NonNull TextView picUpload) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.cameraUpload = cameraUpload;
    this.picUpload = picUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityAuthJszExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityAuthJszExampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the parent still supplies
    // layout params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.acitivity_auth_jsz_example_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityAuthJszExampleLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // In this labeled block, each break skips the constructor and falls through to the throw, with
    // missingId naming the view just looked for. For example, no camera_upload gives "Missing
    // required view with ID: cameraUpload".
    missingId: {
      missingId = "titleContainer";
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "cameraUpload";
      id = R.id.camera_upload;
      TextView cameraUpload = rootView.findViewById(id);
      if (cameraUpload == null) {
        break missingId;
      }

      missingId = "picUpload";
      id = R.id.pic_upload;
      TextView picUpload = rootView.findViewById(id);
      if (picUpload == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AcitivityAuthJszExampleLayoutBinding((LinearLayout) rootView, titleContainer, cameraUpload, picUpload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
