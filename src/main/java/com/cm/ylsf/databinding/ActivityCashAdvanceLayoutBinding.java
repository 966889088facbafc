/*
 * Binds the R.layout.activity_cash_advance_layout tree, rooted at a LinearLayout, to thirteen
 * typed final fields. The inflate overloads create the tree and call bind. bind looks up each
 * field's view by ID and fails with the name of the first view it does not find, and the
 * constructor then stores the complete set. Nothing here reads or changes the views; callers use
 * the fields once bind has returned.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendTextView;

public final class ActivityCashAdvanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allAmount;

  /**
   * amount is bound as an EditText while allAmount is a TextView, so the view with ID amount must
   * be an EditText or a subclass.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ExtendLinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final ExtendLinearLayout re1;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ExtendTextView tvAdvance;

  @NonNull
  public final TextView zfb;

  /**
   * Private, so every instance comes from bind with all thirteen views already found.
   */
  private ActivityCashAdvanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allAmount, @NonNull EditText amount, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ExtendLinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull ExtendLinearLayout re1,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull ExtendTextView tvAdvance, @NonNull TextView zfb) {
    this.rootView = rootView;
    this.allAmount = allAmount;
    this.amount = amount;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.re1 = re1;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAdvance = tvAdvance;
    this.zfb = zfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the root and sets its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would make the inflater return parent instead
    // of the new root that bind expects.
    View root = inflater.inflate(R.layout.activity_cash_advance_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the root already added. parent
      // must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashAdvanceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // The reported names are camel-case field names, so a missing all_amount is reported as
      // "allAmount". Lookups follow alphabetical field order.
      missingId = "allAmount";
      id = R.id.all_amount;
      TextView allAmount = rootView.findViewById(id);
      if (allAmount == null) {
        break missingId;
      }

      missingId = "amount";
      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      missingId = "iv1";
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "iv2";
      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      missingId = "iv3";
      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      missingId = "lin1";
      id = R.id.lin1;
      ExtendLinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "lin2";
      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      missingId = "re1";
      id = R.id.re1;
      ExtendLinearLayout re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      missingId = "titleContainer";
      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tv1";
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tvAdvance";
      id = R.id.tv_advance;
      ExtendTextView tvAdvance = rootView.findViewById(id);
      if (tvAdvance == null) {
        break missingId;
      }

      missingId = "zfb";
      id = R.id.zfb;
      TextView zfb = rootView.findViewById(id);
      if (zfb == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The view passed to bind must itself be a
      // LinearLayout or this cast throws ClassCastException.
      return new ActivityCashAdvanceLayoutBinding((LinearLayout) rootView, allAmount, amount, iv1,
          iv2, iv3, lin1, lin2, re1, titleContainer, tv1, tv2, tvAdvance, zfb);
    }
    // Reached only through a break. For example, a layout without tv_advance stops after the
    // eleven earlier lookups succeed, leaves zfb unchecked and reports "tvAdvance".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
