/*
 * Inflates or wraps the activity_web_layout layout and resolves three child views into public
 * final fields: a title container, a ProgressBar and a WebView. Both inflate overloads delegate to
 * bind. bind looks up the IDs in that order and throws a NullPointerException naming the first
 * field it cannot find, so a built binding has no null fields.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

/**
 * Binding for R.layout.activity_web_layout, whose root is a RelativeLayout.
 */
public final class ActivityWebLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  private ActivityWebLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull ProgressBar webProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; attaching is done
    // below, and with a null parent it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "webProgress";
      ProgressBar webProgress = rootView.findViewById(R.id.web_progress);
      if (webProgress == null) {
        break missingId;
      }

      missingId = "webView";
      // A view with this ID that is not a WebView makes the generic cast throw ClassCastException.
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups succeeded.
      return new ActivityWebLayoutBinding((RelativeLayout) rootView, titleContainer, webProgress,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
