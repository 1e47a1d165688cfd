/*
 * Holds a wide set of optional values: identifiers and flags as Strings, a few int counters and
 * codes, four FromUserInfoVo and two MyGroupVo references, and two String arrays. Every getter
 * returns exactly what its setter stored, with no conversion, so a field never set stays null, or
 * 0 for the ints. Several flags that UserGroupSettingVo.InfoVo keeps as ints, such as is_privacy,
 * is_banned, is_protect_member, is_show_red_price and screenshots_notice, are Strings here, so
 * moving values between the two needs an explicit parse or format.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class WebSocketAcceptMessageVo implements Serializable {
    private int async_message_count;
    private String uid;
    private String group_nick;
    private String is_privacy;
    /**
     * userinfo, admininfo, admin_info and from_user_info are four independent FromUserInfoVo
     * fields; setting admininfo leaves admin_info untouched and vice versa.
     */
    private FromUserInfoVo userinfo;
    private FromUserInfoVo admininfo;
    /**
     * params and group_info are both MyGroupVo but stored separately, so a reader has to pick the
     * one that was actually filled.
     */
    private MyGroupVo params;
    private String fid;
    private String status;
    private FromUserInfoVo admin_info;
    /**
     * An int, so a value never set and a real 0 cannot be told apart here.
     */
    private int sub_code;
    private String is_banned;
    /**
     * An int, unlike the long banned_time in UserGroupSettingVo.BannedInfoVo; copying from that
     * class into this one needs a narrowing cast.
     */
    private int banned_time;
    private MyGroupVo group_info;
    private String is_protect_member;
    private FromUserInfoVo from_user_info;
    private String msg_id;
    private String msg_type;
    private String content;
    private String extras;
    private String is_show_red_price;
    /**
     * The arrays are held by reference: getNickname_list and getUids hand out the stored array, so
     * writing to an element through the returned value changes this object's content.
     */
    private String[] nickname_list;
    private String[] uids;
    private String screenshots_notice;

    public String getIs_show_red_price() {
        return is_show_red_price;
    }

    public void setIs_show_red_price(String is_show_red_price) {
        this.is_show_red_price = is_show_red_price;
    }

    public String[] getNickname_list() {
        return nickname_list;
    }

    public void setNickname_list(String[] nickname_list) {
        this.nickname_list = nickname_list;
    }

    public String[] getUids() {
        return uids;
    }

    /**
     * Keeps the caller's array rather than a copy, so later changes the caller makes to that array
     * are visible here.
     */
    public void setUids(String[] uids) {
        this.uids = uids;
    }

    public String getScreenshots_notice() {
        return screenshots_notice;
    }

    public void setScreenshots_notice(String screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(String is_banned) {
        this.is_banned = is_banned;
    }

    public int getBanned_time() {
        return banned_time;
    }

    public void setBanned_time(int banned_time) {
        this.banned_time = banned_time;
    }

    public String getIs_protect_member() {
        return is_protect_member;
    }

    public void setIs_protect_member(String is_protect_member) {
        this.is_protect_member = is_protect_member;
    }

    public int getAsync_message_count() {
        return async_message_count;
    }

    public void setAsync_message_count(int async_message_count) {
        this.async_message_count = async_message_count;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGroup_nick() {
        return group_nick;
    }

    public void setGroup_nick(String group_nick) {
        this.group_nick = group_nick;
    }

    public String getIs_privacy() {
        return is_privacy;
    }

    public void setIs_privacy(String is_privacy) {
        this.is_privacy = is_privacy;
    }

    public FromUserInfoVo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(FromUserInfoVo userinfo) {
        this.userinfo = userinfo;
    }

    public FromUserInfoVo getAdmininfo() {
        return admininfo;
    }

    public void setAdmininfo(FromUserInfoVo admininfo) {
        this.admininfo = admininfo;
    }

    public MyGroupVo getParams() {
        return params;
    }

    public void setParams(MyGroupVo params) {
        this.params = params;
    }

    public FromUserInfoVo getAdmin_info() {
        return admin_info;
    }

    public void setAdmin_info(FromUserInfoVo admin_info) {
        this.admin_info = admin_info;
    }

    public int getSub_code() {
        return sub_code;
    }

    public void setSub_code(int sub_code) {
        this.sub_code = sub_code;
    }

    public MyGroupVo getGroup_info() {
        return group_info;
    }

    public void setGroup_info(MyGroupVo group_info) {
        this.group_info = group_info;
    }

    public FromUserInfoVo getFrom_user_info() {
        return from_user_info;
    }

    public void setFrom_user_info(FromUserInfoVo from_user_info) {
        this.from_user_info = from_user_info;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
