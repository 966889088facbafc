/*
 * Binds the task-details screen: a title bar, the included task row as a nested binding, a
 * start-to-end time text, a WebView and a submit button. Both inflate overloads delegate to bind.
 * bind checks the ids in order and throws naming the first missing one, so a returned binding
 * never holds a null field.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendTextView;

/**
 * Holds the views of acitivity_task_details_layout.
 */
public final class AcitivityTaskDetailsLayoutBinding implements ViewBinding {
  /**
   * The screen's top view, cast to LinearLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * The included task row is wrapped in its own binding.
   */
  @NonNull
  public final ItemTaskLayoutBinding taskLayout;

  @NonNull
  public final TextView startEndTime;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ExtendTextView tvSubmit;

  private AcitivityTaskDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer,
      @NonNull ItemTaskLayoutBinding taskLayout,
      @NonNull TextView startEndTime,
      @NonNull WebView webView,
      @NonNull ExtendTextView tvSubmit) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.taskLayout = taskLayout;
    this.startEndTime = startEndTime;
    this.webView = webView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityTaskDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityTaskDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent only shapes the root's layout
    // params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.acitivity_task_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityTaskDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup writes its name into missingId before searching. The first null leaves the block
    // through the label, and the throw below reports that name, e.g. "webView" when the first
    // three views exist.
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
      // This runs only after the row's view was found, so it never receives null.
      ItemTaskLayoutBinding binding_taskLayout = ItemTaskLayoutBinding.bind(taskLayout);

      missingId = "startEndTime";
      id = R.id.start_end_time;
      TextView startEndTime = rootView.findViewById(id);
      if (startEndTime == null) {
        break missingId;
      }

      missingId = "webView";
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      id = R.id.tv_submit;
      ExtendTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Five lookups succeeded.
      return new AcitivityTaskDetailsLayoutBinding((LinearLayout) rootView, titleContainer, binding_taskLayout, startEndTime, webView, tvSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
