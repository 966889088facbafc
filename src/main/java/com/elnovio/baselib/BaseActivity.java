/*
 * Base activity that tracks activities in a static list, slides screens in and out with fixed
 * animations, and runs subclass hooks in a set order during onCreate: notifiers, status bar,
 * layout, then a local broadcast receiver. The receiver finishes the activity on ACTION_FINISH and
 * passes any other action that a subclass added through addAction to doOtherAction. It also wraps
 * a single progress HUD and dialog helpers. It hides the soft keyboard when a touch lands outside
 * the focused EditText. onDestroy unregisters the notifiers and the receiver.
 */
package com.elnovio.baselib;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cm.androidcompat.androidversioncompat.Android10Compat;
import com.cm.basewidgets.action.ClickAction;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.YLog;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements ClickAction {
    /**
     * Shared by every subclass instance; nothing in this class calls addActivity, so only
     * activities passed to it explicitly are listed, and they stay listed until removeActivity
     * drops them.
     */
    public static List<Activity> activities = new ArrayList<>();
    public static final String ACTION_FINISH = "yueyunsdk.action.finish.rm";

    public static final String TAG = BaseActivity.class.getSimpleName();
    private KProgressHUD hud;
    private Context context;
    protected DialogHelper mDialogHelper;
    private ActivityReceiver receiver;
    protected SystemBarTintManager tintManager;

    public Context getContext() {
        return context;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Calls finish on each listed activity that is not already finishing; the entries stay in the
     * list until removeActivity is called.
     */
    public static void finishAll() {
        for (Activity a : activities) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    /**
     * From Android 10 (API 29), launching activities from the background is restricted, so the
     * launch goes through Android10Compat with the notification builder and request code; older
     * versions start the intent directly.
     */
    public void startActivityBackground(Intent intent, Notification.Builder builder, int requestCode) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Android10Compat.startActivityBackground(this, intent, builder, requestCode);
        } else {
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YLog.d(TAG, "[onCreate]" + getClass().getName());
        super.onCreate(savedInstanceState);
        // The enter animation is set first, and the status bar is styled before initLayout; a
        // subclass returns false from isImmersionBarEnabled to skip the status-bar setup.
        handleEnterOverridePendingTransition();
        registNotifiers();
        if(isImmersionBarEnabled())
        initImmersionBar();
        mDialogHelper = new DialogHelper();
        initLayout();
        // The receiver is registered after initLayout, so a subclass's addAction override runs
        // once its layout is in place.
        registReceiver();
        // Assigned last, so getContext returns null inside every hook called above, including
        // initLayout and registReceiver.
        context = this;
    }

    protected void handleEnterOverridePendingTransition() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected boolean isImmersionBarEnabled(){
        return true;
    }
    protected void initImmersionBar() {
        // The status bar uses title_base_color with dark icons; 0.2f is passed as the alpha
        // argument of statusBarDarkFont.
        ImmersionBar.with(this).statusBarColor(R.color.title_base_color).fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void initLayout() {
    }

    protected void registNotifiers() {
    }

    protected void unRegistNotifiers() {
    }


    /**
     * Registered with LocalBroadcastManager, so only in-process broadcasts sent through that
     * manager arrive; each live instance registers its own receiver, so a single ACTION_FINISH
     * broadcast finishes all of them.
     */
    protected void registReceiver() {
        receiver = new ActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FINISH);
        addAction(filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }


    /**
     * Hook for subclasses to add further actions to the filter; broadcasts for those actions are
     * routed to doOtherAction.
     */
    protected void addAction(IntentFilter filter) {
    }

    /**
     * Pairs with registReceiver: onDestroy calls this to unregister the same receiver instance
     * that onCreate registered.
     */
    protected void unRegistReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    protected void showErrorToast(int code) {
        ToastUtils.showMessage(ResourceUtil.getErrorString(code));
    }


    protected void showAlertConfirmTip(String text, DialogListener listener) {
        mDialogHelper.showAlertConfirmTip(this, text, listener);
    }

    /**
     * Each call builds a new HUD and replaces the field, so an earlier one still showing is
     * dismissed first.
     */
    public void showProgress(String label, String detailsLabel) {
        dismissProgress();
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(label)
                .setDetailsLabel(detailsLabel)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f).show();
    }

    public void showProgress(String label) {
        showProgress(label, null);
    }

    public void showProgress() {
        showProgress(null, null);
    }


    /**
     * The reference is kept after dismissing, so a later call dismisses the same HUD again.
     */
    public void dismissProgress() {
        if (hud != null) hud.dismiss();
    }

    @Override
    protected void onDestroy() {
        YLog.d(TAG, "[onDestory]" + getClass().getName());
        unRegistNotifiers();
        unRegistReceiver();
        super.onDestroy();
    }

    public void showTip(String content) {

        DialogHelper.showTip(BaseActivity.this, content);
    }


    @Override
    protected void onResume() {
        // Each time the activity resumes, it clears the notification whose id is R.id.lv_msg.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != notificationManager)
            notificationManager.cancel(R.id.lv_msg);//取消通知
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish so that it replaces the system's
        // close transition.
        super.finish();
        handleFinishOverridePendingTransition();
    }

    protected void handleFinishOverridePendingTransition() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled; repeat events from holding the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Classes with the simple name MainActivity or LoginActivity, in any package, call
        // super.finish directly and so skip the push_right slide-out that this class's finish
        // adds; every other activity leaves with it.
        if (getClass().getSimpleName().equals("MainActivity") ||
                getClass().getSimpleName().equals("LoginActivity")) {
            super.finish();
        } else {
            finish();
        }
    }


    /**
     * Inner class so that it can finish the enclosing activity; registReceiver creates one per
     * activity instance.
     */
    class ActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            YLog.d(TAG, "receiver :" + intent.getAction());
            if (ACTION_FINISH.equals(intent.getAction())) {
                YLog.d(TAG, "get finish intent");
                BaseActivity.this.finish();
            } else {
                doOtherAction(intent);
            }
        }
    }

    protected void doOtherAction(Intent intent) {
    }

    protected boolean needHideKeyboardOnClickOut() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides as a tap outside the field begins;
        // the event is still dispatched normally in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!needHideKeyboardOnClickOut()) {
                return super.dispatchTouchEvent(ev);
            }
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // v is non-null here because isShouldHideKeyboard returns false for a null view.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // True when the focused view is an EditText and the touch lies outside its bounds
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v == null) {
            return false;
        }
        if (v instanceof EditText) {
            int[] l = {0, 0};
            // Window coordinates match the event's x and y at activity level. Example: an EditText
            // at (100,200) sized 300x80 gives right 400 and bottom 280; a touch at (50,250) fails
            // x > 100, so it counts as outside, and a touch exactly on an edge counts as outside
            // too.
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

}
