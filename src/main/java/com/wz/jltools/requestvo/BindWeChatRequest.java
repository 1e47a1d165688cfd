/*
 * Holds the single authorization code for a bind request. An instance starts empty and is filled
 * through setAuth_code, and toString prints the code in single quotes.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

public class BindWeChatRequest implements Serializable {
    private String auth_code;

    @Override
    public String toString() {
        return "BindWeChatRequest{" +
                "auth_code='" + auth_code + '\'' +
                '}';
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
