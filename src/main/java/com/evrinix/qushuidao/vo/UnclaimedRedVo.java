/*
 * Holds one group red packet: id, amount and note as text, int type and status codes, a creation
 * time, and two nested objects. exclusive_info carries a nickname; user_info carries the sender's
 * id, avatar, nickname, group nickname and an int type. Unlike RedInfoVo, type and status are ints
 * here, so comparisons use numbers, not strings.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One red packet of a group (chat/red/getGroupRedList).
 */
public class UnclaimedRedVo implements Serializable {
    private String id;
    /**
     * Amount as text, to be parsed or formatted by the reader.
     */
    private String money;
    private String desc;
    /**
     * An int here, while RedInfoVo keeps type as a string; compare with numbers, not text.
     */
    private int type;
    /** 1 when it can still be opened. */
    private int status;
    /**
     * Long timestamp; its unit is not fixed by this class.
     */
    private long created_at;
    /**
     * Plain id beside the nested exclusive_info; the two are set separately, so either can be
     * present without the other.
     */
    private String exclusive_uid;
    private ExclusiveInfoDTO exclusive_info;
    /**
     * Sender details; null until set, so check before reading its fields.
     */
    private UserInfoDTO user_info;

    public UnclaimedRedVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getExclusive_uid() {
        return exclusive_uid;
    }

    public void setExclusive_uid(String exclusive_uid) {
        this.exclusive_uid = exclusive_uid;
    }

    public ExclusiveInfoDTO getExclusive_info() {
        return exclusive_info;
    }

    public void setExclusive_info(ExclusiveInfoDTO exclusive_info) {
        this.exclusive_info = exclusive_info;
    }

    public UserInfoDTO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoDTO user_info) {
        this.user_info = user_info;
    }

    public static class ExclusiveInfoDTO implements Serializable {
        private String nickname;

        public ExclusiveInfoDTO() {
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }

    public static class UserInfoDTO implements Serializable {
        private String id;
        private String head;
        private String nickname;
        /**
         * Group nickname, kept apart from nickname; the reader picks which one to show.
         */
        private String group_nick;
        /**
         * Int code that this class gives no meaning to; 0 when not set.
         */
        private int type;

        public UserInfoDTO() {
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
