/*
 * Password body shared by three calls. The set-password and payment-code checks fill only
 * password, while changing the password also fills old_password.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of the password calls: setPassowrd and verifyPaymentCode (password), editPassowrd (old_password, password).
 */
public class PwdRequest implements Serializable {
    private String password;
    private String old_password;

    public PwdRequest() {
    }

    /**
     * Covers the single-password case; old_password stays null and is omitted from the JSON.
     */
    public PwdRequest(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

}
