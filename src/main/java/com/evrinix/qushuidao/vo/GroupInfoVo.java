/*
 * Holds the details of one group together with the current user's standing in it: role, group
 * nickname, disturb and auto-clear setting. The group-wide switches is_show_red_price,
 * screenshots_notice and is_protect_member are plain ints, and this bean fixes no meaning for
 * them. It is a plain bean, and no field depends on another.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Group details (chat/group/getGroupInfo).
 */
public class GroupInfoVo implements Serializable {
    private String group_id;
    private String name;
    private String avatar;
    private String group_number;
    /** My nickname in the group. */
    private String group_nick;
    private String notice;
    /** My role: 0 member, 1 admin, 2 owner. */
    private int type;
    /** Auto-clear interval in seconds. */
    private long is_privacy;
    private int disturb;
    /**
     * This is a String here, while MyGroupVo holds member_count as an int. Arithmetic needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String member_count;
    private int is_show_red_price;
    private int screenshots_notice;
    private int is_protect_member;

    public GroupInfoVo() {
    }

    /**
     * The group key in this bean is group_id. MyGroupVo carries both id and group_id, so code that
     * copies between the two beans must map the key field explicitly.
     */
    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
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

    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public String getGroup_nick() {
        return group_nick;
    }

    public void setGroup_nick(String group_nick) {
        this.group_nick = group_nick;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * A fresh instance returns 0, so an unset role reads as an ordinary member, the lowest of the
     * three roles.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * For example, 3600 is one hour. A fresh instance returns 0.
     */
    public long getIs_privacy() {
        return is_privacy;
    }

    public void setIs_privacy(long is_privacy) {
        this.is_privacy = is_privacy;
    }

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public int getIs_show_red_price() {
        return is_show_red_price;
    }

    public void setIs_show_red_price(int is_show_red_price) {
        this.is_show_red_price = is_show_red_price;
    }

    public int getScreenshots_notice() {
        return screenshots_notice;
    }

    public void setScreenshots_notice(int screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }

    public int getIs_protect_member() {
        return is_protect_member;
    }

    public void setIs_protect_member(int is_protect_member) {
        this.is_protect_member = is_protect_member;
    }

}
