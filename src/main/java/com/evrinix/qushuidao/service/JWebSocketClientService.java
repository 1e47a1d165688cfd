/*
 * Foreground service that holds the WebSocket connection. Bound clients get the instance through
 * JWebSocketClientBinder and send, check or close the socket through the public webSocketUtils
 * field, and each of those calls does nothing while that field is null. Creation posts a
 * foreground notification, and each start command may also call startForeground with a blank
 * notification depending on API level. The service takes a partial wake lock once, and onDestroy
 * closes the connection and releases that lock.
 */
package com.evrinix.qushuidao.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.websocket.JWebSocketClient;
import com.evrinix.qushuidao.websocket.WebSocketUtils;

public class JWebSocketClientService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class JWebSocketClientBinder extends Binder {
        /**
         * Hands the service instance itself to clients bound in the same process.
         */
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initSocketClient();
        // Below API 18 a blank Notification is used directly, and from 19 to 24 GrayInnerService
        // is started first with the same GRAY_SERVICE_ID. API 18 and 25 or later skip both and
        // keep only the notification from onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            startService(new Intent(this, GrayInnerService.class));
            startForeground(GRAY_SERVICE_ID, new Notification());
        }
        // Runs on every start, but the null guard inside means the lock is taken only once.
        acquireWakeLock();
        return Service.START_STICKY;
    }

    //请求CPU保持开启
    PowerManager.WakeLock wakeLock;

    private void acquireWakeLock() {
        // Later start commands find the lock non-null and do nothing, so it stays held once until
        // onDestroy releases it.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running while the screen may turn off;
            // ON_AFTER_RELEASE affects only the screen timeout when the lock is released.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    private void initSocketClient() {
    }

    public void sendMsg(String msg) {
        if (webSocketUtils != null)
            webSocketUtils.sendMsg(msg);
    }

    public void closeConnect() {
        if (webSocketUtils != null) {
            webSocketUtils.closeConnect();
        }
    }

    /**
     * 连接webSocket
     */
    public WebSocketUtils webSocketUtils;
    public JWebSocketClient client;

    private static final int GRAY_SERVICE_ID = 1001;

    // 灰色保活
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters and immediately leaves the foreground with the outer service's id, then stops
            // itself; passing true to stopForeground also removes the notification.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private void checkLockAndShowNotification() {
        //管理锁屏的一个服务
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The screen is woken only when the keyguard restricts input and the screen is off.
        if (km.inKeyguardRestrictedInputMode()) {//锁屏
            //获取电源管理器对象
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, so releasing right away
                // still leaves it lit under the normal timeout.
                wl.acquire();  //点亮屏幕
                wl.release();  //任务结束后释放
            }
        }
    }

    public void showNotification() {
        String appName = this.getResources().getString(R.string.app_name);
        String notificationText = "开启通知";
        Notification notification = null;
        NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // 定义Notification的各种属性
        PendingIntent pi = PendingIntent.getActivity(this, 1, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        // Checked in order, so API 22 matches here first; below JELLY_BEAN nothing matches and
        // notification stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(appName)
                    .setContentText(notificationText)
                    .setSmallIcon(R.mipmap.siyu_icon)
                    .setContentIntent(pi)
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            notification = new Notification.Builder(this)
                    .setAutoCancel(false)
                    .setContentIntent(pi)
                    .setSmallIcon(R.mipmap.siyu_icon)
                    .setContentText(notificationText)
                    .setContentTitle(appName)
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The timestamp in id and name means each call creates a separate channel.
            String id = "my_channel_" + System.currentTimeMillis();
            String name = "my_channel" + System.currentTimeMillis();
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager
                    .IMPORTANCE_LOW);
            mChannel.setDescription("This is my channel");
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(false);
            long[] pattern = {0, 0};
            mChannel.setVibrationPattern(pattern);
            // On O and later these channel settings override the builder's setDefaults sound and
            // vibration.
            mChannel.setSound(null, null);
            mChannel.setShowBadge(false); //桌面应用图标右上角小圆点
            mManager.createNotificationChannel(mChannel);
            notification = new NotificationCompat.Builder(this, id)
                    .setSmallIcon(R.mipmap.siyu_icon)
                    .setContentTitle(appName)
                    .setContentText(notificationText)//内容
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) //设置显示相关信息
                    .setWhen(System.currentTimeMillis())//通知出现的时间
                    .setContentIntent(pi)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .build();
        }

        // 开始服务
        startForeground(NotificationBuilder.NOTIFICATION_ID, notification);

    }

    /**
     * Does nothing until webSocketUtils has been assigned.
     */
    public void checkWebsocket() {
        if (webSocketUtils != null)
            webSocketUtils.checkWebsocket();
    }

    @Override
    public void onDestroy() {
        if (webSocketUtils != null)
            webSocketUtils.closeConnect();
        // Releasing only when held avoids releasing a lock that is not held, and setting it to
        // null lets acquireWakeLock create a fresh lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }
}
