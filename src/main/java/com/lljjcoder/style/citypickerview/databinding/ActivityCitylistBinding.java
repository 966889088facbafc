/*
 * Gives typed access to the city list screen: a LinearLayout root, a city name TextView, a left
 * ImageView and a RecyclerView. Both inflate overloads funnel into bind, which finds the three
 * children by id in declaration order and throws on the first one missing, so a built binding
 * holds no null views.
 */
package com.lljjcoder.style.citypickerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lljjcoder.style.citypickerview.R;

public final class ActivityCitylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final RecyclerView rv;

  private ActivityCitylistBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
      @NonNull ImageView imgLeft, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.imgLeft = imgLeft;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; a given parent lends layout params and is
    // attached to only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_citylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    missingId: {
      // Ids are snake case (city_name), but the error reports the camel-case field name
      // (cityName).
      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        missingId = "cityName";
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        missingId = "imgLeft";
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        missingId = "rv";
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type fails the cast.
      return new ActivityCitylistBinding((LinearLayout) rootView, cityName, imgLeft, rv);
    }
    // Example: if rv is absent, the first two lookups pass and the message reads "Missing required
    // view with ID: rv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
