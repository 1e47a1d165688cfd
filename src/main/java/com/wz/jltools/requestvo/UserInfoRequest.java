/*
 * Holds nickname, gender and head for the profile-completion call, along with the token of the new
 * account. All four are filled by setters and skipped by fastjson when null.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of common/login/setUserInfo.
 */
public class UserInfoRequest implements Serializable {
    private String nickname;
    private String gender;
    private String head;
    /** Access token of the account being completed (no user is saved yet). */
    private String token;

    public UserInfoRequest() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
