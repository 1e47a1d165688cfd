package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Red packet state as read by the single chat (chat/red/getRedStatus).
 */
public class GetRedStatusVo implements Serializable {
    private int code;
    private String message;
    /** "0" when the packet can still be opened. */
    private String status;
    /** The red packet asked about (set by the client). */
    private String to_red_id;
    /** Sender name (set by the client). */
    private String from_name;
    /** Sender head (set by the client). */
    private String from_head_url;

    public GetRedStatusVo() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTo_red_id() {
        return to_red_id;
    }

    public void setTo_red_id(String to_red_id) {
        this.to_red_id = to_red_id;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getFrom_head_url() {
        return from_head_url;
    }

    public void setFrom_head_url(String from_head_url) {
        this.from_head_url = from_head_url;
    }

}
