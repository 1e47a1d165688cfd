// Stand-in for Tencent Bugly's entry point (com.tencent.bugly:crashreport_upgrade): the served SDK's
// obfuscated classes fail bytecode verification under Robolectric. Crash reporting is a remote
// service: init only keeps the context for the upgrade check (Beta).
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    static Context context;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
