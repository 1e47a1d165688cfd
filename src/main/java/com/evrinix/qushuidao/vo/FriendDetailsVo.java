/*
 * Holds one user's profile together with that user's relation settings: the friend flag, block
 * state, group context and the is_top, disturb, is_privacy and is_has_medal values. It is a plain
 * bean with a no-argument constructor and a getter and setter for each field, and no method ties
 * one field to another. The getter names keep the field underscores, so JavaBeans introspection
 * reports properties such as account_number and is_friend rather than camel-case names.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * Profile of a user as seen by me (chat/firend/friendInfo).
 */
public class FriendDetailsVo implements Serializable {
    private String id;
    private String nickname;
    private String head;
    private String note;
    private String mobile;
    private String account_number;
    private String signature;
    /** How the friend was added: 1 scan, 2 search, 3 group, 4 card. */
    private int source;
    /** Who invited the member into the group. */
    private String inviter;
    private String group_nick;
    private boolean is_friend;
    /** 1 or 3 when blocked by me. */
    private int is_black;
    private int is_top;
    private int disturb;
    /** Auto-clear interval in seconds. */
    private int is_privacy;
    private int is_has_medal;

    public FriendDetailsVo() {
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * A fresh instance returns 0, which matches none of the four listed sources.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getGroup_nick() {
        return group_nick;
    }

    public void setGroup_nick(String group_nick) {
        this.group_nick = group_nick;
    }

    /**
     * This boolean getter uses the is prefix, so the bean property is is_friend. Renaming it to
     * getIs_friend or isFriend would change the property name that introspection reports.
     */
    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    /**
     * Any value other than 1 or 3, including the 0 of a fresh instance, reads as not blocked under
     * the field's rule.
     */
    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }

    /**
     * The value is in seconds and held as an int here, while GroupInfoVo and MyGroupVo keep
     * is_privacy as a long. For example, 86400 is one day.
     */
    public int getIs_privacy() {
        return is_privacy;
    }

    public void setIs_privacy(int is_privacy) {
        this.is_privacy = is_privacy;
    }

    public int getIs_has_medal() {
        return is_has_medal;
    }

    public void setIs_has_medal(int is_has_medal) {
        this.is_has_medal = is_has_medal;
    }

}
