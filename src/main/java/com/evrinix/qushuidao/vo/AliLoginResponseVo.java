package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Result of common/login/getAliLoginParams.
 */
public class AliLoginResponseVo implements Serializable {
    /** Alipay auth info string handed to the Alipay SDK. */
    private String params;

    public AliLoginResponseVo() {
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

}
