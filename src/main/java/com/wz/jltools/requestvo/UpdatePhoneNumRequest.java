/*
 * Holds a password reset: mobile, SMS code and new password. Despite the class name, its fields
 * match the forgot-password call and carry no separate new phone number.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of api/user/setting/forgetPassword.
 */
public class UpdatePhoneNumRequest implements Serializable {
    private String mobile;
    /** SMS code. */
    private String code;
    /** The new password. */
    private String password;

    public UpdatePhoneNumRequest() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
