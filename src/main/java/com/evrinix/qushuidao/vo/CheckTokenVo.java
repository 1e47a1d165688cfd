package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Result of common/system/checkToken: false when the token is no longer valid.
 */
public class CheckTokenVo implements Serializable {
    private boolean status;

    public CheckTokenVo() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
