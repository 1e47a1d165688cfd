/*
 * Holds one preset as two Strings: key for display, and value as text that needs parsing before
 * any arithmetic.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One preset top-up amount.
 */
public class RechargeMoneyDTO implements Serializable {
    /** Amount shown. */
    private String key;
    private String value;

    public RechargeMoneyDTO() {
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
