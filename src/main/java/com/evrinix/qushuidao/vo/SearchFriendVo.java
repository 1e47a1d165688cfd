/*
 * Holds one user search result: id, nickname, avatar, account number and source, plus two flags
 * for how the result relates to the searcher. The flags are primitives, so they read false when
 * not set.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * A user found by chat/firend/searchFriend.
 */
public class SearchFriendVo implements Serializable {
    private String id;
    private String nickname;
    private String head;
    /**
     * Account number as text, kept apart from id.
     */
    private String account_number;
    private String source;
    /**
     * The getter is isIs_friend because the field keeps its is_ prefix.
     */
    private boolean is_friend;
    /**
     * Read through isMyself; false unless set.
     */
    private boolean myself;

    public SearchFriendVo() {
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

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

}
