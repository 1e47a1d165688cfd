/*
 * Holds an activity and a WebView and, when constructed, appends an app marker to that WebView's
 * user-agent string.
 */
package com.evrinix.qushuidao.htmljs;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wz.common.BaseActivity;

/**
 * webJs 原生Java方法调用
 */

public class DataScreenAndroidJs {

    private BaseActivity baseActivity;

    private WebView webView;

    public DataScreenAndroidJs(BaseActivity baseActivity, WebView webView) {
        this.baseActivity = baseActivity;
        this.webView = webView;
        WebSettings webSettings = webView.getSettings();
        // The current agent is read first, so the marker extends it instead of replacing it.
        String ua = webSettings.getUserAgentString();
        //修改原有 userAgent 标识
        webSettings.setUserAgentString(ua + ";DataScreenApp-Android-1.0.3");
    }

}
