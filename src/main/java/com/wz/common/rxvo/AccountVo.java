/*
 * Immutable-by-constructor, serializable holder of an int code, a show flag and a content string;
 * the constructor fills all three fields and each setter later replaces one of them in place.
 */
package com.wz.common.rxvo;

import java.io.Serializable;

/**
 * Field names keep their underscores, so the show flag's accessors are isIs_show and setIs_show.
 */
public class AccountVo implements Serializable{
    private int code;
    private boolean is_show;
    private String content;

    public AccountVo(int code, boolean is_show, String content) {
        this.code = code;
        this.is_show = is_show;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
