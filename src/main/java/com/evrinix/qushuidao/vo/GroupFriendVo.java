/*
 * Holds one entry of a group member grid: member identity, role, mute end and medal flag, plus the
 * client-side manage and is_mine values. It is a plain bean, and no method reads another field.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One member of a group (chat/group_user/getGroupUserList).
 */
public class GroupFriendVo implements Serializable {
    private String id;
    private String nickname;
    private String head;
    private String group_nick;
    /** 0 member, 1 admin, 2 owner. */
    private int type;
    /** End of the mute in milliseconds, 0 when not muted. */
    private long is_banned;
    private int is_has_medal;
    /** Set by the client on the add (1) and remove (2) items of the member grid. */
    private int manage;
    /**
     * This is false until it is set, and nothing in this bean sets it.
     */
    private boolean is_mine;

    public GroupFriendVo() {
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

    public String getGroup_nick() {
        return group_nick;
    }

    public void setGroup_nick(String group_nick) {
        this.group_nick = group_nick;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The field is a long because millisecond times go past the int limit of 2147483647. A value
     * greater than System.currentTimeMillis() means the mute has not ended yet.
     */
    public long getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(long is_banned) {
        this.is_banned = is_banned;
    }

    public int getIs_has_medal() {
        return is_has_medal;
    }

    public void setIs_has_medal(int is_has_medal) {
        this.is_has_medal = is_has_medal;
    }

    /**
     * A fresh instance returns 0, which marks a real member rather than an add or remove item.
     */
    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public boolean isIs_mine() {
        return is_mine;
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

}
