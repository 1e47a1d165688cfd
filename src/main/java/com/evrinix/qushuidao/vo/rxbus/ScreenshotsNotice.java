/*
 * Serializable holder for one int screenshots_notice value. The constructor sets it and the setter
 * can change it; the code puts no limits on the value.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * 注释：截图通知
 */

public class ScreenshotsNotice implements Serializable {
   private int screenshots_notice;

    public ScreenshotsNotice(int screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }

    public int getScreenshots_notice() {
        return screenshots_notice;
    }

    public void setScreenshots_notice(int screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }
}
