/*
 * Binds the task-confirm screen: a title bar, the included task row as a nested binding, an
 * address block with name, phone and address texts, and a submit button of type ExtendTextView.
 * Either inflate overload ends in bind. bind resolves the ids one by one and throws on the first
 * absent view, so callers never see a partly filled binding. getRoot returns the LinearLayout that
 * holds everything.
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

import support.background.extension.ExtendTextView;

/**
 * Holds the views of acitivity_task_confirm_layout.
 */
public final class AcitivityTaskConfirmLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * A nested binding for the included task row, built from the view found under task_layout.
   */
  @NonNull
  public final ItemTaskLayoutBinding taskLayout;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView address;

  @NonNull
  public final ExtendTextView tvSubmit;

  private AcitivityTaskConfirmLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer,
      @NonNull ItemTaskLayoutBinding taskLayout,
      @NonNull LinearLayout linAddress,
      @NonNull TextView name,
      @NonNull TextView phone,
      @NonNull TextView address,
      @NonNull ExtendTextView tvSubmit) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.taskLayout = taskLayout;
    this.linAddress = linAddress;
    this.name = name;
    this.phone = phone;
    this.address = address;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityTaskConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityTaskConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the parent must be
    // non-null, or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.acitivity_task_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityTaskConfirmLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The label lets any failed lookup jump straight to the throw, carrying the name set just
    // before it. With only "tvSubmit" missing, the message ends in "tvSubmit".
    missingId: {
      missingId = "titleContainer";
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "taskLayout";
      id = R.id.task_layout;
      View taskLayout = rootView.findViewById(id);
      if (taskLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an absent task row stops bind before the address
      // views are checked.
      ItemTaskLayoutBinding binding_taskLayout = ItemTaskLayoutBinding.bind(taskLayout);

      missingId = "linAddress";
      id = R.id.lin_address;
      LinearLayout linAddress = rootView.findViewById(id);
      if (linAddress == null) {
        break missingId;
      }

      missingId = "name";
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      missingId = "phone";
      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      missingId = "address";
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      id = R.id.tv_submit;
      ExtendTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All seven views were found by this point.
      return new AcitivityTaskConfirmLayoutBinding((LinearLayout) rootView, titleContainer, binding_taskLayout, linAddress, name, phone, address, tvSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
