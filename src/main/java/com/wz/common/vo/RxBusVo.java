/*
 * Mutable serializable value object that groups string ids (from_id, uu_id), a conversation type,
 * a message, a mobile number and a note with an int is_black value and two boolean flags; every
 * field is read and replaced only through its own getter and setter.
 */
package com.wz.common.vo;

import java.io.Serializable;

public class RxBusVo implements Serializable {

    private String from_id;
    private String uu_id;
    private String conversation_type;
    private String message;
    /**
     * An int rather than a boolean, so callers compare numeric values here.
     */
    private int is_black;
    private boolean is_out_login;
    private String mobile;
    //备注
    private String note;
    private boolean close;

    /**
     * Leaves every field at its Java default: the strings are null, is_black is 0, and both
     * booleans are false.
     */
    public RxBusVo() {
    }

    /**
     * Sets only close; all other fields keep their defaults, so a receiver reading from_id or
     * message from such an instance gets null.
     */
    public RxBusVo(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public boolean isIs_out_login() {
        return is_out_login;
    }

    public void setIs_out_login(boolean is_out_login) {
        this.is_out_login = is_out_login;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
