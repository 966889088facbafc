/*
 * Gives typed access to the city list header layout: paired label and name TextViews for the
 * current, history and other cities. inflate produces the view tree, and bind resolves the six
 * TextViews by id in field order. It builds the holder only when every one exists, so all fields
 * are non-null afterwards.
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

public final class HeadCityListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentCity;

  @NonNull
  public final TextView currentCityName;

  @NonNull
  public final TextView historyCity;

  /**
   * The layout exposes a single numbered history name view, which bind looks up as
   * history_city_name1.
   */
  @NonNull
  public final TextView historyCityName1;

  @NonNull
  public final TextView otherCity;

  @NonNull
  public final TextView otherCityName;

  private HeadCityListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView currentCity,
      @NonNull TextView currentCityName, @NonNull TextView historyCity,
      @NonNull TextView historyCityName1, @NonNull TextView otherCity,
      @NonNull TextView otherCityName) {
    this.rootView = rootView;
    this.currentCity = currentCity;
    this.currentCityName = currentCityName;
    this.historyCity = historyCity;
    this.historyCityName1 = historyCityName1;
    this.otherCity = otherCity;
    this.otherCityName = otherCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadCityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadCityListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so inflate returns the header itself; an optional parent
    // only provides layout params, and a true attachToParent requires that parent to be non-null.
    View root = inflater.inflate(R.layout.head_city_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadCityListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // A miss sets missingId and breaks out of this block to the throw; success returns from
    // within, so control reaches the throw only on failure.
    missingId: {
      // Ids are snake case and the reported name is the camel-case field, so current_city becomes
      // currentCity.
      id = R.id.current_city;
      TextView currentCity = rootView.findViewById(id);
      if (currentCity == null) {
        missingId = "currentCity";
        break missingId;
      }

      id = R.id.current_city_name;
      TextView currentCityName = rootView.findViewById(id);
      if (currentCityName == null) {
        missingId = "currentCityName";
        break missingId;
      }

      id = R.id.history_city;
      TextView historyCity = rootView.findViewById(id);
      if (historyCity == null) {
        missingId = "historyCity";
        break missingId;
      }

      id = R.id.history_city_name1;
      TextView historyCityName1 = rootView.findViewById(id);
      if (historyCityName1 == null) {
        missingId = "historyCityName1";
        break missingId;
      }

      id = R.id.other_city;
      TextView otherCity = rootView.findViewById(id);
      if (otherCity == null) {
        missingId = "otherCity";
        break missingId;
      }

      id = R.id.other_city_name;
      TextView otherCityName = rootView.findViewById(id);
      if (otherCityName == null) {
        missingId = "otherCityName";
        break missingId;
      }

      // The cast assumes the header's root element is a LinearLayout.
      return new HeadCityListLayoutBinding((LinearLayout) rootView, currentCity, currentCityName,
          historyCity, historyCityName1, otherCity, otherCityName);
    }
    // Example: if other_city_name is absent, five lookups succeed and the message ends in
    // otherCityName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
