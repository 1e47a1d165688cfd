/*
 * Checks the first launch path against the server that AppDriver starts once for the class: from
 * the launcher, through the welcome screen, to the login screen. It asserts that the theme color
 * was taken from the server, then waits for the login option list to fill.
 */
package com.evrinix.qushuidao;

import android.support.v7.widget.RecyclerView;

import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** Launcher → welcome (config and theme from the server) → the login screen with the configured options. */
    @Test
    public void launcherReachesLoginWithTheConfiguredOptions() {
        AppDriver driver = new AppDriver();
        driver.launch();
        WXEntryActivity login = driver.reach(WXEntryActivity.class, 20000);
        assertNotNull("the login screen opens", login);
        assertEquals("#538ef4", ThemeColor.chat_538ef4);
        // The option list fills asynchronously, so its count is polled for up to 5 seconds rather
        // than read once; three rows correspond to the configured login values.
        RecyclerView types = login.findViewById(R.id.rv);
        // app_login_config "1,2,4": phone, WeChat and Alipay
        assertTrue(AppDriver.until(() -> types.getAdapter().getItemCount() == 3, 5000));
    }
}
