/*
 * Serializable holder for a single is_top flag. The constructor sets it and the setter can change
 * it later.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

public class MessageTop implements Serializable {
  private boolean is_top;

    public MessageTop(boolean is_top) {
        this.is_top = is_top;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }
}
