/*
 * Pairs a button icon with a Type_Login value. The two-argument constructor builds entries in
 * code, while the no-argument one leaves icon at 0 and type null.
 */
package com.evrinix.qushuidao.vo;

import com.evrinix.qushuidao.vo.type.Type_Login;
import java.io.Serializable;

/**
 * One login button of the login screen.
 */
public class LoginTypeVo implements Serializable {
    /** Drawable resource of the button. */
    private int icon;
    private Type_Login type;

    public LoginTypeVo() {
    }

    public LoginTypeVo(int icon, Type_Login type) {
        this.icon = icon;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Type_Login getType() {
        return type;
    }

    public void setType(Type_Login type) {
        this.type = type;
    }

}
