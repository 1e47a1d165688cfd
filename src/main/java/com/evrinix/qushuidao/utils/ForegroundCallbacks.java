package com.evrinix.qushuidao.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 前后台切换监听
 * <p>
 * Tells listeners when the app as a whole comes to the foreground (its first activity becomes
 * visible) and goes to the background (its last visible activity is stopped). Moving from one
 * activity to another starts the new one before the old one stops, so it is not reported.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks instance;

    /**
     * Started and not yet stopped activities.
     */
    private int startedCount = 0;

    private boolean foreground = false;

    /**
     * The most recently resumed activity.
     */
    private WeakReference<Activity> resumedActivity;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Registers the callbacks on the application once and returns the shared instance.
     */
    public static ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * The instance created by init, or null before init.
     */
    static ForegroundCallbacks get() {
        return instance;
    }

    /**
     * The activity resumed last, while it is still alive.
     */
    Activity getResumedActivity() {
        return resumedActivity == null ? null : resumedActivity.get();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (!foreground) {
            foreground = true;
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Activities started before init are stopped without having been counted.
        if (startedCount > 0)
            startedCount--;
        if (startedCount == 0 && foreground) {
            foreground = false;
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
