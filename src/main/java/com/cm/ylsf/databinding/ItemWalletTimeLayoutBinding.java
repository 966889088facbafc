/*
 * Binds the item_wallet_time_layout tree, rooted at a LinearLayout, to four children: the
 * TextViews amount, time and tv1 and a plain View line. Every inflate path ends in bind. bind
 * resolves the four IDs in that order and either constructs the binding or throws for the first
 * absent one.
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

public final class ItemWalletTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final View line;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv1;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private ItemWalletTimeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull View line, @NonNull TextView time, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.amount = amount;
    this.line = line;
    this.time = time;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater so bind always receives the inflated
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // If R.id.line is missing, amount is found first, missingId becomes "line", and time and tv1
    // are never looked up.
    missingId: {
      missingId = "amount";
      TextView amount = rootView.findViewById(R.id.amount);
      if (amount == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemWalletTimeLayoutBinding((LinearLayout) rootView, amount, line, time, tv1);
    }
    // The message ends with the field name from missingId, for example "tv1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
