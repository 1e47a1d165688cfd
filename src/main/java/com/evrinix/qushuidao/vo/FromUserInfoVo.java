package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * User info carried in WebSocket message bodies (from_user_info, userinfo, admininfo, admin_info).
 */
public class FromUserInfoVo implements Serializable {
    private String id;
    private String nickname;
    private String head;
    /** My note for this user, may be blank. */
    private String note;

    public FromUserInfoVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
