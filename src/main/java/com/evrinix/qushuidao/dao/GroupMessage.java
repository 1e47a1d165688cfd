/*
 * Holds one GROUP_MESSAGE row as a mutable bean with a full constructor and an empty one. Every
 * field is a boxed number or a String, so any column can come back as null. GroupMessageDao builds
 * instances through the 13-argument constructor, refreshes them with the setters, and writes them
 * back through the getters. id stays null until the first insert.
 */
package com.evrinix.qushuidao.dao;

/**
 * One group the owner uu_id belongs to, with the owner's role and the group settings kept locally.
 */
public class GroupMessage {

    /**
     * Row key of the table. It is null for a new record, and hasKey then reports it as unsaved.
     * After insert, GroupMessageDao.updateKeyAfterInsert fills it from the row id.
     */
    private Long id;
    /**
     * Together with uu_id, this field is covered by the table's unique index.
     */
    private String group_id;
    private String group_name;
    private String group_head;
    private String uu_id;
    /**
     * The owner's role in the group: 0 member, 1 admin, 2 owner.
     */
    private Integer type;
    /**
     * Auto-clear interval in seconds, 0 when off.
     */
    private Long is_privacy;
    private Integer disturb;
    private Integer member_count;
    /**
     * The group's is_show_red_price setting.
     */
    private Integer is_lookRed;
    private String notice;
    private Integer screenshots_notice;
    private Integer is_protect_member;

    /**
     * Parameter order must match the column indexes 0 to 12, because GroupMessageDao.readEntity
     * passes cursor values by position. group_id, group_name, group_head and uu_id are all
     * Strings, so swapping two of them would still compile but store values in the wrong fields.
     */
    public GroupMessage(Long id, String group_id, String group_name, String group_head, String uu_id, Integer type, Long is_privacy, Integer disturb, Integer member_count, Integer is_lookRed, String notice, Integer screenshots_notice, Integer is_protect_member) {
        this.id = id;
        this.group_id = group_id;
        this.group_name = group_name;
        this.group_head = group_head;
        this.uu_id = uu_id;
        this.type = type;
        this.is_privacy = is_privacy;
        this.disturb = disturb;
        this.member_count = member_count;
        this.is_lookRed = is_lookRed;
        this.notice = notice;
        this.screenshots_notice = screenshots_notice;
        this.is_protect_member = is_protect_member;
    }

    /**
     * Leaves every field null, including id, so the DAO treats the object as not yet stored.
     */
    public GroupMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_head() {
        return this.group_head;
    }

    public void setGroup_head(String group_head) {
        this.group_head = group_head;
    }

    public String getUu_id() {
        return this.uu_id;
    }

    public void setUu_id(String uu_id) {
        this.uu_id = uu_id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns null when the IS_PRIVACY column is NULL; unboxing it to a long without a check
     * throws NullPointerException.
     */
    public Long getIs_privacy() {
        return this.is_privacy;
    }

    public void setIs_privacy(Long is_privacy) {
        this.is_privacy = is_privacy;
    }

    public Integer getDisturb() {
        return this.disturb;
    }

    public void setDisturb(Integer disturb) {
        this.disturb = disturb;
    }

    public Integer getMember_count() {
        return this.member_count;
    }

    public void setMember_count(Integer member_count) {
        this.member_count = member_count;
    }

    public Integer getIs_lookRed() {
        return this.is_lookRed;
    }

    public void setIs_lookRed(Integer is_lookRed) {
        this.is_lookRed = is_lookRed;
    }

    public String getNotice() {
        return this.notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Integer getScreenshots_notice() {
        return this.screenshots_notice;
    }

    public void setScreenshots_notice(Integer screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }

    /**
     * Like the other Integer getters, this returns null for a NULL column, since readEntity maps
     * NULL to null rather than to 0.
     */
    public Integer getIs_protect_member() {
        return this.is_protect_member;
    }

    public void setIs_protect_member(Integer is_protect_member) {
        this.is_protect_member = is_protect_member;
    }

}
