/*
 * Holds one choice as a key and value pair of Strings. The value stays as text, so any numeric use
 * needs parsing first.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One choice of the red packet limit time (common/system/getRedLimitConfig).
 */
public class LimitVo implements Serializable {
    /** Label. */
    private String key;
    private String value;

    public LimitVo() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
