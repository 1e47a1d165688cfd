package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * RxBus event and cached state: number of pending friend requests.
 */
public class ApplyFriend implements Serializable {
    /** Friend requests not yet handled. */
    private int number;

    public ApplyFriend() {
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
