/*
 * Wraps a single target_id String, null until set, which SendReadVo holds as its data payload.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class SendReadInfoVo implements Serializable {
    private String target_id;

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
}
