package com.elnovio.locationlib;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.locationlib.service.LocationService;

/**
 * A sticky foreground service. Each start re-arms a one-shot alarm that starts this service again
 * after three minutes, and it locates only on odd counts.
 */
public class LocService extends Service {
    private static final int NOTI_ID = 123321;
    private static final String TAG = LocService.class.getSimpleName();

    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationService locationService;
    private MediaPlayer bgmediaPlayer;
    private AlarmManager am;
    private PendingIntent pendSender;
    private Intent intentAlarm;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Log.d(TAG, "onStartCommand: ");
        openForeground();
        startAlarm();
        sendHeartbeat();
        startLocation();
        playMusic();
        LocationManager.count++;
        return START_STICKY;
    }

    /**
     * 播放音频
     */
    private void playMusic() {
        // One player is created and reused across starts. Later starts do nothing while it is
        // still playing.
        if (bgmediaPlayer == null) {
            bgmediaPlayer = MediaPlayer.create(this, R.raw.wusheng);
        }
        if (!bgmediaPlayer.isPlaying()) {
            bgmediaPlayer.start();
            bgmediaPlayer.setLooping(true);
            // Restarts playback whenever a completion is reported.
            bgmediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    bgmediaPlayer.start();
                    bgmediaPlayer.setLooping(true);
                }
            });
        }

    }

    /**
     * 设置前台服务通知
     */
    private void openForeground() {
        // All three branches use NOTI_ID. On API 18–25, GrayInnerService also calls
        // startForeground with the same ID and then stops itself.
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(NOTI_ID, new Notification());
        } else if (Build.VERSION.SDK_INT < 26) {
            startService(new Intent(this, LocService.GrayInnerService.class));
            startForeground(NOTI_ID, new Notification());
        } else {
            Notification.Builder builder = NotificationUtils.getInstance().getLocationNotification(getResources().getString(R.string.app_name), "正在使用");
            builder.setSmallIcon(R.drawable.icon_logo); //需要有图标，否则不显示
            startForeground(NOTI_ID, builder.build());
        }
    }


    /**
     * 开始进行定位
     * 计数为奇数时定位
     */
    private void startLocation() {
        Log.d(TAG, "startLocation: ");
        // Even counts leave any running request as it is and return.
        if (LocationManager.count % 2 != 1) return;
        Log.d(TAG, "startLocation: start");
        // Any running request is stopped before a new start. The listener is registered only once,
        // when the LocationService is created.
        stopLocation();
        //开始请求定位
        if (locationService == null) {
            locationService = new LocationService(getBaseContext());
            locationService.registerListener(myLocationListener);
        }
        locationService.start();
    }

    /**
     * The alarm fires once. It is re-armed on every onStartCommand, so the three-minute chain
     * lasts only while the service keeps being started.
     */
    private void startAlarm() {
        //循环调用定位
        if (am == null) {
            am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            intentAlarm = new Intent(LocService.this, LocService.class);
            // Request code 0 with the same intent always yields the same PendingIntent, so each
            // new alarm replaces the pending one.
            pendSender = PendingIntent.getService(this, 0, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // 180 * 1000 = 180000 ms, which is three minutes.
        long triggerTime = System.currentTimeMillis() + 180 * 1000;
        // From M on, setExactAndAllowWhileIdle also fires in Doze. From KITKAT on, set() is
        // inexact, so setExact is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendSender);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendSender);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, triggerTime, pendSender);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        // Cancelling the alarm stops the three-minute restart chain.
        stopAlarm();
        stopLocation();
        if (bgmediaPlayer != null) {
            bgmediaPlayer.release();
        }


        super.onDestroy();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (locationService != null)
            locationService.stop();
    }

    private void stopAlarm() {
        if (am != null)
            am.cancel(pendSender);
    }

    private void sendHeartbeat() {


    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d(TAG, "onReceiveLocation: start");
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");
                sb.append(location.getCityCode());
                sb.append("\ncity : ");
                sb.append(location.getCity());
                sb.append("\nDistrict : ");
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");
                sb.append(location.getStreet());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());
                sb.append("\nPoi: ");
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 单位：公里每小时
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    // 运营商信息
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                Log.d(TAG, "onReceiveLocation: " + sb.toString());
                Log.d(TAG, "onReceiveLocation: latitude:" + location.getLatitude() + ",longitude:" + location.getLongitude() + ",desc:" + location.getAddrStr());

                if (location.getLocType() != BDLocation.TypeServerError
                        && location.getLocType() != BDLocation.TypeNetWorkException
                        && location.getLocType() != BDLocation.TypeCriteriaException) {
                    stopLocation();
                }
            }
        }
    }

    /**
     * 用来设置前台服务通知的 InnerService
     */
    public static class GrayInnerService extends Service {

        @Override
        public void onCreate() {
            Log.i(TAG, "InnerService -> onCreate");
            super.onCreate();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Log.i(TAG, "InnerService -> onStartCommand");
            startForeground(NOTI_ID, new Notification());
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            throw new UnsupportedOperationException("Not yet implemented");
        }

        @Override
        public void onDestroy() {
            Log.i(TAG, "InnerService -> onDestroy");
            super.onDestroy();
        }
    }
}
