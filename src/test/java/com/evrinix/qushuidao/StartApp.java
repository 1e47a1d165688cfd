package com.evrinix.qushuidao;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, run by hand (README): launches the app in Robolectric against the server that
 * -Dchat.api_host / -Dchat.web_host name, follows the screens it opens for -Dstart.millis (default
 * 15000) and prints the screen it reaches: the activity and its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.reach(null, Long.getLong("start.millis", 15000L));
        Activity screen = driver.current();
        System.out.println("Screen: " + (screen == null ? "none" : screen.getClass().getName()));
        if (screen != null) {
            for (String text : AppDriver.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            for (String text : AppDriver.visibleTexts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
    }
}
