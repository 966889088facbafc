/*
 * Binds the item_task_layout tree, whose root is an ExtendLinearLayout rather than a
 * RelativeLayout, to five children: amount, taskImg, taskStatus, tvTaskName and tvTaskTime.
 * inflate builds the tree and hands it to bind. bind resolves the IDs in that order and either
 * builds the binding or throws for the first missing one.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendLinearLayout;

public final class ItemTaskLayoutBinding implements ViewBinding {
  /**
   * Typed as ExtendLinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final ExtendLinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTime;

  private ItemTaskLayoutBinding(@NonNull ExtendLinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView taskImg, @NonNull TextView taskStatus, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.amount = amount;
    this.taskImg = taskImg;
    this.taskStatus = taskStatus;
    this.tvTaskName = tvTaskName;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public ExtendLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container lets the inflater build fitting layout parameters while leaving the
    // root detached; addView attaches it only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // If R.id.task_status is absent, amount and taskImg are found first, the message ends
    // "taskStatus", and the two remaining IDs are skipped.
    missingId: {
      missingId = "amount";
      TextView amount = rootView.findViewById(R.id.amount);
      if (amount == null) {
        break missingId;
      }

      missingId = "taskImg";
      ImageView taskImg = rootView.findViewById(R.id.task_img);
      if (taskImg == null) {
        break missingId;
      }

      missingId = "taskStatus";
      TextView taskStatus = rootView.findViewById(R.id.task_status);
      if (taskStatus == null) {
        break missingId;
      }

      missingId = "tvTaskName";
      TextView tvTaskName = rootView.findViewById(R.id.tv_task_name);
      if (tvTaskName == null) {
        break missingId;
      }

      missingId = "tvTaskTime";
      TextView tvTaskTime = rootView.findViewById(R.id.tv_task_time);
      if (tvTaskTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an ExtendLinearLayout, even
      // after every child was found.
      return new ItemTaskLayoutBinding((ExtendLinearLayout) rootView, amount, taskImg, taskStatus,
          tvTaskName, tvTaskTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
