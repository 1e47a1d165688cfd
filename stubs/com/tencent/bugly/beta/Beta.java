// Stand-in for Tencent Bugly's upgrade module (Beta): there is no upgrade server, so a check always
// finds that the installed version is the newest and says so, as the real manual check does.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {

    public static boolean autoCheckUpgrade = true;

    public static void checkAppUpgrade() {
        if (Bugly.getContext() != null) {
            Toast.makeText(Bugly.getContext(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
