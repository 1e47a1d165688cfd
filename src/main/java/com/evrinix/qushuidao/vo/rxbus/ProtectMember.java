/*
 * Serializable holder for a single is_protect_member flag. The constructor sets it, and the setter
 * can flip it on an existing instance.
 */
package com.evrinix.qushuidao.vo.rxbus;

import java.io.Serializable;

public class ProtectMember implements Serializable {
   private boolean is_protect_member;

    public ProtectMember(boolean is_protect_member) {
        this.is_protect_member = is_protect_member;
    }

    public boolean isIs_protect_member() {
        return is_protect_member;
    }

    public void setIs_protect_member(boolean is_protect_member) {
        this.is_protect_member = is_protect_member;
    }
}
