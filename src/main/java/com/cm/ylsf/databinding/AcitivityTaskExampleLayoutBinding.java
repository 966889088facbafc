/*
 * Binds the task-example screen: a title bar, an image and a camera-upload text. inflate creates
 * the tree and passes it to bind, which finds the three views by id and throws naming the first
 * absent one. The result is a binding with every field set.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

/**
 * Holds the views of acitivity_task_example_layout.
 */
public final class AcitivityTaskExampleLayoutBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final TextView cameraUpload;

  private AcitivityTaskExampleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer,
      @NonNull ImageView taskImg,
      @NonNull TextView cameraUpload) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.taskImg = taskImg;
    this.cameraUpload = cameraUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityTaskExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityTaskExampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.acitivity_task_example_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityTaskExampleLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before every search, so a break reports the view just sought, e.g.
    // "cameraUpload" when the other two exist.
    missingId: {
      missingId = "titleContainer";
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "taskImg";
      id = R.id.task_img;
      ImageView taskImg = rootView.findViewById(id);
      if (taskImg == null) {
        break missingId;
      }

      missingId = "cameraUpload";
      id = R.id.camera_upload;
      TextView cameraUpload = rootView.findViewById(id);
      if (cameraUpload == null) {
        break missingId;
      }

      // All three lookups succeeded.
      return new AcitivityTaskExampleLayoutBinding((LinearLayout) rootView, titleContainer, taskImg, cameraUpload);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
