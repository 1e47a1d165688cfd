/*
 * Holds the data sent when a WeChat or Alipay sign-in is tied to a mobile number: the number and
 * its SMS code, the profile fields gender, head and nickname, and the third-party ids. Every field
 * is filled by a setter. Any field left null is skipped by fastjson, so one class covers both
 * providers without sending empty keys.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of common/login/mobile when binding a mobile to a WeChat or Alipay account.
 */
public class PerfectInfoRequest implements Serializable {
    private String mobile;
    /** SMS code. */
    private String code;
    private String gender;
    private String head;
    private String nickname;
    /**
     * The Alipay id and the two WeChat ids below are independent strings; this class does not
     * check which of them are set.
     */
    private String ali_user_id;
    private String wechat_openid;
    private String wechat_unionid;

    public PerfectInfoRequest() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAli_user_id() {
        return ali_user_id;
    }

    public void setAli_user_id(String ali_user_id) {
        this.ali_user_id = ali_user_id;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public String getWechat_unionid() {
        return wechat_unionid;
    }

    public void setWechat_unionid(String wechat_unionid) {
        this.wechat_unionid = wechat_unionid;
    }

}
