/*
 * Holds the account fields of a login result as a mutable bean. Every field has a plain getter and
 * setter, and toString prints all of them on one line.
 */
package com.evrinix.qushuidao.wxapi;

import java.io.Serializable;

/**
 * Implements Serializable but declares no serialVersionUID, so the runtime computes one from the
 * class shape. Adding, removing or retyping fields changes that id, and instances serialized
 * before the change then fail to deserialize.
 */
public class LoginResponseVo implements Serializable {

    /**
     * Both flags stay false unless something writes true. Their getters are named
     * isIs_has_password and isIs_bind_mobile, which JavaBeans introspection reads as the
     * properties is_has_password and is_bind_mobile.
     */
    private boolean is_has_password;//是否设置密码
    private boolean is_bind_mobile;//是否设置绑定手机号
    /**
     * Every string field starts as null, and toString then prints the text null for it.
     */
    private String head;
    private String access_token;
    private String wechat_openid;
    private String uid;
    private String account_number;
    private String gender;
    private String wechat_unionid;
    private String nickname;
    private String ali_user_id;


    @Override
    public String toString() {
        // The fields print in a different order from their declaration. access_token is printed
        // without quotes while the other strings are quoted, and the two booleans appear bare,
        // e.g. is_has_password=false.
        return "LoginResponseVo{" +
                "head='" + head + '\'' +
                ", access_token=" + access_token +
                ", wechat_openid='" + wechat_openid + '\'' +
                ", uid='" + uid + '\'' +
                ", account_number='" + account_number + '\'' +
                ", gender='" + gender + '\'' +
                ", wechat_unionid='" + wechat_unionid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", is_has_password=" + is_has_password +
                ", is_bind_mobile=" + is_bind_mobile +
                ", ali_user_id='" + ali_user_id + '\'' +
                '}';
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }


    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getWechat_unionid() {
        return wechat_unionid;
    }

    public void setWechat_unionid(String wechat_unionid) {
        this.wechat_unionid = wechat_unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isIs_has_password() {
        return is_has_password;
    }

    public void setIs_has_password(boolean is_has_password) {
        this.is_has_password = is_has_password;
    }

    public boolean isIs_bind_mobile() {
        return is_bind_mobile;
    }

    public void setIs_bind_mobile(boolean is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }

    public String getAli_user_id() {
        return ali_user_id;
    }

    public void setAli_user_id(String ali_user_id) {
        this.ali_user_id = ali_user_id;
    }
}
