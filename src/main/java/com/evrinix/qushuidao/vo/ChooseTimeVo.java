/*
 * Picker item bean: the three-argument constructor builds a preset choice, and the setters change
 * it in place.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One choice in the group time picker.
 */
public class ChooseTimeVo implements Serializable {
    /** Label shown, e.g. "10分钟". */
    private String time;
    /** Value in seconds, e.g. "600". */
    private String seconds;
    /**
     * Selection flag; nothing here keeps only one item chosen, so that is left to whoever holds
     * the list.
     */
    private boolean choose;

    public ChooseTimeVo() {
    }

    public ChooseTimeVo(String time, String seconds, boolean choose) {
        this.time = time;
        this.seconds = seconds;
        this.choose = choose;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * seconds stays a String, so callers must parse it before doing arithmetic, for example "600"
     * to 600.
     */
    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}
