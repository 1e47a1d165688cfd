package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of common/login/password and common/login/mobile.
 */
public class LoginRequest implements Serializable {
    private String mobile;
    private String password;

    public LoginRequest() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
