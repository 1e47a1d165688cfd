package com.wz.pictureviewer;

import java.io.Serializable;

/**
 * 预览图片: the image's path or url, and where its thumbnail sits on screen (x, y, width,
 * height in px) in the page that opened the viewer.
 */
public class ImageLoactionBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private int x;
    private int y;
    private int w;
    private int h;

    public ImageLoactionBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
