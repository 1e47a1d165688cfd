/*
 * Wraps one ID card number for a request. The only constructor takes the number, so the field
 * starts with the value given, which may be null.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

public class IdCardRequest implements Serializable {
    public IdCardRequest(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    private String id_card_number;

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }
}
