/*
 * Gives typed access to the city list item layout: a LinearLayout root and one name TextView.
 * inflate builds the tree and bind finds the TextView by id or throws, so a binding never holds
 * null. It uses the same id name, default_item_city_name_tv, as the default city item binding.
 */
package com.lljjcoder.style.citypickerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lljjcoder.style.citypickerview.R;

public final class ItemCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultItemCityNameTv;

  private ItemCitylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultItemCityNameTv) {
    this.rootView = rootView;
    this.defaultItemCityNameTv = defaultItemCityNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item's own root as the result; attaching happens through
    // addView only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.default_item_city_name_tv;
      TextView defaultItemCityNameTv = rootView.findViewById(id);
      if (defaultItemCityNameTv == null) {
        missingId = "defaultItemCityNameTv";
        break missingId;
      }

      // The cast requires a LinearLayout root element in the item layout.
      return new ItemCitylistBinding((LinearLayout) rootView, defaultItemCityNameTv);
    }
    // If the TextView is missing, the message names the field defaultItemCityNameTv, not the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
