/*
 * Holds one muted group member: id, head, nickname, group nickname and the time the mute ends. It
 * is a plain bean, and every field is null or 0 until it is set.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One muted member of a group (chat/group_user/getBannedList).
 */
public class GroupAdminVo implements Serializable {
    private String id;
    private String head;
    private String nickname;
    private String group_nick;
    /** End of the mute, in seconds. */
    private long banned_time;

    public GroupAdminVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGroup_nick() {
        return group_nick;
    }

    public void setGroup_nick(String group_nick) {
        this.group_nick = group_nick;
    }

    /**
     * This value is in seconds, unlike GroupFriendVo.is_banned, which is in milliseconds. Multiply
     * it by 1000 before comparing it with System.currentTimeMillis(): 90 becomes 90000.
     */
    public long getBanned_time() {
        return banned_time;
    }

    public void setBanned_time(long banned_time) {
        this.banned_time = banned_time;
    }

}
