/*
 * Holds an int success value, a message id and a conversation type. The constructor sets them
 * together and setters can change each one. These are the first three fields of
 * AcceptWithdrawMessage, without from_id and uu_id.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * 注释：接收撤回回复通知
 */
public class WithdrawMessage implements Serializable {
    private int success;
    private String msg_id;
    private String conversation_type;

    /**
     * Argument order matches AcceptWithdrawMessage's first three parameters.
     */
    public WithdrawMessage(int success, String msg_id, String conversation_type) {
        this.success = success;
        this.msg_id = msg_id;
        this.conversation_type = conversation_type;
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
