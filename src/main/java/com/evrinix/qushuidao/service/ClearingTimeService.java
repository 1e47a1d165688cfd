/*
 * Runs as a foreground service that periodically purges chat history per conversation, using the
 * clearing-time list held by ChatApplication. onStartCommand schedules a heartbeat runnable on the
 * service's handler every 2000 ms. When the list is non-empty, the runnable starts a pass that
 * handles entries one at a time, and each next entry is started only from the previous entry's
 * success or failure callback. After the last entry, position resets and the heartbeat is
 * rescheduled, so a new pass begins only after the previous one finishes. onDestroy cancels
 * pending callbacks and drops the list.
 */
package com.evrinix.qushuidao.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.ClearingChatVo;
import com.evrinix.qushuidao.vo.ClearingTimeVo;

import java.util.List;

public class ClearingTimeService extends Service {
    private ClearingTimeServiceBinder mBinder = new ClearingTimeServiceBinder();

    private static final long HEART_BEAT_RATE = 2000;
    private Handler mHandler = new Handler();
    private List<ClearingTimeVo> clearingTimeVos;
    /**
     * List length captured when a pass starts; the pass ends at index size - 1.
     */
    private int size;
    /**
     * Index of the entry being cleared in the current pass, shared by the recursive calls and
     * their callbacks; it is reset to 0 after the last entry.
     */
    private int position = 0;
    /**
     * Keeps a repeated onStartCommand from starting a second heartbeat chain; remove() clears it
     * so a later start can schedule again.
     */
    private boolean heartBeatStarted = false;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!heartBeatStarted) {
            heartBeatStarted = true;
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and restarts the heartbeat.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Enters the foreground as soon as the service is created, before any start command
        // arrives.
        showNotification();
    }

    public void showNotification() {
        String appName = this.getResources().getString(R.string.app_name);
        String notificationText = "开启" + appName + "服务";
        Notification notification = null;
        NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // 定义Notification的各种属性
        PendingIntent pi = PendingIntent.getActivity(this, 1, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        // Branches are checked in order, so API 22 takes this first branch; below JELLY_BEAN no
        // branch matches and notification stays null.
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
            // Both id and name embed the current time, so each call registers a new channel
            // instead of reusing one.
            String id = "my_channel_" + System.currentTimeMillis();
            String name = "my_channel" + System.currentTimeMillis();
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager
                    .IMPORTANCE_LOW);
            mChannel.setDescription("This is my channel");
            // Configure the notification channel.
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // From O onward the channel's settings decide alerting, so disabling vibration and
            // sound here overrides the setDefaults call on the builder below.
            mChannel.enableVibration(false);
            long[] pattern = {0, 0};
            mChannel.setVibrationPattern(pattern);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending heartbeats are cancelled before the list is cleared.
        remove();
        if (clearingTimeVos != null) {
            clearingTimeVos.clear();
            clearingTimeVos = null;
        }
    }

    public class ClearingTimeServiceBinder extends Binder {
        public ClearingTimeService getService() {
            return ClearingTimeService.this;
        }
    }

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-reads the list on every heartbeat, so entries added or changed since the last
            // pass are picked up.
            clearingTimeVos = ChatApplication.getClearingTimeVos();
            if (clearingTimeVos != null && clearingTimeVos.size() > 0) {
                size = clearingTimeVos.size();

                forClearingTime();
            } else
                mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    //依次按各会话设置的清除时间清理聊天记录
    private void forClearingTime() {
        final ClearingTimeVo clearingTimeVo = clearingTimeVos.get(position);
        // Example: with getTime() of 3600000, the value passed is the instant one hour before now;
        // this same value is reported as clearTime below.
        long time = System.currentTimeMillis() - clearingTimeVo.getTime();
        ChatApplication.instance.getManager();
        MessageDaoUtils.clearingChatHistory(clearingTimeVo.getFrom_id(), clearingTimeVo.getUu_id(), clearingTimeVo.getConversation_type(), time, new MessageDaoUtils.OnClearingChatHistoryListeners() {
            @Override
            public void onSuccess(List<ChatMessage> mDates) {
                // Records when this entry was last cleared and writes the whole list back through
                // ChatApplication.
                clearingTimeVo.setStarTime(System.currentTimeMillis());
                clearingTimeVos.set(position, clearingTimeVo);
                ChatApplication.saveClearingTimeVos(clearingTimeVos);
                ClearingChatVo clearingChatVo = new ClearingChatVo();
                clearingChatVo.setClearing(true);
                clearingChatVo.setFrom_id(clearingTimeVo.getFrom_id());
                clearingChatVo.setUu_id(clearingTimeVo.getUu_id());
                clearingChatVo.setClearTime(time);
                clearingChatVo.setmDates(mDates);
                clearingChatVo.setConversation_type(clearingTimeVo.getConversation_type());
                // Subscribers receive the conversation identity and type, the time value used, and
                // the message list returned by the clear.
                RxBus.get().post(clearingChatVo);
                // Example with 3 entries: positions 0 and 1 advance and recurse, and at position 2
                // the pass ends, position returns to 0 and the heartbeat is rescheduled.
                if (position < size - 1) {
                    position++;
                    forClearingTime();
                } else {
                    position = 0;
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                }
            }

            @Override
            public void onFail() {
                // A failed entry uses the same advance-or-restart step, so one failure does not
                // stall the pass; its start time is left unchanged.
                if (position < size - 1) {
                    position++;
                    forClearingTime();
                } else {
                    position = 0;
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                }
            }
        });
    }

    public void remove() {
        if (mHandler != null) {
            // A null token removes every pending runnable and message on this handler, including
            // the heartbeat.
            mHandler.removeCallbacksAndMessages(null);
        }
        heartBeatStarted = false;
    }
}
