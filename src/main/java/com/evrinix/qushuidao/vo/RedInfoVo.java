/*
 * Holds one red packet as a plain mutable bean: each field starts null, or 0 for user_type, and
 * changes only through its setter. The class adds no checks or derived values. Because it is
 * Serializable, an instance can be handed whole to any API that takes a Serializable value.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * A red packet as sent in a 5005 message body (msg_type "4") and returned by releaseRed.
 */
public class RedInfoVo implements Serializable {
    /**
     * Packet id kept as text; nothing here checks that it is present or unique.
     */
    private String id;
    /**
     * Amount kept as a string, so any parsing or formatting is left to the reader.
     */
    private String money;
    private String desc;
    /**
     * Status code kept as a string; this class gives its values no meaning.
     */
    private String status;
    /** "1" random, "2" normal, "3" exclusive. */
    private String type;
    /**
     * Paired with exclusive_name; both are plain strings and stay null unless set.
     */
    private String exclusive_uid;
    private String exclusive_name;
    /** Sender. */
    private String nickname;
    private String head;
    /** Group role of the sender. */
    private int user_type;
    /** Group id for group packets. */
    private String target_id;
    /**
     * Group name and avatar sit beside target_id and are set independently of it.
     */
    private String group_name;
    private String group_avatar;

    public RedInfoVo() {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExclusive_uid() {
        return exclusive_uid;
    }

    public void setExclusive_uid(String exclusive_uid) {
        this.exclusive_uid = exclusive_uid;
    }

    public String getExclusive_name() {
        return exclusive_name;
    }

    public void setExclusive_name(String exclusive_name) {
        this.exclusive_name = exclusive_name;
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

    /**
     * Returns an int, so a packet whose role was never set reads as 0 rather than null.
     */
    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

}
