package com.wz.common.rxvo;

import java.io.Serializable;

/**
 * 个人信息: result of api/user/getUserInfo (HttpManager.getUserInfo). uid, nickname, head and
 * account_number go into the user's QR codes.
 */
public class UserInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid; // 用户id
    private String nickname; // 昵称
    private String head; // 头像
    private String account_number; // 账号
    private String mobile; // 手机号
    private boolean password; // 是否已设置登录密码
    private String birthday; // 生日
    private String signature; // 个性签名
    private String money; // 余额
    private int is_super; // 是否超级用户 (0 否)

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getIs_super() {
        return is_super;
    }

    public void setIs_super(int is_super) {
        this.is_super = is_super;
    }
}
