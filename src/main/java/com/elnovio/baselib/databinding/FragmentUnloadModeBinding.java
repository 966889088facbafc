/*
 * Wraps a layout whose LinearLayout root has no child views looked up by id, so the binding
 * carries nothing but the root. Inflation and bind follow the same path as the other bindings,
 * minus the child lookups.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;

public final class FragmentUnloadModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentUnloadModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnloadModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnloadModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unload_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnloadModeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, breaking getRoot's
    // non-null promise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentUnloadModeBinding((LinearLayout) rootView);
  }
}
