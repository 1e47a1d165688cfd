/*
 * Serializable holder for a single is_look_red flag. The constructor sets it and the setter can
 * change it later.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

public class UpdateRedVo implements Serializable {
   private boolean is_look_red;

    public UpdateRedVo(boolean is_look_red) {
        this.is_look_red = is_look_red;
    }

    public boolean isIs_look_red() {
        return is_look_red;
    }

    public void setIs_look_red(boolean is_look_red) {
        this.is_look_red = is_look_red;
    }
}
