/*
 * Holds a red packet to send: the target chat and its type, the packet kind, count, money, note,
 * the exclusive receiver and the payment password. Receiving a packet reuses the class with only
 * red_id set, so every other field stays null and fastjson leaves it out. All values are strings,
 * including number and money.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of chat/red/releaseRed, and of chat/red/receiveRed (red_id only).
 */
public class SendRedRequest implements Serializable {
    private String target_id;
    /** "1" single chat, "2" group. */
    private String target_type;
    /** "1" random, "2" normal, "3" exclusive. */
    private String type;
    /**
     * Packet count, sent as text.
     */
    private String number;
    private String money;
    private String desc;
    /**
     * Receiver for the exclusive type "3"; nothing here stops it from being set for other types.
     */
    private String exclusive_uid;
    /**
     * Payment password that confirms the send.
     */
    private String payment_code;
    /** Only for chat/red/receiveRed. */
    private String red_id;

    public SendRedRequest() {
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExclusive_uid() {
        return exclusive_uid;
    }

    public void setExclusive_uid(String exclusive_uid) {
        this.exclusive_uid = exclusive_uid;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getRed_id() {
        return red_id;
    }

    public void setRed_id(String red_id) {
        this.red_id = red_id;
    }

}
