// Stand-in for com.blankj.utilcode.util.ActivityUtils (AndroidUtilCode 1.x; the served 1.30.7 is
// AndroidX-based), with the member the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Finishes every activity of the app that is alive. */
    public static void finishAllActivities() {
        for (Activity activity : AppState.activities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
