package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * My membership state in a group (chat/group_user/getMemberStatus).
 */
public class InviterVo implements Serializable {
    /** 5 when I was invited and have not answered yet. */
    private int status;

    public InviterVo() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
