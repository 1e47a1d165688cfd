/*
 * Groups the fields of one outgoing payload: a list of AcceptVo entries, a numeric times value and
 * nine String fields. Every accessor stores or returns the value as given, with no validation or
 * copying.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;
import java.util.List;

public class SendMsgDataVo implements Serializable {
    /**
     * The list is kept by reference, so additions a caller makes after setBody show up here; it is
     * null until set.
     */
    private List<AcceptVo> body;
    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    private long times;
    /**
     * Held as text rather than a boolean, so any string is accepted and null means it was never
     * set.
     */
    private String is_all;
    private String ats;
    private String gid;
    private String target_id;
    private String msg_id;
    private String msg_type;
    private String content;
    private String extras;

    public List<AcceptVo> getBody() {
        return body;
    }

    public void setBody(List<AcceptVo> body) {
        this.body = body;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public String getIs_all() {
        return is_all;
    }

    public void setIs_all(String is_all) {
        this.is_all = is_all;
    }

    public String getAts() {
        return ats;
    }

    public void setAts(String ats) {
        this.ats = ats;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
