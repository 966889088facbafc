package com.elnovio.baselib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Asks the user to allow drawing over other apps. When it finishes, it sends the local broadcast
 * ACTION_REQ_FLOAT_WINDOW_PERMISSION, on which BasePermissionActivity re-checks the permission.
 */
public class RequestFloatWindowPermissionDialog extends Activity {
    private static final int REQ_OVERLAY_SETTINGS = 1;
    private boolean toSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("需要开启悬浮窗权限,请在设置中允许显示在其他应用上层")
                .setPositiveButton("去设置", (dialog, which) -> {
                    toSettings = true;
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), REQ_OVERLAY_SETTINGS);
                })
                .setNegativeButton("取消", null)
                // Back, cancel or an outside touch finish at once; after "去设置" the result does.
                .setOnDismissListener(dialog -> {
                    if (!toSettings) finish();
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void finish() {
        if (!isFinishing()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ACTION_REQ_FLOAT_WINDOW_PERMISSION"));
        }
        super.finish();
    }
}
