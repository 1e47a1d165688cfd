// Part of the AndroidUtilCode stand-in: finds the application and its live activities without an
// init call, through the framework's ActivityThread (reflection, as the class is hidden).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AppState {

    private AppState() {
    }

    static Application application() {
        try {
            Class<?> type = Class.forName("android.app.ActivityThread");
            return (Application) type.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot find the application", e);
        }
    }

    /** The activities the ActivityThread holds, that is all live activities of the app. */
    static List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> type = Class.forName("android.app.ActivityThread");
            Object thread = type.getMethod("currentActivityThread").invoke(null);
            Field field = type.getDeclaredField("mActivities");
            field.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) field.get(thread);
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null) {
                    list.add(activity);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot list the activities", e);
        }
        return list;
    }
}
