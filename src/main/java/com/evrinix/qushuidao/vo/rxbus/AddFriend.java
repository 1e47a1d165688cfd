/*
 * Serializable holder for a single is_add_friend flag. The constructor sets it and the setter can
 * change it afterwards.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

public class AddFriend implements Serializable {
    private boolean is_add_friend;

    public AddFriend(boolean is_add_friend) {
        this.is_add_friend = is_add_friend;
    }

    public boolean isIs_add_friend() {
        return is_add_friend;
    }

    public void setIs_add_friend(boolean is_add_friend) {
        this.is_add_friend = is_add_friend;
    }
}
