/*
 * Holds a friend application: target id, application message, note and source, all as strings. The
 * constructor sets every field, and bean accessors read or change them afterwards.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

public class AddFriendRequest implements Serializable {

    /**
     * fid : 6
     * apply_desc : 你好
     * source : qqh
     */

    private String fid;
    private String apply_desc;
    private String note;
    private String source;

    /**
     * No argument is checked, so any field may end up null.
     */
    public AddFriendRequest(String fid, String apply_desc, String note, String source) {
        this.fid = fid;
        this.apply_desc = apply_desc;
        this.note = note;
        this.source = source;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getApply_desc() {
        return apply_desc;
    }

    public void setApply_desc(String apply_desc) {
        this.apply_desc = apply_desc;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
