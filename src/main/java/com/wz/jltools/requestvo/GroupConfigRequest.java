/*
 * Holds per-group or per-chat settings, mostly string flags plus one int, auto_get_time. Three
 * constructors exist: gid with screenshots_notice, gid with auto_get_time, and an empty one. Every
 * other setting is filled through setters. Any string flag not set stays null, while auto_get_time
 * reads 0.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

public class GroupConfigRequest implements Serializable {
    /**
     * gid : {"115,505":1}
     * screenshots_notice : 0
     */
    private String gid;
    /**
     * Lists gid and most flags, but leaves out is_ban_red, auto_get_time and get_red_limit_time,
     * so those never show up in this output.
     */
    @Override
    public String toString() {
        return "GroupConfigRequest{" +
                "gid='" + gid + '\'' +
                ", screenshots_notice='" + screenshots_notice + '\'' +
                ", is_notice='" + is_notice + '\'' +
                ", is_top='" + is_top + '\'' +
                ", fid='" + fid + '\'' +
                ", disturb='" + disturb + '\'' +
                ", is_privacy='" + is_privacy + '\'' +
                ", is_show_red_price='" + is_show_red_price + '\'' +
                ", is_show_long_time_red='" + is_show_long_time_red + '\'' +
                ", is_protect_member='" + is_protect_member + '\'' +
                ", add_validate='" + add_validate + '\'' +
                ", is_ad_block='" + is_ad_block + '\'' +
                ", is_banned='" + is_banned + '\'' +
                '}';
    }

    /**
     * Set by the two-string constructor or its setter.
     */
    private String screenshots_notice;
    /**
     * is_notice : 1
     */

    private String is_notice;
    private String is_top;

    /**
     * fid lives beside gid, so one request type serves both group and per-friend settings.
     */
    private String fid;
    private String disturb;
    private String is_privacy;
    private String is_show_red_price;
    private String is_show_long_time_red;
    private String is_protect_member;
    private String add_validate;
    private String is_ad_block;
    private String is_banned;
    /**
     * This flag has accessors but is not printed by toString.
     */
    private String is_ban_red;

    /**
     * Primitive int, so it reads 0 when never set, and an unset value looks the same as an
     * explicit 0.
     */
    private int auto_get_time;
    /**
     * Stored as a string, unlike auto_get_time, so no number format is enforced here.
     */
    private String get_red_limit_time;

    public String getGet_red_limit_time() {
        return get_red_limit_time;
    }

    public void setGet_red_limit_time(String get_red_limit_time) {
        this.get_red_limit_time = get_red_limit_time;
    }

    public String getIs_ban_red() {
        return is_ban_red;
    }

    public void setIs_ban_red(String is_ban_red) {
        this.is_ban_red = is_ban_red;
    }

    public String getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(String is_banned) {
        this.is_banned = is_banned;
    }

    public String getIs_ad_block() {
        return is_ad_block;
    }

    public void setIs_ad_block(String is_ad_block) {
        this.is_ad_block = is_ad_block;
    }

    public String getAdd_validate() {
        return add_validate;
    }

    public void setAdd_validate(String add_validate) {
        this.add_validate = add_validate;
    }

    public String getIs_show_long_time_red() {
        return is_show_long_time_red;
    }

    public void setIs_show_long_time_red(String is_show_long_time_red) {
        this.is_show_long_time_red = is_show_long_time_red;
    }

    public String getIs_protect_member() {
        return is_protect_member;
    }

    public void setIs_protect_member(String is_protect_member) {
        this.is_protect_member = is_protect_member;
    }

    public String getIs_show_red_price() {
        return is_show_red_price;
    }

    public void setIs_show_red_price(String is_show_red_price) {
        this.is_show_red_price = is_show_red_price;
    }

    public String getIs_privacy() {
        return is_privacy;
    }

    public void setIs_privacy(String is_privacy) {
        this.is_privacy = is_privacy;
    }

    /**
     * Leaves auto_get_time at 0 and every other flag null.
     */
    public GroupConfigRequest(String gid, String screenshots_notice) {
        this.gid = gid;
        this.screenshots_notice = screenshots_notice;
    }
    public int getAuto_get_time() {
        return auto_get_time;
    }

    public void setAuto_get_time(int auto_get_time) {
        this.auto_get_time = auto_get_time;
    }

    /**
     * Overloads by int versus String, so new GroupConfigRequest(gid, 5) lands here, while new
     * GroupConfigRequest(gid, "5") sets screenshots_notice instead.
     */
    public GroupConfigRequest(String gid, int auto_get_time) {
        this.gid = gid;
        this.auto_get_time = auto_get_time;
    }
    /**
     * Every string field is null and auto_get_time is 0.
     */
    public GroupConfigRequest() {

    }
    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }
    /**
     * gid is a plain string with no checking, so whatever text the caller sets is kept as is.
     */
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getScreenshots_notice() {
        return screenshots_notice;
    }

    public void setScreenshots_notice(String screenshots_notice) {
        this.screenshots_notice = screenshots_notice;
    }

    public String getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(String is_notice) {
        this.is_notice = is_notice;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }
}
