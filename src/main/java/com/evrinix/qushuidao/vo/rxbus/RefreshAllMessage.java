/*
 * Serializable holder for a single is_refresh flag. The constructor sets it and the setter can
 * change it later.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

public class RefreshAllMessage implements Serializable {
   private boolean is_refresh;

    public RefreshAllMessage(boolean is_refresh) {
        this.is_refresh = is_refresh;
    }

    public boolean isIs_refresh() {
        return is_refresh;
    }

    public void setIs_refresh(boolean is_refresh) {
        this.is_refresh = is_refresh;
    }
}
