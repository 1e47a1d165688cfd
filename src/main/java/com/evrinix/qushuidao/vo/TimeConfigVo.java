package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One auto-clear interval (chat/groupConfig/getGroupTimeConfig).
 */
public class TimeConfigVo implements Serializable {
    private String title;
    /** Seconds from the server; the client stores milliseconds. */
    private long time;

    public TimeConfigVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
