/*
 * Combines a boolean is_admin with three nested holders, BannedInfoVo, InfoVo and UserConfigVo,
 * each reached through a getter that returns the stored reference or null. The nested classes are
 * inner, not static, so every instance is tied to an enclosing UserGroupSettingVo: code builds one
 * as setting.new InfoVo() and then passes it to the matching setter. The numeric flags inside are
 * plain ints with no range checks, so any value, including negatives, is stored as given.
 */
package com.evrinix.qushuidao.vo;

import java.io.Serializable;

public class UserGroupSettingVo implements Serializable {
    /**
     * Primitive boolean, false until set; isIs_admin and setIs_admin make bean introspection
     * report it as is_admin.
     */
    private boolean is_admin;
    private BannedInfoVo bannedInfo;
    private InfoVo info;
    private UserConfigVo userConfig;

    public UserConfigVo getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(UserConfigVo userConfig) {
        this.userConfig = userConfig;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public BannedInfoVo getBannedInfo() {
        return bannedInfo;
    }

    public void setBannedInfo(BannedInfoVo bannedInfo) {
        this.bannedInfo = bannedInfo;
    }

    public InfoVo getInfo() {
        return info;
    }

    public void setInfo(InfoVo info) {
        this.info = info;
    }

    /**
     * Inner class: each instance keeps a hidden reference to the UserGroupSettingVo that created
     * it, and Java serialization writes that enclosing object along with it.
     */
    public class BannedInfoVo  implements Serializable{
        /**
         * banned_time is a long here, while WebSocketAcceptMessageVo keeps its banned_time as an
         * int; copying from here to there needs an explicit narrowing cast.
         */
        private long banned_time;
        /**
         * An int rather than a boolean, so 0 or any other number can be stored; InfoVo has its own
         * separate is_banned field that is not kept in step with this one.
         */
        private int is_banned;

        public long getBanned_time() {
            return banned_time;
        }

        public void setBanned_time(long banned_time) {
            this.banned_time = banned_time;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public void setIs_banned(int is_banned) {
            this.is_banned = is_banned;
        }
    }

    /**
     * Inner class like BannedInfoVo, so creating one needs an enclosing instance, e.g. setting.new
     * InfoVo().
     */
    public class InfoVo implements Serializable{

        private int screenshots_notice;

        private int is_ban_red;

        private int is_privacy;

        private int is_protect_member;

        private int is_banned;
        private int add_validate;
        private int auto_get_time;
        private int is_show_red_price;
        private int is_ad_block;
        private int is_show_long_time_red;
        /**
         * The only String in InfoVo; every other field is an int that reads as 0 when unset,
         * whereas this one reads as null.
         */
        private String get_red_limit_time;

        public String getGet_red_limit_time() {
            return get_red_limit_time;
        }

        public void setGet_red_limit_time(String get_red_limit_time) {
            this.get_red_limit_time = get_red_limit_time;
        }

        public int getScreenshots_notice() {
            return screenshots_notice;
        }

        public void setScreenshots_notice(int screenshots_notice) {
            this.screenshots_notice = screenshots_notice;
        }

        public int getIs_show_long_time_red() {
            return is_show_long_time_red;
        }

        public void setIs_show_long_time_red(int is_show_long_time_red) {
            this.is_show_long_time_red = is_show_long_time_red;
        }

        public int getIs_show_red_price() {
            return is_show_red_price;
        }

        public void setIs_show_red_price(int is_show_red_price) {
            this.is_show_red_price = is_show_red_price;
        }

        public int getIs_ad_block() {
            return is_ad_block;
        }

        public void setIs_ad_block(int is_ad_block) {
            this.is_ad_block = is_ad_block;
        }

        public int getAuto_get_time() {
            return auto_get_time;
        }

        public void setAuto_get_time(int auto_get_time) {
            this.auto_get_time = auto_get_time;
        }

        public int getAdd_validate() {
            return add_validate;
        }

        public void setAdd_validate(int add_validate) {
            this.add_validate = add_validate;
        }

        public int getIs_protect_member() {
            return is_protect_member;
        }

        public void setIs_protect_member(int is_protect_member) {
            this.is_protect_member = is_protect_member;
        }

        public int getIs_ban_red() {
            return is_ban_red;
        }

        public void setIs_ban_red(int is_ban_red) {
            this.is_ban_red = is_ban_red;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public void setIs_banned(int is_banned) {
            this.is_banned = is_banned;
        }

        public int getIs_privacy() {
            return is_privacy;
        }

        public void setIs_privacy(int is_privacy) {
            this.is_privacy = is_privacy;
        }
    }

    /**
     * Inner class holding two int flags, is_top and is_notice, both 0 until set; like the others
     * it needs an enclosing instance to be created.
     */
    public class UserConfigVo implements Serializable{

        private int is_top;
        private int is_notice;

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getIs_notice() {
            return is_notice;
        }

        public void setIs_notice(int is_notice) {
            this.is_notice = is_notice;
        }
    }
}
