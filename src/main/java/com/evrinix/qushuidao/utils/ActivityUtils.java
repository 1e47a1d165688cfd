package com.evrinix.qushuidao.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.evrinix.qushuidao.ChatApplication;

import java.util.List;

/**
 * The app's own task stack, as ActivityManager reports it.
 * <p>
 * Where ActivityManager lists no task (a host that runs activities without system tasks), the top
 * activity is the one ForegroundCallbacks saw resumed last.
 */
public class ActivityUtils {

    /**
     * The component of the activity on top of the app's current task, as
     * ComponentName.toString() gives it ("ComponentInfo{package/class}"), so callers can test it
     * with contains("ChatGroupMessageActivity"). An empty string when the app has no task.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            if (topActivity != null)
                return topActivity.toString();
        }
        ForegroundCallbacks foregroundCallbacks = ForegroundCallbacks.get();
        if (foregroundCallbacks != null) {
            Activity activity = foregroundCallbacks.getResumedActivity();
            if (activity != null)
                return activity.getComponentName().toString();
        }
        return "";
    }

    /**
     * Finishes every activity of the app by closing all of its tasks.
     */
    public static void finishAllActivities() {
        ActivityManager manager = (ActivityManager) ChatApplication.instance.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
        for (ActivityManager.AppTask appTask : appTasks) {
            appTask.finishAndRemoveTask();
        }
    }
}
