/*
 * Holds one group for lists, creation results and WebSocket bodies, so a single bean carries
 * fields that different sources fill. Because one bean serves several sources, any field may be
 * unset for a given source. A caller reading the group key must check both id and group_id. It is
 * a plain bean with no logic, and unset fields keep the Java defaults of null, 0 or false.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * A group as listed by chat/group/getGroupList and createGroup, and the group_info/params of WebSocket bodies.
 */
public class MyGroupVo implements Serializable {
    /** The group id (group list). */
    private String id;
    /**
     * This is the second group key beside id. A reader wanting the key should fall back to the
     * other field when one is null; a fresh instance has both null.
     */
    private String group_id;
    private String name;
    private String avatar;
    private String notice;
    /** My role: 0 member, 1 admin, 2 owner; -1 marks the client-side footer item. */
    private int type;
    /** Role of the sender (WebSocket group_info). */
    private int userType;
    private long is_privacy;
    private int disturb;
    /**
     * This is an int here, whereas GroupInfoVo keeps member_count as a String.
     */
    private int member_count;
    private int is_show_red_price;
    private int screenshots_notice;
    private int is_protect_member;
    /** Seconds. */
    private long created_at;

    public MyGroupVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * The value -1 is not a role, so code must skip that item before treating type as 0, 1 or 2. A
     * fresh instance returns 0, an ordinary member.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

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

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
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

    /**
     * The value is in seconds, so java.util.Date and System.currentTimeMillis() need it multiplied
     * by 1000: 90 becomes 90000 ms.
     */
    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

}
