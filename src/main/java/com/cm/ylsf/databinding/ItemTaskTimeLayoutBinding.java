/*
 * Binds the item_task_time_layout tree, whose root is a LinearLayout, to seven children. These are
 * an ImageView image, a plain View line and five TextViews: money, sign, status, time and
 * updateTime. Both inflate overloads pass the inflated root to bind. bind checks the seven IDs in
 * order and returns a fully populated binding or throws naming the first one missing.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

public final class ItemTaskTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Declared as View, so bind accepts any view type with R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView updateTime;

  /**
   * Private, with arguments in the same order bind passes them; five adjacent TextView parameters
   * mean a swap would still compile.
   */
  private ItemTaskTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View line, @NonNull TextView money, @NonNull TextView sign, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.image = image;
    this.line = line;
    this.money = money;
    this.sign = sign;
    this.status = status;
    this.time = time;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the inflated LinearLayout; addView runs
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // Lookups stop at the first null: with R.id.time missing, image through status are found,
    // missingId is "time", and updateTime is not searched.
    missingId: {
      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "money";
      TextView money = rootView.findViewById(R.id.money);
      if (money == null) {
        break missingId;
      }

      missingId = "sign";
      TextView sign = rootView.findViewById(R.id.sign);
      if (sign == null) {
        break missingId;
      }

      missingId = "status";
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "updateTime";
      TextView updateTime = rootView.findViewById(R.id.update_time);
      if (updateTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemTaskTimeLayoutBinding((LinearLayout) rootView, image, line, money, sign,
          status, time, updateTime);
    }
    // Reached only through a break, so the message names the field whose lookup failed, such as
    // "updateTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
