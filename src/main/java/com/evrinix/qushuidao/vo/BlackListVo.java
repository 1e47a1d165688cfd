/*
 * Plain JSON bean with a default constructor and a getter and setter for each field, with no
 * logic.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * One blocked user (api/user/getBlackList).
 */
public class BlackListVo implements Serializable {
    /**
     * id is an int here, not a String, so an entry with no id reads as 0.
     */
    private int id;
    private String head;
    private String nickname;

    public BlackListVo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

}
