/*
 * Holds typed references into the view tree inflated from R.layout.activity_about_us_layout, whose
 * root must be a LinearLayout. Both inflate overloads build the tree and pass its root to bind.
 * bind finds four views by ID and builds the binding only if all four are present. Callers read
 * those views through the final public fields and get the whole tree from getRoot.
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

public final class ActivityAboutUsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView yhxy;

  @NonNull
  public final TextView ysxy;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityAboutUsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleContainer, @NonNull TextView versionCode, @NonNull TextView yhxy,
      @NonNull TextView ysxy) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.versionCode = versionCode;
    this.yhxy = yhxy;
    this.ysxy = ysxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root element's layout_ attributes into
    // LayoutParams, so whoever adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built from it. Attaching is done by addView
    // below because inflating with attach set to true returns the parent rather than the new root,
    // and bind would then search the wrong view. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      missingId = "titleContainer";
      id = R.id.title_container;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. The result is cast to LinearLayout on assignment, so a view of another type under this
      // ID throws ClassCastException instead of taking the break.
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "versionCode";
      id = R.id.version_code;
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      missingId = "yhxy";
      id = R.id.yhxy;
      TextView yhxy = rootView.findViewById(id);
      if (yhxy == null) {
        break missingId;
      }

      missingId = "ysxy";
      id = R.id.ysxy;
      TextView ysxy = rootView.findViewById(id);
      if (ysxy == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. rootView must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityAboutUsLayoutBinding((LinearLayout) rootView, titleContainer, versionCode,
          yhxy, ysxy);
    }
    // Reached only through a break. For example, if title_container and version_code exist but
    // yhxy does not, missingId is "yhxy", ysxy is never looked up, and the message ends in "yhxy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
