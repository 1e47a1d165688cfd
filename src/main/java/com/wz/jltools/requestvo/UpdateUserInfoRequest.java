/*
 * Holds a profile edit where one field is set per call. fastjson omits null fields, so the body
 * usually carries a single key such as {"nickname":"..."}. If two fields are set, both are sent.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of api/user/setting/setUserInfo; one field is set per call.
 */
public class UpdateUserInfoRequest implements Serializable {
    private String head;
    private String nickname;
    private String gender;
    /**
     * Birthday is plain text, and no format is enforced here.
     */
    private String birthday;
    private String signature;
    private String account_number;

    /**
     * No-argument constructor; set the one field to change before sending.
     */
    public UpdateUserInfoRequest() {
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

}
