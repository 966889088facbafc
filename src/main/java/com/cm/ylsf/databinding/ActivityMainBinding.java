/*
 * Maps the R.layout.activity_main tree onto fifteen typed fields: four RelativeLayouts, four
 * ImageViews, five TextViews, a LinearLayout and a NoScrollViewPager. inflate builds the tree and
 * bind resolves each field by ID, throwing at the first absent view, so a binding exists only when
 * all fifteen were found. The root LinearLayout handed to bind is kept separately and returned by
 * getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.cm.basewidgets.layout.NoScrollViewPager;
import com.cm.ylsf.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout findLayout;

  @NonNull
  public final RelativeLayout friendLayout;

  @NonNull
  public final ImageView iconFind;

  @NonNull
  public final ImageView iconFriend;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final ImageView iconMsg;

  /**
   * llRoot is resolved through the ID ll_root like the other fields, whereas rootView is simply
   * the view passed to bind and is not looked up by any ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * The view with ID main_page must be a NoScrollViewPager or a subclass, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager mainPage;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvMsg;

  /**
   * tvUnread is required like every other field: a layout without tv_unread makes bind throw even
   * when the other fourteen views are present.
   */
  @NonNull
  public final TextView tvUnread;

  /**
   * Private and unchecked; bind is the only caller and passes the fifteen views in field order.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout findLayout,
      @NonNull RelativeLayout friendLayout, @NonNull ImageView iconFind,
      @NonNull ImageView iconFriend, @NonNull ImageView iconMine, @NonNull ImageView iconMsg,
      @NonNull LinearLayout llRoot, @NonNull NoScrollViewPager mainPage,
      @NonNull RelativeLayout mineLayout, @NonNull RelativeLayout msgLayout,
      @NonNull TextView tvFind, @NonNull TextView tvFriend, @NonNull TextView tvMine,
      @NonNull TextView tvMsg, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.findLayout = findLayout;
    this.friendLayout = friendLayout;
    this.iconFind = iconFind;
    this.iconFriend = iconFriend;
    this.iconMine = iconMine;
    this.iconMsg = iconMsg;
    this.llRoot = llRoot;
    this.mainPage = mainPage;
    this.mineLayout = mineLayout;
    this.msgLayout = msgLayout;
    this.tvFind = tvFind;
    this.tvFriend = tvFriend;
    this.tvMine = tvMine;
    this.tvMsg = tvMsg;
    this.tvUnread = tvUnread;
  }

  /**
   * Gives back the LinearLayout given to bind, which is the top of the whole tree rather than
   * llRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the new root; inflating with attach set to true
    // would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // The root is added before bind checks anything, so a failing bind leaves it inside parent.
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      // Lookups go in alphabetical order of field name, which decides which absent view gets
      // reported.
      missingId = "findLayout";
      id = R.id.find_layout;
      RelativeLayout findLayout = rootView.findViewById(id);
      if (findLayout == null) {
        break missingId;
      }

      missingId = "friendLayout";
      id = R.id.friend_layout;
      RelativeLayout friendLayout = rootView.findViewById(id);
      if (friendLayout == null) {
        break missingId;
      }

      missingId = "iconFind";
      id = R.id.icon_find;
      ImageView iconFind = rootView.findViewById(id);
      if (iconFind == null) {
        break missingId;
      }

      missingId = "iconFriend";
      id = R.id.icon_friend;
      ImageView iconFriend = rootView.findViewById(id);
      if (iconFriend == null) {
        break missingId;
      }

      missingId = "iconMine";
      id = R.id.icon_mine;
      ImageView iconMine = rootView.findViewById(id);
      if (iconMine == null) {
        break missingId;
      }

      missingId = "iconMsg";
      id = R.id.icon_msg;
      ImageView iconMsg = rootView.findViewById(id);
      if (iconMsg == null) {
        break missingId;
      }

      missingId = "llRoot";
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "mainPage";
      id = R.id.main_page;
      // The assignment casts the found View to NoScrollViewPager, so a view of another class under
      // main_page throws ClassCastException instead of reaching the break.
      NoScrollViewPager mainPage = rootView.findViewById(id);
      if (mainPage == null) {
        break missingId;
      }

      missingId = "mineLayout";
      id = R.id.mine_layout;
      RelativeLayout mineLayout = rootView.findViewById(id);
      if (mineLayout == null) {
        break missingId;
      }

      missingId = "msgLayout";
      id = R.id.msg_layout;
      RelativeLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      missingId = "tvFind";
      id = R.id.tv_find;
      TextView tvFind = rootView.findViewById(id);
      if (tvFind == null) {
        break missingId;
      }

      missingId = "tvFriend";
      id = R.id.tv_friend;
      TextView tvFriend = rootView.findViewById(id);
      if (tvFriend == null) {
        break missingId;
      }

      missingId = "tvMine";
      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      missingId = "tvMsg";
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvUnread";
      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // Only reached when no lookup broke out. rootView must be a LinearLayout for this cast to
      // succeed.
      return new ActivityMainBinding((LinearLayout) rootView, findLayout, friendLayout, iconFind,
          iconFriend, iconMine, iconMsg, llRoot, mainPage, mineLayout, msgLayout, tvFind, tvFriend,
          tvMine, tvMsg, tvUnread);
    }
    // Each break skips the remaining lookups. For example, with both msg_layout and tv_unread
    // missing, the message names only "msgLayout", because its lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
