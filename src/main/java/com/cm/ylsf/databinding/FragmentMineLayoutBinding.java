/*
 * Binds the fragment_mine_layout tree, a RelativeLayout root, to twelve child views. These include
 * a SwipeRefreshLayout srl, the text views authState and tvPhone, an ImageView ivHead and several
 * LinearLayouts. Both inflate overloads end in bind, which looks up the twelve IDs one after
 * another and constructs the binding only when every one is present. Any absence throws at once,
 * so a caller never receives a partly filled binding.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendTextView;

public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; only the children are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout auth;

  @NonNull
  public final ExtendTextView authState;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ExtendLinearLayout lin;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final LinearLayout task;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LinearLayout wallet;

  /**
   * Argument order must match the call at the end of bind. Seven parameters are plain
   * LinearLayouts sitting close together, so swapping two would still compile but put the wrong
   * views in the fields.
   */
  private FragmentMineLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout auth,
      @NonNull ExtendTextView authState, @NonNull ImageView ivHead, @NonNull ExtendLinearLayout lin,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin3, @NonNull LinearLayout linShare,
      @NonNull LinearLayout setting, @NonNull SwipeRefreshLayout srl, @NonNull LinearLayout task,
      @NonNull TextView tvPhone, @NonNull LinearLayout wallet) {
    this.rootView = rootView;
    this.auth = auth;
    this.authState = authState;
    this.ivHead = ivHead;
    this.lin = lin;
    this.lin1 = lin1;
    this.lin3 = lin3;
    this.linShare = linShare;
    this.setting = setting;
    this.srl = srl;
    this.task = task;
    this.tvPhone = tvPhone;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, narrower than ViewBinding's View, matching the cast made in
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is left without parent-derived layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the inflated view; addView attaches it
    // only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // The twelve lookups run in field order: if R.id.srl is missing, the eight views from auth
    // through setting are found, missingId is "srl", and task, tvPhone and wallet are never
    // searched.
    missingId: {
      missingId = "auth";
      LinearLayout auth = rootView.findViewById(R.id.auth);
      if (auth == null) {
        break missingId;
      }

      missingId = "authState";
      ExtendTextView authState = rootView.findViewById(R.id.auth_state);
      if (authState == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "lin";
      ExtendLinearLayout lin = rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "lin1";
      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      missingId = "lin3";
      LinearLayout lin3 = rootView.findViewById(R.id.lin3);
      if (lin3 == null) {
        break missingId;
      }

      missingId = "linShare";
      LinearLayout linShare = rootView.findViewById(R.id.lin_share);
      if (linShare == null) {
        break missingId;
      }

      missingId = "setting";
      LinearLayout setting = rootView.findViewById(R.id.setting);
      if (setting == null) {
        break missingId;
      }

      missingId = "srl";
      // findViewById searches rootView and its descendants, so srl may sit anywhere in the tree.
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "task";
      LinearLayout task = rootView.findViewById(R.id.task);
      if (task == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "wallet";
      LinearLayout wallet = rootView.findViewById(R.id.wallet);
      if (wallet == null) {
        break missingId;
      }

      // All twelve locals are non-null here. The cast still throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentMineLayoutBinding((RelativeLayout) rootView, auth, authState, ivHead, lin,
          lin1, lin3, linShare, setting, srl, task, tvPhone, wallet);
    }
    // The message names the field, for example "linShare" rather than the resource name
    // "lin_share".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
