/*
 * Bean for one friend-list entry, filled from JSON through the default constructor and setters.
 * The owner's settings for the friend (note and the int flags) sit on the outer object, while the
 * friend's own profile sits in the nested FriendInfoDTO, so reading a name or avatar goes through
 * getFriend_info first. No field is checked or defaulted: a missing int reads as 0 and a missing
 * object or string as null.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One friend of chat/firend/friendList.
 */
public class ContactListVo implements Serializable {
    /** The owner of the friend list. */
    private String from_uid;
    private String note;
    /**
     * is_black, disturb and screenshots_notice are plain ints with no range enforced here;
     * whatever value arrives is kept.
     */
    private int is_black;
    private int disturb;
    /** Auto-clear interval in seconds, 0 when off. */
    private int is_privacy;
    private int screenshots_notice;
    private FriendInfoDTO friend_info;

    public ContactListVo() {
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }

    public int getIs_privacy() {
        return is_privacy;
    }

    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }

    public int getScreenshots_notice() {
        return screenshots_notice;
    }

    public void setScreenshots_notice(int screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }

    /**
     * Null when the JSON has no friend_info, so check it before reading the profile.
     */
    public FriendInfoDTO getFriend_info() {
        return friend_info;
    }

    public void setFriend_info(FriendInfoDTO friend_info) {
        this.friend_info = friend_info;
    }

    /**
     * Profile of the friend; every field is a String, id included.
     */
    public static class FriendInfoDTO implements Serializable {
        private String id;
        private String nickname;
        private String head;
        private String gender;

        public FriendInfoDTO() {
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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

    }
}
