/*
 * A builder for Android runtime permission requests, plus a result splitter. with(activity)
 * returns a Request that holds the code, the permissions and an optional RationaleListener. send()
 * reports the current state at once, holds itself back for the listener, or asks the system. Each
 * path that completes ends in the activity's onRequestPermissionsResult, which must pass its
 * arrays to the static onRequestPermissionsResult here, where the PermissionListener gets one
 * call. The two dialog builders return dialogs that are not yet shown.
 */
package com.cm.androidcompat.android6permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. Results come back through the activity's
 * onRequestPermissionsResult, which hands them to onRequestPermissionsResult here with its
 * PermissionListener.
 */
public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * Every permission must be granted. An empty list gives true, and the first denied permission
     * ends the loop with false.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if a denied permission can no longer be asked for ("don't ask again"): the system
     * offers no rationale for it.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        // One permission without a rationale is enough to make this true, and an empty list gives
        // false. The system also withholds the rationale for a permission it has never asked for,
        // so pass only permissions that were just denied.
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers the app's settings page, opened for requestCode.
     */
    public static AlertDialog defaultSettingDialog(Activity activity, int requestCode) {
        // The dialog comes back unshown. The positive button opens this app's details page, and
        // its return reaches onActivityResult with requestCode. The negative button only closes
        // the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle("权限申请失败")
                .setMessage("您拒绝了我们必要的一些权限,请在设置中授权!")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)), requestCode))
                .setNegativeButton("取消", null)
                .create();
    }

    public static AlertDialog rationaleDialog(Context context, Rationale rationale) {
        // The dialog is not cancelable, so it closes only through a button, and each button ends
        // the held request: resume prompts the system, and cancel reports the current state.
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("友好提醒")
                .setMessage("您已拒绝过我们申请授权,请您同意授权,否则功能无法正常使用!")
                .setPositiveButton("好,给你", (dialog, which) -> rationale.resume())
                .setNegativeButton("我拒绝", (dialog, which) -> rationale.cancel())
                .create();
    }

    /**
     * onSucceed when every permission was granted, otherwise onFailed with the denied ones.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults must be at least as long as permissions and match it index for index. For
        // example, {CAMERA, LOCATION} with {GRANTED, DENIED} calls onFailed with [LOCATION], and
        // the granted list is dropped.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back with empty arrays: that is no grant.
        if (permissions.length > 0 && denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    public static class Request implements Rationale {
        private final Activity activity;
        /**
         * Stays 0 unless requestCode() is called.
         */
        private int requestCode;
        /**
         * Must be set through permission() before send(), which reads it at once.
         */
        private String[] permissions;
        /**
         * Optional: when it is null, send() skips the rationale step.
         */
        private RationaleListener rationaleListener;

        private Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        /**
         * All granted already: the result goes straight to the activity. Otherwise the rationale
         * listener is asked first if the system wants a rationale, then the system prompt.
         */
        public void send() {
            if (hasPermission(activity, permissions)) {
                deliverCurrentState();
                return;
            }
            // Only the first permission that wants a rationale calls the listener, and only once.
            // The request then waits until the listener calls resume() or cancel().
            if (rationaleListener != null) {
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        rationaleListener.showRequestPermissionRationale(requestCode, this);
                        return;
                    }
                }
            }
            resume();
        }

        @Override
        public void resume() {
            // The system's answer arrives later, in the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        @Override
        public void cancel() {
            deliverCurrentState();
        }

        /**
         * Builds a system-style answer from checkSelfPermission and calls the activity's handler
         * directly and synchronously. The same PermissionListener path then runs whether or not
         * the system was asked.
         */
        private void deliverCurrentState() {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            }
            activity.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }
}
