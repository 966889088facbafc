/*
 * Turns one inflated task-details screen into typed references: a title bar, an embedded task row
 * kept as its own binding, sign and upload entries with their icons, and a list. inflate builds
 * the view tree and passes it to bind. bind looks each child up by id in a fixed order and stops
 * at the first one that is absent, so a binding that is returned has every field set.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

/**
 * Holds the views of acitivity_my_task_details_layout.
 */
public final class AcitivityMyTaskDetailsLayoutBinding implements ViewBinding {
  /**
   * The top view of the tree. bind casts it to LinearLayout, so the layout's root element must be
   * one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * This holds the binding of the included task row rather than a view, so the row's own children
   * are reached through it.
   */
  @NonNull
  public final ItemTaskLayoutBinding taskLayout;

  @NonNull
  public final LinearLayout sign;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout upload;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView rv;

  private AcitivityMyTaskDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer,
      @NonNull ItemTaskLayoutBinding taskLayout,
      @NonNull LinearLayout sign,
      @NonNull ImageView ivSign,
      @NonNull LinearLayout upload,
      @NonNull ImageView ivUpload,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.taskLayout = taskLayout;
    this.sign = sign;
    this.ivSign = ivSign;
    this.upload = upload;
    this.ivUpload = ivUpload;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityMyTaskDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityMyTaskDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it supply the root's layout params without attaching it.
    // Attaching, when asked, is done next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.acitivity_my_task_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityMyTaskDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the name it is about to check. A null lookup breaks out of this labelled
    // block with missingId still naming that view, so the message below reports the first one
    // missing, e.g. "ivSign" when only the title, task row and sign are found.
    missingId: {
      missingId = "titleContainer";
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "taskLayout";
      id = R.id.task_layout;
      // Fetched as a plain View because it is handed to ItemTaskLayoutBinding.bind instead of
      // being stored.
      View taskLayout = rootView.findViewById(id);
      if (taskLayout == null) {
        break missingId;
      }
      ItemTaskLayoutBinding binding_taskLayout = ItemTaskLayoutBinding.bind(taskLayout);

      missingId = "sign";
      id = R.id.sign;
      LinearLayout sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      missingId = "ivSign";
      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "upload";
      id = R.id.upload;
      LinearLayout upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      missingId = "ivUpload";
      id = R.id.iv_upload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      missingId = "rv";
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new AcitivityMyTaskDetailsLayoutBinding((LinearLayout) rootView, titleContainer, binding_taskLayout, sign, ivSign, upload, ivUpload, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
