/*
 * Binds the fragment_home_layout tree, a RelativeLayout root, to five children: a Banner, a
 * TextView city, a RectangleIndicator, a LinearLayout lin1 and a RecyclerView rv. inflate builds
 * the tree and bind resolves the IDs in declaration order. bind returns a binding with all five
 * set, or throws for the first missing one. The binding only holds references and configures none
 * of the views.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView city;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fields are final and assigned once here, so a binding keeps pointing at the views found by
   * its bind call.
   */
  private FragmentHomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView city, @NonNull RectangleIndicator indicator, @NonNull LinearLayout lin1,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.banner = banner;
    this.city = city;
    this.indicator = indicator;
    this.lin1 = lin1;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always gets the inflated root rather than the
    // parent; a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // With the indicator absent, banner and city are found first, missingId becomes "indicator",
    // and lin1 and rv are skipped.
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "city";
      TextView city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      missingId = "indicator";
      RectangleIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "lin1";
      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // five lookups succeeded.
      return new FragmentHomeLayoutBinding((RelativeLayout) rootView, banner, city, indicator, lin1,
          rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
