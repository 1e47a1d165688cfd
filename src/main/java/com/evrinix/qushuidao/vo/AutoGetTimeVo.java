package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One choice of the group "auto receive red packet" time (common/system/autoGetTimeConfig).
 */
public class AutoGetTimeVo implements Serializable {
    private String title;
    /** Minutes; 0 means off. */
    private int time;

    public AutoGetTimeVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
