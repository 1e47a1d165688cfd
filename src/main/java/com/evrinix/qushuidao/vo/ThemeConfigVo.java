/*
 * Wraps one ThemeConfigInfoVo under info; it is null until set and returned by reference.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class ThemeConfigVo implements Serializable {
    private ThemeConfigInfoVo info;

    public ThemeConfigInfoVo getInfo() {
        return info;
    }

    public void setInfo(ThemeConfigInfoVo info) {
        this.info = info;
    }
}
