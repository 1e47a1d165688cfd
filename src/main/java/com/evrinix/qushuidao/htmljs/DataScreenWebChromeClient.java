/*
 * Mirrors page loading into native views. A title TextView shows either the fixed title given at
 * construction or the page's own title. A ProgressBar tracks load progress and hides once progress
 * reaches 100. Script alert and confirm dialogs go to the default WebChromeClient handling
 * unchanged. Either view may be null, and a null view is skipped.
 */
package com.evrinix.qushuidao.htmljs;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * html js 弹框处理
 */

public class DataScreenWebChromeClient extends WebChromeClient {

    private TextView titleView;
    /**
     * When non-empty, this title replaces every page title; when null or empty, the page's own
     * title is shown.
     */
    private String titleStr;
    private ProgressBar titleProgressBar;

    public DataScreenWebChromeClient(TextView titleView, String titleStr, ProgressBar titleProgressBar) {
        this.titleView = titleView;
        this.titleStr = titleStr;
        this.titleProgressBar = titleProgressBar;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleView != null) {
            if (!TextUtils.isEmpty(titleStr)) {
                titleView.setText(titleStr);
            } else {
                titleView.setText(title);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        if(titleProgressBar != null && view != null){
            // At 100 the bar is hidden. Any lower value makes it visible again, so a new load
            // after a finished one brings the bar back.
            if (newProgress == 100) {
                titleProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
            }else{
                if(titleProgressBar != null){
                    if(View.VISIBLE != titleProgressBar.getVisibility()){
                        titleProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    //设置进度值
                    titleProgressBar.setProgress(newProgress);
                }
            }
        }
        super.onProgressChanged(view, newProgress);

    }


}
