/*
 * Handles page navigation for the WebView. Each page start sets the title view to a loading text.
 * A URL load that arrives without a hit-test result is loaded inside this same WebView.
 */
package com.evrinix.qushuidao.htmljs;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.wz.common.BaseActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * webviewClient
 */
public class DataScreenWebViewClient extends WebViewClient {

    private BaseActivity baseActivity;

    private DataScreenAndroidJs xhxBuAppAndroidJs;

    private TextView titleView;

    public DataScreenWebViewClient(BaseActivity baseActivity, TextView titleView) {
        this.baseActivity = baseActivity;
        this.titleView = titleView;
    }

    public void setXhxBuAppAndroidJs(DataScreenAndroidJs xhxBuAppAndroidJs) {
        this.xhxBuAppAndroidJs = xhxBuAppAndroidJs;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // titleView must be non-null. If the same TextView is passed to DataScreenWebChromeClient,
        // its onReceivedTitle later replaces this text.
        titleView.setText("loading...");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(StringUtils.isBlank(url)) return false;

        //没有点击命中结果时由当前 WebView 自行加载
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        // A null hit-test result means no touched element produced this load, so the URL is loaded
        // here and true claims it. Otherwise, returning false lets the WebView load the URL on its
        // own.
        if (
            StringUtils.isNotBlank(url)
            && hitTestResult == null
        ) {
            view.loadUrl(url);
            return true;
        }

        return false;
    }
}
