/*
 * Holds the two answers a caller needs before opening a red packet: its status code and whether it
 * has been received.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Red packet state (chat/red/getRedStatus).
 */
public class RedStatusVo implements Serializable {
    /** "1" when the packet can be opened. */
    private String status;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean is_receive;

    public RedStatusVo() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

}
