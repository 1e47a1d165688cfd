/*
 * Wraps one RedInfoVo reference under red_info, null until set, with plain accessors.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class SendRedVo implements Serializable {
    private RedInfoVo red_info;

    public RedInfoVo getRed_info() {
        return red_info;
    }

    public void setRed_info(RedInfoVo red_info) {
        this.red_info = red_info;
    }
}
