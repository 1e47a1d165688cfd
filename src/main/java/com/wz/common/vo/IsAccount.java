/*
 * Serializable wrapper around a single boolean is_account flag, set in the constructor and
 * readable or replaceable through isIs_account and setIs_account.
 */
package com.wz.common.vo;

import java.io.Serializable;

public class IsAccount implements Serializable{
    private boolean is_account;

    public IsAccount(boolean is_account) {
        this.is_account = is_account;
    }

    public boolean isIs_account() {
        return is_account;
    }

    public void setIs_account(boolean is_account) {
        this.is_account = is_account;
    }
}
