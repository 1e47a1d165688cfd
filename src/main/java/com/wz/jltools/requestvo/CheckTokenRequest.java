/*
 * Carries a single token for the check-token call; fastjson skips null fields by default, so a
 * null token sends {}.
 */
package com.wz.jltools.requestvo;

import java.io.Serializable;

/**
 * Body of common/system/checkToken.
 */
public class CheckTokenRequest implements Serializable {
    private String token;

    public CheckTokenRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
