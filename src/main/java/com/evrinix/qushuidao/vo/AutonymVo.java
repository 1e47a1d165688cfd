package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Whether the user has passed the real-name check.
 */
public class AutonymVo implements Serializable {
    private boolean is_autonym;

    public AutonymVo() {
    }

    public boolean isIs_autonym() {
        return is_autonym;
    }

    public void setIs_autonym(boolean is_autonym) {
        this.is_autonym = is_autonym;
    }

}
