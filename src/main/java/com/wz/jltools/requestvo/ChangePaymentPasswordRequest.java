/*
 * Holds a payment code change request in one of two modes, chosen by the constructor. Type "2"
 * carries the old payment code, and type "1" carries a verification code plus an ID card number.
 * The fields of the mode not chosen stay null.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

public class ChangePaymentPasswordRequest implements Serializable {
    private String payment_code;
    private String type;
    private String code;
    private String old_payment_code;
    private String id_card_number;

    /**
     * Sets type "2" and leaves code and id_card_number null.
     */
    public ChangePaymentPasswordRequest(String payment_code, String old_payment_code) {
        this.payment_code = payment_code;
        this.type = "2";
        this.old_payment_code = old_payment_code;
    }

    /**
     * Sets type "1" and leaves old_payment_code null.
     */
    public ChangePaymentPasswordRequest(String payment_code, String code, String id_card_number) {
        this.payment_code = payment_code;
        this.type = "1";
        this.code = code;
        this.id_card_number = id_card_number;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getType() {
        return type;
    }

    /**
     * Changing the type after construction does not clear or fill the other mode's fields.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOld_payment_code() {
        return old_payment_code;
    }

    public void setOld_payment_code(String old_payment_code) {
        this.old_payment_code = old_payment_code;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }
}
