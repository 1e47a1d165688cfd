/*
 * Pairs an action string with a SendMsgDataVo payload; both start null and are stored and returned
 * by reference without checks.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class SendMessageVo implements Serializable {
    private String action;
    private SendMsgDataVo data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public SendMsgDataVo getData() {
        return data;
    }

    public void setData(SendMsgDataVo data) {
        this.data = data;
    }
}
