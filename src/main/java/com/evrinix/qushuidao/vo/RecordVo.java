/*
 * Holds one received payment: when it happened, who paid, and the amount.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One payment received through my collect code.
 */
public class RecordVo implements Serializable {
    /**
     * This is a long, wide enough for millisecond times beyond the int limit of 2147483647.
     */
    private long created_at;
    private String head;
    private String nickname;
    /**
     * The amount is text. new BigDecimal(money) keeps decimals exact, but it throws
     * NullPointerException when money is null.
     */
    private String money;

    public RecordVo() {
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

}
