/*
 * Holds a friend's note and phone number for the friend-config call, keyed by fid. All three
 * values are fixed at construction and serialized under their getter names.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of chat/firend/editFriendConfig for the note and phone of a friend.
 */
public class SettingFriendInfoRequest implements Serializable {
    private String fid;
    private String note;
    private String mobile;

    /**
     * A null note or mobile is left out of the JSON by fastjson rather than sent as null.
     */
    public SettingFriendInfoRequest(String fid, String note, String mobile) {
        this.fid = fid;
        this.note = note;
        this.mobile = mobile;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
