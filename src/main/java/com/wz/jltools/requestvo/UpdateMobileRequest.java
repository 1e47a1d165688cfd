/*
 * Holds the new mobile number and the SMS code that goes with it for the change-mobile call; both
 * are filled by setters.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of api/user/setting/editMobile.
 */
public class UpdateMobileRequest implements Serializable {
    private String mobile;
    /** SMS code. */
    private String code;

    public UpdateMobileRequest() {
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

}
