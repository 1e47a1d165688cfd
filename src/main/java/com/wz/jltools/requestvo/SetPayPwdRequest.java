/*
 * Holds one payment code for setting a payment password. The sole constructor takes the code, and
 * the setter can replace it later.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

public class SetPayPwdRequest implements Serializable {
    public SetPayPwdRequest(String payment_code) {
        this.payment_code = payment_code;
    }

    private String payment_code;

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }
}
