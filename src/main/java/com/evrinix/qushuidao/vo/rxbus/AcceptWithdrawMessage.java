/*
 * Carries the outcome of a withdraw reply as five values: an int success value, the message id,
 * the conversation type, and the from_id and uu_id strings. The constructor sets all five, and
 * getters and setters read or replace each one. It is Serializable, so an instance can go anywhere
 * a serialized object is needed.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * 注释：接收撤回回复通知
 */
public class AcceptWithdrawMessage implements Serializable {
    private int success;
    private String msg_id;
    private String conversation_type;

    /**
     * Arguments come in the order success, msg_id, conversation_type, from_id, uu_id. The last two
     * fields are declared below this constructor but are still assigned here.
     */
    public AcceptWithdrawMessage(int success, String msg_id, String conversation_type, String from_id,String uu_id) {
        this.success = success;
        this.msg_id = msg_id;
        this.conversation_type = conversation_type;
        this.from_id = from_id;
        this.uu_id = uu_id;
    }

    private String from_id;
    private String uu_id;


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

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
