/*
 * Gives typed access to seventeen views found in the R.layout.activity_auth_layout tree, whose
 * root must be a RelativeLayout. Either inflate overload builds the tree and hands its root to
 * bind. bind resolves each view by resource ID and stops at the first one it cannot find, so only
 * a complete set ever reaches the private constructor. The fields are final, so a binding always
 * refers to the views of the one tree it was built from, and inflating again yields a new,
 * independent binding.
 */
package com.cm.ylsf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendTextView;

public final class ActivityAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authTip;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSfz;

  @NonNull
  public final ImageView ivXsz;

  @NonNull
  public final ImageView jszState;

  /**
   * lin1 and re1 are declared as ExtendLinearLayout while lin2 is a plain LinearLayout. The layout
   * must give each ID a view of the matching class, or bind throws ClassCastException.
   */
  @NonNull
  public final ExtendLinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final ExtendLinearLayout re1;

  @NonNull
  public final RelativeLayout reSfzZ;

  @NonNull
  public final RelativeLayout reXszZ;

  @NonNull
  public final ImageView takePhoto1;

  @NonNull
  public final ImageView takePhoto2;

  @NonNull
  public final RelativeLayout title;

  /**
   * tvSubmit likewise must be an ExtendTextView in the layout, not a plain TextView.
   */
  @NonNull
  public final ExtendTextView tvSubmit;

  @NonNull
  public final ImageView xszState;

  @NonNull
  public final EditText zfbId;

  /**
   * Stores the references exactly as given without checking them again, since bind has already
   * rejected nulls.
   */
  private ActivityAuthLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView authTip,
      @NonNull ImageView iconBg, @NonNull ImageView ivBack, @NonNull ImageView ivSfz,
      @NonNull ImageView ivXsz, @NonNull ImageView jszState, @NonNull ExtendLinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull ExtendLinearLayout re1, @NonNull RelativeLayout reSfzZ,
      @NonNull RelativeLayout reXszZ, @NonNull ImageView takePhoto1, @NonNull ImageView takePhoto2,
      @NonNull RelativeLayout title, @NonNull ExtendTextView tvSubmit, @NonNull ImageView xszState,
      @NonNull EditText zfbId) {
    this.rootView = rootView;
    this.authTip = authTip;
    this.iconBg = iconBg;
    this.ivBack = ivBack;
    this.ivSfz = ivSfz;
    this.ivXsz = ivXsz;
    this.jszState = jszState;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.re1 = re1;
    this.reSfzZ = reSfzZ;
    this.reXszZ = reXszZ;
    this.takePhoto1 = takePhoto1;
    this.takePhoto2 = takePhoto2;
    this.title = title;
    this.tvSubmit = tvSubmit;
    this.xszState = xszState;
    this.zfbId = zfbId;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; it is the view a caller attaches to
   * show the whole tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. Inflating with
    // attach set to true would return parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_auth_layout, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the incomplete tree is already inside
      // parent. A null parent with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // The lookups run in alphabetical order of field name, so when several views are absent the
      // message names the alphabetically first of them.
      missingId = "authTip";
      id = R.id.auth_tip;
      TextView authTip = rootView.findViewById(id);
      if (authTip == null) {
        break missingId;
      }

      missingId = "iconBg";
      id = R.id.icon_bg;
      ImageView iconBg = rootView.findViewById(id);
      if (iconBg == null) {
        break missingId;
      }

      missingId = "ivBack";
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivSfz";
      id = R.id.iv_sfz;
      ImageView ivSfz = rootView.findViewById(id);
      if (ivSfz == null) {
        break missingId;
      }

      missingId = "ivXsz";
      id = R.id.iv_xsz;
      ImageView ivXsz = rootView.findViewById(id);
      if (ivXsz == null) {
        break missingId;
      }

      missingId = "jszState";
      id = R.id.jsz_state;
      ImageView jszState = rootView.findViewById(id);
      if (jszState == null) {
        break missingId;
      }

      missingId = "lin1";
      id = R.id.lin1;
      // The View returned by findViewById is cast to ExtendLinearLayout on assignment, so a plain
      // LinearLayout under lin1 throws ClassCastException rather than reaching the null check.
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

      missingId = "reSfzZ";
      id = R.id.re_sfz_z;
      RelativeLayout reSfzZ = rootView.findViewById(id);
      if (reSfzZ == null) {
        break missingId;
      }

      missingId = "reXszZ";
      id = R.id.re_xsz_z;
      RelativeLayout reXszZ = rootView.findViewById(id);
      if (reXszZ == null) {
        break missingId;
      }

      missingId = "takePhoto1";
      id = R.id.take_photo1;
      ImageView takePhoto1 = rootView.findViewById(id);
      if (takePhoto1 == null) {
        break missingId;
      }

      missingId = "takePhoto2";
      id = R.id.take_photo2;
      ImageView takePhoto2 = rootView.findViewById(id);
      if (takePhoto2 == null) {
        break missingId;
      }

      missingId = "title";
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      id = R.id.tv_submit;
      ExtendTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "xszState";
      id = R.id.xsz_state;
      ImageView xszState = rootView.findViewById(id);
      if (xszState == null) {
        break missingId;
      }

      missingId = "zfbId";
      id = R.id.zfb_id;
      // zfbId is looked up last, so if it alone is absent, sixteen views have been found and are
      // dropped when the exception is thrown.
      EditText zfbId = rootView.findViewById(id);
      if (zfbId == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must be given the RelativeLayout at the top of
      // the tree and not one of its children.
      return new ActivityAuthLayoutBinding((RelativeLayout) rootView, authTip, iconBg, ivBack,
          ivSfz, ivXsz, jszState, lin1, lin2, re1, reSfzZ, reXszZ, takePhoto1, takePhoto2, title,
          tvSubmit, xszState, zfbId);
    }
    // The message carries the field name, not the XML ID. For example, a layout without re_xsz_z
    // produces "Missing required view with ID: reXszZ".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
