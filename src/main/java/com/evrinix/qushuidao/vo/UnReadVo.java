/*
 * Holds four String values, conversation_type, from_id, uu_id and msgIds, each null until set and
 * passed through plain accessors unchanged.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class UnReadVo implements Serializable {
    private String conversation_type;
    private String from_id;
    private String uu_id;
    /**
     * Held as a single String rather than a collection; this class does no splitting or joining of
     * its content.
     */
    private String msgIds;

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

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }
}
