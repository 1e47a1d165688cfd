package com.evrinix.qushuidao.vo;

import java.io.Serializable;

/**
 * A policy or notice page shown by HtmlActivity.
 */
public class PolicyNoticeDetailsVo implements Serializable {
    /** 2 when the page is loaded from url, else content is shown. */
    private int type;
    /** Address without the scheme. */
    private String url;
    /** HTML content. */
    private String content;

    public PolicyNoticeDetailsVo() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
