/*
 * Gives activities a set of runtime permission requests, each sent through AndPermission under its
 * own request code, plus checks for overlay and notification access. A subclass calls one of the
 * req* or request* methods, and the system answers in onRequestPermissionsResult. That result goes
 * to the shared permissionListener, which maps the request code back to one of the empty protected
 * handle*Granted or handle*Denied hooks that a subclass overrides. Overlay permission takes a
 * different path: requestFloatPermission starts a separate dialog activity, and the outcome comes
 * back as a local broadcast caught by broadcastReceiver, which only listens between registReceiver
 * and unRegistReceiver.
 */
package com.elnovio.baselib;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cm.androidcompat.android6permissions.AndPermission;
import com.cm.androidcompat.android6permissions.PermissionListener;
import com.cm.androidcompat.android6permissions.Rationale;
import com.cm.androidcompat.android6permissions.RationaleListener;
import com.elnovio.baselib.utils.NotificationUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class BasePermissionActivity extends BaseActivity {

    /**
     * Request codes link each send() call to its pair of hooks in permissionListener, so every
     * value must stay distinct or two requests would reach the same handlers. A new code also
     * needs a case in both onSucceed and onFailed; without one, the switch ignores its result.
     */
    private static final int REQ_CODE_BASIC_PERMISSION = 1000;
    private static final int REQ_CODE_PERMISSION_LOCATION = 1001;
    private static final int REQ_CODE_PERMISSION_CAMERA = 1002;
    private static final int REQ_CODE_PERMISSION_VCAMERA = 1003;
    private static final int REQ_CODE_PERMISSION_AUDIO = 1004;
    private static final int REQ_CODE_PERMISSION_SDCARD = 1005;
    private static final int REQ_CODE_PERMISSION_AUDIO_CALL = 1006;
    private static final int REQ_CODE_PERMISSION_VIDEO_CALL = 1007;
    private static final int REQ_CODE_PERMISSION_CONTACTS = 1022;
    /**
     * Passed to the settings dialog shown after a permanent denial. It sits outside the 1000 to
     * 1022 range used by the permission requests.
     */
    private static final int REQUEST_CODE_SETTING = 300;

    /**
     * Handles the ACTION_REQ_FLOAT_WINDOW_PERMISSION local broadcast by checking overlay access
     * again itself, without reading anything from the intent. Below API 23 overlays need no
     * runtime grant, so there the granted hook always runs.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getBaseContext())) {
                    handleFloatPermissionDenied();
                } else {

                    handleFloatPermissionGranted();
                }
            }else {
                handleFloatPermissionGranted();
            }

        }
    };

    /**
     * The one listener for every AndPermission result in this activity. A code with no case in
     * either switch, such as REQUEST_CODE_SETTING, is dropped without any hook being called.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {

                case REQ_CODE_BASIC_PERMISSION:
                    handleBasicPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_LOCATION:
                    handleLocationPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_CAMERA:
                    handleCameraPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_AUDIO:
                    handleAudioPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_VCAMERA:
                    handleVCameraPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_SDCARD:
                    handleSdcardPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_AUDIO_CALL:
                    handleAudioCallPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_VIDEO_CALL:
                    handleVideoCallPermissionGranted();
                    break;
                case REQ_CODE_PERMISSION_CONTACTS:
                    handleReadContactsGranted();
                    break;

            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // If any denied permission has been refused permanently, the app can no longer prompt
            // for it, so the stock dialog pointing to app settings is shown instead, and no
            // handle*Denied hook runs for that request.
            if (AndPermission.hasAlwaysDeniedPermission(BasePermissionActivity.this, deniedPermissions)){

                    AndPermission.defaultSettingDialog(BasePermissionActivity.this, REQUEST_CODE_SETTING)
                            .show();

            }else {
                switch (requestCode) {

                    case REQ_CODE_BASIC_PERMISSION:
                        handleBasicPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_LOCATION:
                        handleLocationPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_CAMERA:
                        handleCameraPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_AUDIO:
                        handleAudioPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_VCAMERA:
                        handleVCameraPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_SDCARD:
                        handleSdcardPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_AUDIO_CALL:
                        handleAudioCallPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_VIDEO_CALL:
                        handleVideoCallPermissionDenied();
                        break;
                    case REQ_CODE_PERMISSION_CONTACTS:
                        handleReadContactsDenied();
                        break;

                }

            }

        }
    };

    /**
     * Empty hooks for subclasses to override. The overlay pair is called from broadcastReceiver
     * and requestFloatPermission, and the others from permissionListener according to their
     * request code.
     */
    protected void handleFloatPermissionGranted() {

    }

    protected void handleFloatPermissionDenied() {

    }

    /**
     * Asks for microphone plus external storage write and read under REQ_CODE_PERMISSION_AUDIO.
     * When the library asks for a rationale, its stock rationale dialog is shown with the supplied
     * Rationale object. The result comes later through onRequestPermissionsResult, not as a return
     * value.
     */
    public void reqAudioPermission() {


        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO)
                .permission(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Asks for the same four permissions as reqVideoCallPermission, but the result goes to the
     * VCamera hooks.
     */
    public void reqRecordVideoPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VCAMERA)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    protected void handleAudioPermissionGranted() {

    }

    protected void handleAudioPermissionDenied() {

    }

    protected void handleCameraPermissionDenied() {

    }

    protected void handleCameraPermissionGranted() {

    }

    protected void handleSdcardPermissionDenied() {

    }

    protected void handleSdcardPermissionGranted() {

    }

    protected void handleLocationPermissionDenied() {

    }

    protected void handleLocationPermissionGranted() {

    }

    protected void handleBasicPermissionDenied() {

    }

    protected void handleBasicPermissionGranted() {

    }



    protected void handleVCameraPermissionGranted() {

    }

    protected void handleVCameraPermissionDenied() {

    }


    protected void handleReadContactsDenied() {
    }
    protected void handleReadContactsGranted() {
    }

    /**
     * Asks for fine and coarse location in one request, so a single pair of location hooks
     * receives the outcome.
     */
    public void reqLocationPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    protected void handleAudioCallPermissionDenied() {
    }

    protected void handleAudioCallPermissionGranted() {
    }

    /**
     * Asks for the same set as reqAudioPermission under a separate code, so the result goes to the
     * AudioCall hooks and not the Audio ones.
     */
    public void reqAudioCallPermission(){
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_AUDIO_CALL)
                .permission(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();

    }

    public void reqVideoCallPermission(){
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_VIDEO_CALL)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    protected void handleVideoCallPermissionDenied() {
    }

    protected void handleVideoCallPermissionGranted() {
    }

    /**
     * Asks for storage write and read only; the result goes to the Sdcard hooks.
     */
    protected void reqSdCardPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_SDCARD)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Unlike the other camera requests, this one asks only for camera and storage write, without
     * storage read or microphone.
     */
    protected void reqCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CAMERA)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }


    /**
     * Adds the overlay-result receiver on top of whatever the base class registers. It is
     * registered with LocalBroadcastManager, so only broadcasts sent through that same manager in
     * this process reach it.
     */
    @Override
    protected void registReceiver() {
        super.registReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REQ_FLOAT_WINDOW_PERMISSION");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,intentFilter);
    }

    /**
     * Mirrors registReceiver: it removes the same receiver from the same LocalBroadcastManager,
     * after which overlay hooks no longer fire from broadcasts.
     */
    @Override
    protected void unRegistReceiver() {
        super.unRegistReceiver();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Below API 23, or when overlay access is already held, the granted hook runs at once and no
     * UI appears. Otherwise RequestFloatWindowPermissionDialog is started and the result is
     * expected through broadcastReceiver, so registReceiver must have run before this.
     */
    protected void requestFloatPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(BasePermissionActivity.this,RequestFloatWindowPermissionDialog.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {
                handleFloatPermissionGranted();
            }
        }else {
            handleFloatPermissionGranted();
        }
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * Reads the post-notification app-op by reflection. It looks up AppOpsManager.checkOpNoThrow
     * and the OP_POST_NOTIFICATION field by name, then compares the op mode for this app's uid and
     * package with MODE_ALLOWED. Any exception along the way, such as a missing method or field,
     * is printed and the method returns true, so a failed lookup counts as notifications being
     * enabled.
     */
    private static boolean notificationCheckFor19Up(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is read as a static value, so the object passed to get is ignored and the
            // constant's int value comes back.
            int value = (int)opPostNotificationValue.get(Integer.class);
            return ((int)checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 请求通知权限
     */
    protected void requestNotificationPermission() {
        // The prompt appears if notifications are off for the whole app or, on API 26 and up, if
        // the message, call or floating-call channel has importance NONE. When all of these are
        // enabled, the method does nothing.
        boolean isOpened = NotificationManagerCompat.from(BasePermissionActivity.this).areNotificationsEnabled();
        //添加检测渠道是否屏蔽
        boolean isChannelBlock = false;
        //8.0及以上检测是否有渠道被屏蔽
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // getImportance is called on each channel directly, so NotificationUtils must return a
            // channel for all three.
            NotificationChannel msgChannel = NotificationUtils.getInstance().getMsgNotificationChannel();
            Log.d(TAG, "checkNotificationChannelEnable msgNotificationChannel: " + msgChannel);
            boolean msgChannelEnable = msgChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            NotificationChannel callChannel = NotificationUtils.getInstance().getCallNotificationChannel();
            Log.d(TAG, "checkNotificationChannelEnable callNotificationChannel: " + callChannel);
            boolean callChannelEnable = callChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            NotificationChannel floatChannel = NotificationUtils.getInstance().getFloatCallNotificationChannel();
            Log.d(TAG, "checkNotificationChannelEnable floatCallNotificationChannel: " + floatChannel);
            boolean floatChannelEnable = floatChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;

            // One blocked channel is enough. For example, if message and call channels are enabled
            // but the floating one is NONE, isChannelBlock becomes true and the dialog shows even
            // though areNotificationsEnabled returned true.
            if(!msgChannelEnable || !callChannelEnable || !floatChannelEnable){
                isChannelBlock = true;
            }
        }
        Log.d(TAG,"checkResult onCreate: "+isOpened);
        if(!isOpened || isChannelBlock){

            new AlertDialog.Builder(BasePermissionActivity.this)
                    .setTitle("提示")
                    .setMessage("您未开启通知权限,可能会导致您收到的消息不及时.\n请在“通知”中打开通知权限,并打开消息,音视频通话,音视频通话浮动框频道")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel(); //关闭alertDialog
                        }
                    }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Builds the settings intent by API level. API 26 and up opens the app's
                    // notification page with EXTRA_APP_PACKAGE. API 21 to 25 uses the same action
                    // with app_package and app_uid extras. KITKAT opens the app details page
                    // through a package: URI. The other levels from ICE_CREAM_SANDWICH_MR1 below
                    // LOLLIPOP do the same with a new-task flag.
                    Intent intent = new Intent();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    startActivity(intent);
                }
            }).create().show();
        }
    }

    /**
     * Requests READ_CONTACTS alone and reports the outcome through the ReadContacts hooks.
     */
    protected void reqContactsPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_PERMISSION_CONTACTS)
                .permission(Manifest.permission.READ_CONTACTS)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Bundles phone state, both location permissions and both storage permissions into one
     * request, so one pair of Basic hooks handles the outcome.
     */
    protected void requestBasicPermission() {
        AndPermission.with(this)
                .requestCode(REQ_CODE_BASIC_PERMISSION)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BasePermissionActivity.this, rationale).show();
                    }
                })
                .send();
    }

    /**
     * Does not call super. Every permission result this activity receives, whatever its request
     * code, goes to AndPermission and from there to permissionListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * Only checks the current grant state through AndPermission.hasPermission and never prompts.
     */
    public boolean checkPermissions(String... permissions) {
        return AndPermission.hasPermission(this, permissions);
    }

    /**
     * Returns true only when both storage write and microphone are already held; it shows no
     * dialog.
     */
    protected boolean checkAudioPermission() {
        boolean storageGranted = AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean audioGranted = AndPermission.hasPermission(this, Manifest.permission.RECORD_AUDIO);
        return storageGranted && audioGranted;
    }
}
