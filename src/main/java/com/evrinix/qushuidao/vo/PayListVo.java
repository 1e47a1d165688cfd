/*
 * Describes one pay-sheet row as a label, a drawable resource and a type code, built in code
 * through the three-argument constructor.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One payment method of the pay sheet.
 */
public class PayListVo implements Serializable {
    /** Name shown. */
    private String way;
    /** Drawable resource. */
    private int icon;
    /** "1" Alipay, "2" WeChat, "3" balance/card. */
    private String type;

    public PayListVo() {
    }

    public PayListVo(String way, int icon, String type) {
        this.way = way;
        this.icon = icon;
        this.type = type;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * This is a String code, so match it with "1".equals(type). Using == compares references and
     * can fail for equal text.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
