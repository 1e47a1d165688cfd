/*
 * Holds the content of a single message: text fields for body, ids and conversation_type, two long
 * values created_at and times, and an is_at_self marker. WebSocketMessageVo nests one under its
 * content field, and its toString relies on this class's toString.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class WebSocketContentVo implements Serializable {
    private String msg_body;
    private String msg_id;
    /**
     * created_at and times are separate longs with no link between them; both read as 0 until set.
     */
    private long created_at;
    private long times;
    private String from_user_id;
    private String conversation_type;
    private String gid;
    /**
     * is_at_self is text rather than a boolean, so any string is stored; it is null until set.
     */
    private String is_at_self;

    @Override
    public String toString() {
        // Lists every field except is_at_self, so two objects differing only in that field print
        // identically; Strings are quoted and the longs print bare.
        return "WebSocketContentVo{" +
                "msg_body='" + msg_body + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", created_at=" + created_at +
                ", times=" + times +
                ", from_user_id='" + from_user_id + '\'' +
                ", conversation_type='" + conversation_type + '\'' +
                ", gid='" + gid + '\'' +
                '}';
    }

    public String getIs_at_self() {
        return is_at_self;
    }

    public void setIs_at_self(String is_at_self) {
        this.is_at_self = is_at_self;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public String getMsg_body() {
        return msg_body;
    }

    public void setMsg_body(String msg_body) {
        this.msg_body = msg_body;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(String conversation_type) {
        this.conversation_type = conversation_type;
    }
}
