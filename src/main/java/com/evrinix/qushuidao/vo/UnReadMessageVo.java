/*
 * Holds an unread flag and an unread count, defaulting to false and 0.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class UnReadMessageVo implements Serializable {
    private boolean isUnRead;
    private int unreadNumber;

    /**
     * Accessors isUnRead and setUnRead make bean introspection name the property unRead, not the
     * field's own name isUnRead.
     */
    public boolean isUnRead() {
        return isUnRead;
    }

    public void setUnRead(boolean unRead) {
        isUnRead = unRead;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }
}
