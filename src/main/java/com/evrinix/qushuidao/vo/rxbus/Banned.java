/*
 * Serializable holder for one is_banned value. It is stored as a long, not a boolean, and the code
 * puts no range on it.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

public class Banned implements Serializable {
    private long is_banned;

    public Banned(long is_banned) {
        this.is_banned = is_banned;
    }

    public long getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(long is_banned) {
        this.is_banned = is_banned;
    }
}
