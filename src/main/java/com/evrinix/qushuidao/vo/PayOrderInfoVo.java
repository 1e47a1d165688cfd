package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Result of api/userAccount/recharge.
 */
public class PayOrderInfoVo implements Serializable {
    /** Alipay order string, or the WeChat pay parameters as JSON text. */
    private String payInfo;

    public PayOrderInfoVo() {
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

}
