package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of common/login/wx and common/login/ali.
 */
public class WxLoginRequest implements Serializable {
    /** WeChat auth code, or Alipay auth_code. */
    private String code;

    public WxLoginRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
