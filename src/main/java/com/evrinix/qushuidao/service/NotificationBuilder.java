/*
 * Builds a notification on one fixed channel id and creates that channel on API 26 and later when
 * it is missing. The constructor caches the context and the system NotificationManager.
 * buildNotification checks for the channel and creates it before building, so the channel exists
 * before the notification is returned.
 */
package com.evrinix.qushuidao.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evrinix.qushuidao.R;

/**
 * NotificationBuilder is used to create Notifications that are used across the app.
 */
public class NotificationBuilder {

    /**
     * Unique id for the foreground service notification.
     */
    public static final int NOTIFICATION_ID = 54880;

    /**
     * A fixed id lets the channel be created once and then found on later builds.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "com.demo.CHANNEL_ID";

    private final Context mContext;
    private final NotificationManager mNotificationManager;

    public NotificationBuilder(Context context) {
        mContext = context;
        mNotificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Build a {@link Notification} on the app's notification channel.
     */
    public Notification buildNotification() {

        // Checking first keeps createNotificationChannel from running again once the channel
        // exists.
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel();
        }

        return new NotificationCompat
                .Builder(mContext, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(R.string.app_name + "")
                .setContentTitle("")
                .setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .build();
    }

    /**
     * TargetApi only silences lint, so callers must ensure API 26 or later, as
     * shouldCreateNowPlayingChannel does.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private boolean nowPlayingChannelExists() {
        return mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) != null;
    }

    private boolean shouldCreateNowPlayingChannel() {
        // The short-circuit keeps getNotificationChannel, which needs API 26, from running on
        // older devices.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !nowPlayingChannelExists();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNowPlayingChannel() {
        // IMPORTANCE_LOW shows the notification without sound.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "通知", importance);
        channel.setDescription("通知开启");

        mNotificationManager.createNotificationChannel(channel);
    }
}
