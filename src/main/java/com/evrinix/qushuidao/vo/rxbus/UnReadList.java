/*
 * Holds three strings: from_id, uu_id and conversation_type. The constructor sets them together
 * and each has its own getter and setter. None are checked, so null or blank values pass through
 * unchanged.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * 注释：未读列表
 */
public class UnReadList implements Serializable {
    private String from_id;
    private String uu_id;
    private String conversation_type;

    /**
     * Argument order is from_id, uu_id, conversation_type. This differs from
     * AcceptWithdrawMessage, where conversation_type comes before the other two.
     */
    public UnReadList(String from_id, String uu_id, String conversation_type) {
        this.from_id = from_id;
        this.uu_id = uu_id;
        this.conversation_type = conversation_type;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getUu_id() {
        return uu_id;
    }

    public void setUu_id(String uu_id) {
        this.uu_id = uu_id;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }
}
