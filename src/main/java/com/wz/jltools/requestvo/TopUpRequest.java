/*
 * Holds a top-up request: the amount as text and the payment type code "1" to "3", both fixed at
 * construction.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of api/userAccount/recharge.
 */
public class TopUpRequest implements Serializable {
    private String money;
    /** "1" Alipay, "2" WeChat, "3" card. */
    private String type;

    /**
     * Neither value is checked here, so an unknown type code is sent as given.
     */
    public TopUpRequest(String money, String type) {
        this.money = money;
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
