/*
 * A mutable holder for one friend record: three strings describing the friend, four int flags,
 * uu_id and a note. It has a constructor that sets every field at once and plain getters and
 * setters, with no checks or derived values.
 */
package com.evrinix.qushuidao.dao;

public class MyFriendList {
    private String friend_id;
    private String friend_name;
    private String friend_head;
    private int screenshots_notice;
    private int is_black;
    private int disturb;
    private int is_privacy;
    private String uu_id;
    private String note;
    /**
     * Each argument is stored as given. Nulls are kept as null, and the int flags accept any
     * value, not just 0 or 1.
     */
    public MyFriendList(String friend_id, String friend_name, String friend_head,
            int screenshots_notice, int is_black, int disturb, int is_privacy,
            String uu_id, String note) {
        this.friend_id = friend_id;
        this.friend_name = friend_name;
        this.friend_head = friend_head;
        this.screenshots_notice = screenshots_notice;
        this.is_black = is_black;
        this.disturb = disturb;
        this.is_privacy = is_privacy;
        this.uu_id = uu_id;
        this.note = note;
    }
    /**
     * The no-argument constructor leaves the String fields null and the int flags 0. Callers then
     * fill the object through the setters.
     */
    public MyFriendList() {
    }
    public String getFriend_id() {
        return this.friend_id;
    }
    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }
    public String getFriend_name() {
        return this.friend_name;
    }
    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }
    public String getFriend_head() {
        return this.friend_head;
    }
    public void setFriend_head(String friend_head) {
        this.friend_head = friend_head;
    }
    public int getScreenshots_notice() {
        return this.screenshots_notice;
    }
    public void setScreenshots_notice(int screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }
    public int getIs_black() {
        return this.is_black;
    }
    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }
    public int getDisturb() {
        return this.disturb;
    }
    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }
    public int getIs_privacy() {
        return this.is_privacy;
    }
    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }
    public String getUu_id() {
        return this.uu_id;
    }
    public void setUu_id(String uu_id) {
        this.uu_id = uu_id;
    }
    public String getNote() {
        return this.note;
    }
    public void setNote(String note) {
        this.note = note;
    }

    
}
