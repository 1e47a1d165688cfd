package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One entry of an ack.message body: the times and msg_id of a received frame.
 */
public class AcceptVo implements Serializable {
    private long times;
    private String msg_id;

    public AcceptVo() {
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

}
