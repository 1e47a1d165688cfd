package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * RxBus event: the admins of a group changed.
 */
public class UpdateAdmin implements Serializable {
    /** 1 one admin removed (uid), 2 admins set (uids), 3 ownership moved to uid. */
    private int type;
    private String uid;
    private String[] uids;

    public UpdateAdmin() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String[] getUids() {
        return uids;
    }

    public void setUids(String[] uids) {
        this.uids = uids;
    }

}
