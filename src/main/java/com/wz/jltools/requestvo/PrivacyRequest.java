/*
 * Holds privacy and notification switches as strings. Each switch has a raw getter that returns
 * the stored string and an is-getter that turns it into a boolean through getBoolean, where only
 * "1" counts as on. Setters take strings, so setAdd_by_code("1") makes isAdd_by_code() return
 * true. This class uses Android's TextUtils, so it needs the Android runtime.
 */
package com.wz.jltools.requestvo;

import android.text.TextUtils;

import java.io.Serializable;

public class PrivacyRequest implements Serializable {
    /**
     * add_group_validate : 0
     * add_user_validate : 0
     * find_by_mobile : 0
     * find_by_account_number : 1
     * add_by_group : 1
     * add_by_code : 0
     * add_by_card : 0
     */

    private String add_group_validate;
    private String add_user_validate;
    private String find_by_mobile;
    private String find_by_account_number;
    private String add_by_group;
    private String add_by_code;
    private String add_by_card;
    private String open_voice_notice;
    private String open_shake_notice;

    @Override
    public String toString() {
        // Values are printed without quotes, so a null field and the string "null" look the same.
        return "PrivacyRequest{" +
                "add_group_validate=" + add_group_validate +
                ", add_user_validate=" + add_user_validate +
                ", find_by_mobile=" + find_by_mobile +
                ", find_by_account_number=" + find_by_account_number +
                ", add_by_group=" + add_by_group +
                ", add_by_code=" + add_by_code +
                ", add_by_card=" + add_by_card +
                ", open_voice_notice=" + open_voice_notice +
                ", open_shake_notice=" + open_shake_notice +
                '}';
    }

    /**
     * Reads the stored string through getBoolean, so null, "0" or "true" all give false.
     */
    public boolean isAdd_group_validate() {
        return getBoolean(add_group_validate);

    }

    public void setAdd_group_validate(String add_group_validate) {
        this.add_group_validate = add_group_validate;
    }

    public boolean isAdd_user_validate() {
        return getBoolean(add_user_validate);

    }

    public void setAdd_user_validate(String add_user_validate) {
        this.add_user_validate = add_user_validate;
    }

    public boolean isFind_by_mobile() {
        return getBoolean(find_by_mobile);
    }

    public void setFind_by_mobile(String find_by_mobile) {
        this.find_by_mobile = find_by_mobile;
    }

    public boolean isFind_by_account_number() {
        return getBoolean(find_by_account_number);
    }

    public void setFind_by_account_number(String find_by_account_number) {
        this.find_by_account_number = find_by_account_number;
    }

    public boolean isAdd_by_group() {
        return getBoolean(add_by_group);
    }

    public void setAdd_by_group(String add_by_group) {
        this.add_by_group = add_by_group;
    }

    public boolean isAdd_by_code() {
        return getBoolean(add_by_code);

    }

    public void setAdd_by_code(String add_by_code) {
        this.add_by_code = add_by_code;
    }

    public boolean isAdd_by_card() {
        return getBoolean(add_by_card);

    }

    public void setAdd_by_card(String add_by_card) {
        this.add_by_card = add_by_card;
    }

    public boolean isOpen_voice_notice() {
        return getBoolean(open_voice_notice);

    }

    /**
     * Maps a stored switch string to a boolean. For example, null gives false, "" gives false, "1"
     * gives true, and "0", "true" or " 1" give false, because only an exact match with "1" counts.
     */
    private boolean getBoolean(String s) {
        // TextUtils.isEmpty treats null and the empty string alike, so both return false here.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        if ("1".equals(s)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Raw getters return the stored string unchanged, null included, so they can disagree with the
     * is-getters: a value of "yes" comes back as "yes" here while isAdd_group_validate() returns
     * false.
     */
    public String getAdd_group_validate() {
        return add_group_validate;
    }

    public String getAdd_user_validate() {
        return add_user_validate;
    }

    public String getFind_by_mobile() {
        return find_by_mobile;
    }

    public String getFind_by_account_number() {
        return find_by_account_number;
    }

    public String getAdd_by_group() {
        return add_by_group;
    }

    public String getAdd_by_code() {
        return add_by_code;
    }

    public String getAdd_by_card() {
        return add_by_card;
    }

    public String getOpen_voice_notice() {
        return open_voice_notice;
    }
    public String getOpen_shake_notice() {
        return open_shake_notice;
    }

    public void setOpen_voice_notice(String open_voice_notice) {
        this.open_voice_notice = open_voice_notice;
    }

    /**
     * Shares the same "1"-only rule as every other is-getter.
     */
    public boolean isOpen_shake_notice() {
        return getBoolean(open_shake_notice);
    }

    public void setOpen_shake_notice(String open_shake_notice) {
        this.open_shake_notice = open_shake_notice;
    }
}
