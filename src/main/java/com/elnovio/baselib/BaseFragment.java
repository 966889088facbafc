/*
 * Base fragment that registers a broadcast receiver on its host activity in onCreate and
 * unregisters it in onDestroy. The filter's action is the fragment's own class name, and a
 * broadcast carrying that action goes to doRefresh, so other code can refresh a fragment type by
 * name. It keeps the root view from onViewCreated for findViewById. It shows or hides the soft
 * keyboard only after checking the IME insets, wraps one progress HUD, and applies a slide-in
 * transition to activities it starts.
 */
package com.elnovio.baselib;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.cm.basewidgets.action.ClickAction;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.utils.YLog;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.kaopiz.kprogresshud.KProgressHUD;

public class BaseFragment extends Fragment implements ClickAction {
    public static final String TAG = "BaseFragment";
    protected DialogHelper mDialogHelper;
    private View mContentView;
    private FragmentReceiver receiver;
    private KProgressHUD hud;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        YLog.d(getClass().getSimpleName() + " onCreate..");
        super.onCreate(savedInstanceState);
        mDialogHelper = new DialogHelper();
        registNotifiers();
        // getActivity must be non-null at this point; the receiver belongs to the activity, not to
        // the fragment's view, so it stays registered across view recreation until onDestroy.
        registReceiver();
    }

    @Override
    public <V extends View> V findViewById(int pId) {
        // mContentView is set in onViewCreated, so a call before then, for example from onCreate,
        // throws; it is never cleared, so after onDestroyView it still points to the old view.
        if (mContentView != null) {
            return mContentView.findViewById(pId);
        } else throw new IllegalStateException("are you ok?");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YLog.d(TAG, " onCreateView.." + getClass().getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContentView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    protected void registNotifiers() {
    }

    private void registReceiver() {
        receiver = new FragmentReceiver();
        IntentFilter filter = new IntentFilter();
        // The action is the runtime class's fully qualified name, so every live instance of that
        // exact class receives a broadcast carrying it.
        filter.addAction(this.getClass().getName());
        addAction(filter);
        // Registered through the activity's registerReceiver rather than LocalBroadcastManager, so
        // broadcasts sent with Context.sendBroadcast reach it, and BaseActivity's local
        // ACTION_FINISH does not.
        getActivity().registerReceiver(receiver, filter);
    }

    protected void addAction(IntentFilter filter) {
    }

    protected void doRefresh(Intent intent) {
    }

    private void unregistReceiver() {
        getActivity().unregisterReceiver(receiver);
    }

    protected void unRegistNotifiers() {
    }


    public void hideSoftKeyboard() {
        if (!isSoftShowing()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view == null) return;
            InputMethodManager im = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard however it was shown, including a keyboard shown with
            // SHOW_FORCED.
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Deprecated
    protected boolean isSoftShowing() {
        // Whether the keyboard is on screen, from the window's insets. Both hide and show return
        // early based on it.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getActivity().getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }

    protected void showSoftKeyboard() {
        if (isSoftShowing()) {
            return;
        }
        View view = getActivity().getCurrentFocus();

        if (view == null) return;
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A keyboard shown with SHOW_FORCED ignores BaseActivity's HIDE_NOT_ALWAYS tap-outside
        // hiding; hideSoftKeyboard here closes it.
        im.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Returns the Dialog so that the caller can dismiss it or check whether it is showing.
     */
    protected Dialog showAlertTip(String text, DialogListener positiveListener, DialogListener negativeListener, boolean cancel) {

        return mDialogHelper.showAlertTip(getActivity(), text, positiveListener, negativeListener, cancel);
    }

    protected void showErrorToast(int code) {
        ToastUtils.showMessage(ResourceUtil.getErrorString(code));
    }

    public void showProgress(String label, String detailsLabel) {
        // the field holds one HUD: an earlier one still showing is dismissed first
        dismissProgress();
        hud = KProgressHUD.create(getContext())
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

    public void showTip(String content) {

        DialogHelper.showTip(getActivity(), content);
    }


    public void dismissProgress() {
        if (hud != null) hud.dismiss();
    }


    @Override
    public void onDestroy() {
        YLog.d(TAG, " onDestroy.." + getClass().getName());
        // The HUD is dismissed before the receiver is unregistered and the fragment is torn down,
        // so its window does not outlive the fragment.
        dismissProgress();
        unRegistNotifiers();
        unregistReceiver();
        super.onDestroy();


    }

    /**
     * True when the fragment has no activity or is not added; callbacks that arrive after detach
     * should check this before calling getActivity-based helpers.
     */
    public boolean isInvalid() {
        if (getActivity() == null || !isAdded()) {
            YLog.d(TAG, "fragment is Invalid");
            return true;
        }

        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Set after super.startActivity so the slide-in overrides the launch animation; it needs
        // the fragment to be attached, because getActivity is used directly.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String name = intent.getAction();
            // Compared against the runtime class, so a subclass instance responds to its own name,
            // not to its parent's.
            boolean isSelf = BaseFragment.this.getClass().getName().equals(name);
            if (isSelf) {
                doRefresh(intent);
            } else doOtherAction(intent);
        }
    }

    private void doOtherAction(Intent intent) {
    }
}
