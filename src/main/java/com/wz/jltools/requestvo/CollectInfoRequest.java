package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * A scanned collect code, and the body of api/gathering (pay to it).
 */
public class CollectInfoRequest implements Serializable {
    /** The payee, read from the collect QR code. */
    private String uId;
    /** Fixed amount of the code, or the amount typed by the payer. */
    private String money;
    private String payment_code;

    public CollectInfoRequest() {
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

}
