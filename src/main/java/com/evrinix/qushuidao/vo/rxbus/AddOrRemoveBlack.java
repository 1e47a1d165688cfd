package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

/**
 * RxBus event: a friend blocked or unblocked me (WebSocket 10010).
 */
public class AddOrRemoveBlack implements Serializable {
    /** 1 when blocked, 0 when unblocked. */
    private int is_black;
    /** The friend concerned. */
    private String fid;

    public AddOrRemoveBlack(int is_black, String fid) {
        this.is_black = is_black;
        this.fid = fid;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

}
