/*
 * A popup menu with forward, copy, delete, reply and revoke actions for a message, shown beside
 * the last touch point. The constructor puts a touch listener on the anchor view that records the
 * raw coordinates of each press. show() then chooses one of four corners around that point, based
 * on which half of the screen was touched and whether there is room above. items() changes which
 * entries are visible and rebuilds the layout so the popup size matches. An item click dismisses
 * the popup, then calls the matching OnItemClickListener method.
 */
package com.elnovio.baselib.widget.noobermenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.cm.basewidgets.aop.SingleClick;
import com.cm.basewidgets.view.noobermenu.Display;
import com.elnovio.baselib.R;

public class MsgLongClickMenu extends PopupWindow {
    public static final String TAG = "MsgLongClickMenu";

    private final Context mContext;
    /**
     * With TOP|START gravity, the x and y offsets passed to showAtLocation place the popup's
     * top-left corner.
     */
    private static final int ANCHORED_GRAVITY = Gravity.TOP | Gravity.START;
    /**
     * The gap in pixels (10dp) between the touch point and the nearest edge of the menu.
     */
    private final int VERTICAL_OFFSET ;

    /**
     * The position where the menu is placed. It is set by each ACTION_DOWN on the anchor view, or
     * by show(Point).
     */
    private int clickX, clickY;
    private final int DEFAULT_MENU_WIDTH;
    /**
     * clickX is compared with half of screenPoint.x to decide whether the menu opens to the right
     * or left of the touch.
     */
    private Point screenPoint;
    /**
     * Measured from the inflated layout in generateLayout and used to offset the popup so it sits
     * beside the touch point.
     */
    private int menuWidth;
    private int menuHeight;
    private Context context;
    private OnItemClickListener onItemClickListener;
    View menuLayout;
    private boolean copyEnable = true;
    private boolean replyEnable = true;
    private boolean revokeEnable = true;
    private boolean deleteEnable = true;
    private boolean forwardEnable = true;

    private View view;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Anchors the menu to the Activity's content view, so touches anywhere in that view record a
     * position.
     */
    public MsgLongClickMenu(Activity context) {
        this(context, context.findViewById(android.R.id.content));
    }

    /**
     * The array order is delete, copy, reply, revoke, forward, and the array needs at least five
     * elements.
     */
    public void items(boolean[] enables) {
        items(enables[0], enables[1], enables[2], enables[3], enables[4]);
    }

    public void items(boolean deleteEnable, boolean copyEnable, boolean replyEnable, boolean revokeEnable, boolean forwardEnable) {
        this.deleteEnable = deleteEnable;
        this.copyEnable = copyEnable;
        this.replyEnable = replyEnable;
        this.revokeEnable = revokeEnable;
        this.forwardEnable = forwardEnable;
        // Re-inflating here re-measures the layout, so the popup's width and height fit the
        // entries that remain visible.
        generateLayout();
    }


    public MsgLongClickMenu(Context context, View view) {
        super(context);
        mContext = context;
        // Outside touches and focus let a tap outside or the back key dismiss the popup; a
        // background drawable is set so outside-touch dismissal works.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Replaces any touch listener the view already had. It only records the press position and
        // does not consume the event.
        view.setOnTouchListener(new MenuTouchListener());
        this.context = context;
        this.view = view;
        this.VERTICAL_OFFSET = Display.dip2px(context, 10);
        this.DEFAULT_MENU_WIDTH = Display.dip2px(context, 180);
        screenPoint = Display.getScreenMetrics(mContext);
        generateLayout();
    }

    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @SingleClick
        @Override
        public void onClick(View v) {
            // The popup is dismissed before the callback runs, and a click with no listener set
            // only dismisses it.
            dismiss();
            if (onItemClickListener == null) {
                return;
            }
            if (v.getId() == R.id.ll_msg_forward) {
                onItemClickListener.onForwardClick();
            } else if (v.getId() == R.id.ll_msg_copy) {
                onItemClickListener.onCopyClick();
            } else if (v.getId() == R.id.ll_msg_delete) {
                onItemClickListener.onDeleteClick();
            } else if (v.getId() == R.id.ll_msg_reply) {
                onItemClickListener.onReplyClick();
            } else if (v.getId() == R.id.ll_msg_revoke) {
                onItemClickListener.onRevokeClick();
            }
        }
    };


    private void generateLayout() {
        // A fresh layout is inflated on every call, so earlier visibility changes do not carry
        // over.
        menuLayout = LayoutInflater.from(context).inflate(R.layout.wx_msg_long_click_pop, null);
        menuLayout.findViewById(R.id.ll_msg_forward).setOnClickListener(itemOnClickListener);
        menuLayout.findViewById(R.id.ll_msg_forward).setVisibility(forwardEnable ? View.VISIBLE : View.GONE);
        menuLayout.findViewById(R.id.ll_msg_delete).setOnClickListener(itemOnClickListener);
        menuLayout.findViewById(R.id.ll_msg_delete).setVisibility(deleteEnable ? View.VISIBLE : View.GONE);
        menuLayout.findViewById(R.id.ll_msg_reply).setOnClickListener(itemOnClickListener);
        menuLayout.findViewById(R.id.ll_msg_reply).setVisibility(replyEnable ? View.VISIBLE : View.GONE);
        View llMsgRevoke = menuLayout.findViewById(R.id.ll_msg_revoke);
        llMsgRevoke.setOnClickListener(itemOnClickListener);
        boolean enableMessageRecall = mContext.getResources().getBoolean(R.bool.yy_enable_message_recall);
        // Revoke is shown only when both revokeEnable and the yy_enable_message_recall resource
        // flag are true.
        llMsgRevoke.setVisibility(revokeEnable && enableMessageRecall ? View.VISIBLE : View.GONE);
        menuLayout.findViewById(R.id.ll_msg_copy).setOnClickListener(itemOnClickListener);
        menuLayout.findViewById(R.id.ll_msg_copy).setVisibility(copyEnable ? View.VISIBLE : View.GONE);
        // UNSPECIFIED specs measure the layout at its natural size, which becomes the popup's
        // fixed width and height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menuLayout.measure(widthSpec, heightSpec);
        menuWidth = menuLayout.getMeasuredWidth();
        menuHeight = menuLayout.getMeasuredHeight();
        setContentView(menuLayout);
        setWidth(menuWidth);
        setHeight(menuHeight);
    }

    /**
     * The point replaces the touch-recorded position and must use the same coordinate space as the
     * raw touch coordinates.
     */
    public void show(Point point) {
        this.clickX = point.x;
        this.clickY = point.y;
        show();
    }

    public void show() {
        // A call while the popup is showing is ignored, even if a new point was given.
        if (isShowing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(new BitmapDrawable());
        }
        Log.d(TAG, "show: " + screenPoint.x + "--" + screenPoint.y);
        Log.d(TAG, "show: " + clickY + "--" + menuHeight);
        // On the left half, the menu's left edge is at clickX; on the right half, its right edge
        // is at clickX, because x becomes clickX - menuWidth.
        if (clickX <= screenPoint.x / 2) {
            // The menu goes above the touch only if clickY leaves room for the menu plus two gaps.
            // For example, with menuHeight 300 and an offset of 30, clickY 400 is greater than
            // 360, so the top is at 70; clickY 200 puts the top below the touch, at 230.
            if (clickY > (menuHeight + (VERTICAL_OFFSET * 2))) {
                // show on left bottom
                Log.d(TAG, "show: " + "left bottom");
                setAnimationStyle(R.style.Animation_bottom_left);
                showAtLocation(view, ANCHORED_GRAVITY, clickX, clickY - menuHeight - VERTICAL_OFFSET);
            } else {
                Log.d(TAG, "show: " + "left top");
                setAnimationStyle(R.style.Animation_top_left);
                showAtLocation(view, ANCHORED_GRAVITY, clickX, clickY + VERTICAL_OFFSET);
            }
        } else {
            // The same above-or-below rule as the left side, with the menu's right edge aligned to
            // the touch.
            if (clickY > (menuHeight + (VERTICAL_OFFSET * 2))) {
                setAnimationStyle(R.style.Animation_bottom_right);
                showAtLocation(view, ANCHORED_GRAVITY, clickX - menuWidth, clickY - menuHeight - VERTICAL_OFFSET);
            } else {
                setAnimationStyle(R.style.Animation_top_right);
                showAtLocation(view, ANCHORED_GRAVITY, clickX - menuWidth, clickY + VERTICAL_OFFSET);
            }
        }
    }

    class MenuTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Raw coordinates are relative to the screen, not the view, which matches the
                // offsets passed to showAtLocation.
                clickX = (int) event.getRawX();
                clickY = (int) event.getRawY();
            }
            // Returning false lets the view continue its normal handling, so the long press that
            // opens this menu still fires.
            return false;
        }
    }

    public interface OnItemClickListener {
        void onCopyClick();

        void onDeleteClick();

        void onForwardClick();

        void onReplyClick();

        void onRevokeClick();
    }
}
