/*
 * One body serves two logins: password login fills mobile and password, and SMS login fills mobile
 * and code. The unused field stays null, and fastjson leaves it out of the JSON.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of common/login/password {mobile, password} and common/login/mobile {mobile, code}.
 */
public class LoginRequest implements Serializable {
    private String mobile;
    private String password;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
