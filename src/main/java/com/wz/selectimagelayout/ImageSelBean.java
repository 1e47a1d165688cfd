package com.wz.selectimagelayout;

import java.io.Serializable;

/**
 * ImageSelView 中的一张图片: url is a local file path, httpUrl a remote image not yet saved
 * locally; sort orders the cells (ImageSelView.ADD_BUTTON_SORT marks the add button).
 */
public class ImageSelBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int sort;
    private String url;
    private String httpUrl;

    public ImageSelBean() {
    }

    public ImageSelBean(int sort, String url) {
        this.sort = sort;
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }
}
