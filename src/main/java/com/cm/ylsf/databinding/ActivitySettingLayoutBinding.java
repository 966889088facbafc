/*
 * Binds the activity_setting_layout hierarchy, resolving eleven child views into public final
 * fields. Most of them are RelativeLayouts, with three TextViews and a LinearLayout
 * titleContainer. Callers get an instance from an inflate overload, which creates the views and
 * then delegates, or from bind on an existing root. bind performs all eleven lookups in
 * declaration order and either builds the binding or throws a NullPointerException naming the
 * first field it could not fill.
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
import androidx.viewbinding.ViewBinding;

import com.cm.ylsf.R;

public final class ActivitySettingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind guarantees that type with its cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout kefu;

  @NonNull
  public final RelativeLayout linAboutus;

  @NonNull
  public final RelativeLayout linModifyPhone;

  @NonNull
  public final RelativeLayout loginOut;

  @NonNull
  public final TextView shdz;

  @NonNull
  public final RelativeLayout shouhuo;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final RelativeLayout ysxy;

  @NonNull
  public final RelativeLayout zhuxiao;

  /**
   * Private; only bind constructs instances, after confirming that every argument is non-null.
   */
  private ActivitySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout kefu, @NonNull RelativeLayout linAboutus,
      @NonNull RelativeLayout linModifyPhone, @NonNull RelativeLayout loginOut,
      @NonNull TextView shdz, @NonNull RelativeLayout shouhuo,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvAddr, @NonNull TextView tvPhone,
      @NonNull RelativeLayout ysxy, @NonNull RelativeLayout zhuxiao) {
    this.rootView = rootView;
    this.kefu = kefu;
    this.linAboutus = linAboutus;
    this.linModifyPhone = linModifyPhone;
    this.loginOut = loginOut;
    this.shdz = shdz;
    this.shouhuo = shouhuo;
    this.titleContainer = titleContainer;
    this.tvAddr = tvAddr;
    this.tvPhone = tvPhone;
    this.ysxy = ysxy;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root; parent still supplies layout
    // parameters when it is non-null.
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws a NullPointerException here, before any
      // view lookup takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    // Records which field is being resolved, so the exception after the block reports it; for
    // example, an absent login_out yields "Missing required view with ID: loginOut".
    String missingId;
    missingId: {
      missingId = "kefu";
      // Lookups stop at the first null, so when both kefu and zhuxiao are absent, only "kefu" is
      // reported.
      RelativeLayout kefu = rootView.findViewById(R.id.kefu);
      if (kefu == null) {
        break missingId;
      }

      missingId = "linAboutus";
      RelativeLayout linAboutus = rootView.findViewById(R.id.lin_aboutus);
      if (linAboutus == null) {
        break missingId;
      }

      missingId = "linModifyPhone";
      RelativeLayout linModifyPhone = rootView.findViewById(R.id.lin_modify_phone);
      if (linModifyPhone == null) {
        break missingId;
      }

      missingId = "loginOut";
      RelativeLayout loginOut = rootView.findViewById(R.id.login_out);
      if (loginOut == null) {
        break missingId;
      }

      missingId = "shdz";
      TextView shdz = rootView.findViewById(R.id.shdz);
      if (shdz == null) {
        break missingId;
      }

      missingId = "shouhuo";
      RelativeLayout shouhuo = rootView.findViewById(R.id.shouhuo);
      if (shouhuo == null) {
        break missingId;
      }

      missingId = "titleContainer";
      // The same title_container ID is also required by the big-image and web layout bindings in
      // this package.
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvAddr";
      TextView tvAddr = rootView.findViewById(R.id.tv_addr);
      if (tvAddr == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "ysxy";
      RelativeLayout ysxy = rootView.findViewById(R.id.ysxy);
      if (ysxy == null) {
        break missingId;
      }

      missingId = "zhuxiao";
      RelativeLayout zhuxiao = rootView.findViewById(R.id.zhuxiao);
      if (zhuxiao == null) {
        break missingId;
      }

      // The cast accepts only a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ActivitySettingLayoutBinding((LinearLayout) rootView, kefu, linAboutus,
          linModifyPhone, loginOut, shdz, shouhuo, titleContainer, tvAddr, tvPhone, ysxy, zhuxiao);
    }
    // Reached only when a lookup above returned null and broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
