/*
 * Plain bean with a no-argument constructor and a getter and setter for each field, so a JSON
 * mapper can fill it; it holds no logic and checks nothing, so any field absent from the JSON
 * stays null.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * JSON carried in the extras of a group.retract.message frame.
 */
public class AtWithdrawMessageVo implements Serializable {
    private String msg_type;
    private String message;
    /**
     * extras is held as a plain String, so any nested JSON inside it must be parsed by the caller.
     */
    private String extras;
    /** Id of the message being withdrawn. */
    private String msg_id;

    public AtWithdrawMessageVo() {
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

}
