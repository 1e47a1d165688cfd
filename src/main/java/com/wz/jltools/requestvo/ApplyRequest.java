/*
 * Holds the fields of the real-name check request; fastjson takes its JSON keys from the getter
 * names, so real_name, identity_card and payment_code keep their underscores on the wire.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of api/autonym/apply (real-name check).
 */
public class ApplyRequest implements Serializable {
    private String real_name;
    private String identity_card;
    /** The payment password chosen with the real-name check. */
    private String payment_code;

    /**
     * All three values are fixed at construction, and none is checked here for null or format.
     */
    public ApplyRequest(String real_name, String identity_card, String payment_code) {
        this.real_name = real_name;
        this.identity_card = identity_card;
        this.payment_code = payment_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

}
