/*
 * Pairs an action string with a SendReadInfoVo payload; both fields start null and the accessors
 * pass references through unchanged.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class SendReadVo implements Serializable {
    private String action;
    private SendReadInfoVo data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public SendReadInfoVo getData() {
        return data;
    }

    public void setData(SendReadInfoVo data) {
        this.data = data;
    }
}
