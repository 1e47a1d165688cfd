/*
 * Reports the outcome of one sent message as a status code, together with the msg_id it belongs
 * to.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * RxBus event: the outcome of sending a message.
 */
public class SendMessageStatus implements Serializable {
    /** 1 sent, 2 failed. */
    private int status;
    /**
     * Tells which message the status is for, so a receiver can match it to the message it sent.
     */
    private String msg_id;

    public SendMessageStatus(int status, String msg_id) {
        this.status = status;
        this.msg_id = msg_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

}
