package com.wz.common.rxvo;

import java.io.Serializable;

/**
 * 登录用户信息: the login answers' user object, saved in ACache under "zxkj_user_info"
 * (XhxBaseApp.saveUserInfo / getUserInfo). Field names are the server's JSON keys.
 */
public class RxUserInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid; // 用户id
    private String access_token; // 接口token (Authorization: Bearer)
    private String socket_id; // websocket token
    private String nickname; // 昵称
    private String head; // 头像
    private String gender; // 性别 ("1" 男)
    private String account_number; // 账号
    private boolean is_bind_mobile; // 是否绑定手机号
    private boolean is_bind_wechat; // 是否绑定微信

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getSocket_id() {
        return socket_id;
    }

    public void setSocket_id(String socket_id) {
        this.socket_id = socket_id;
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

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public boolean isIs_bind_mobile() {
        return is_bind_mobile;
    }

    public void setIs_bind_mobile(boolean is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }

    public boolean isIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(boolean is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }
}
