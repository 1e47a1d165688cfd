package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of chat/group/setGroupInfo, setGroupNotice and chat/group_user/setUserNote. Also handed back to
 * the group settings screen and posted on RxBus to report a group change.
 */
public class UpdateGroupInfoRequest implements Serializable {
    private String gid;
    private String name;
    private String avatar;
    private String notice;
    /** My nickname in the group (setUserNote). */
    private String note;
    private String uid;
    /** What changed, for the screen that receives it back: 1 name or my group nickname, 3 notice. */
    private int type;
    /** Set on the RxBus event when the group is gone. */
    private boolean is_deleted_group;

    public UpdateGroupInfoRequest() {
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIs_deleted_group() {
        return is_deleted_group;
    }

    public void setIs_deleted_group(boolean is_deleted_group) {
        this.is_deleted_group = is_deleted_group;
    }

}
