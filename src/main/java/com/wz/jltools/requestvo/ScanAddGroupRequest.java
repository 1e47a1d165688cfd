package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * A scanned group QR code, and the body of chat/group_user/joinGroupByQrcode.
 */
public class ScanAddGroupRequest implements Serializable {
    private String gid;
    /** The member who shared the group QR code. */
    private String uid;

    public ScanAddGroupRequest() {
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
