/*
 * Shows web content in a WebView, either a remote page given by URL or an HTML fragment from a
 * PolicyNoticeDetailsVo wrapped in a mobile-friendly page. Callers use one of three startthis
 * overloads, which put a notice object, a title and URL, or a URL alone into the intent. onCreate
 * loads the content and then initWebView attaches the JavaScript bridge and the chrome and page
 * clients. Back presses step through the WebView's history before closing the activity, and
 * onDestroy tears the WebView down.
 */
package com.evrinix.qushuidao.ac.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.wz.common.BaseActivity;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.htmljs.DataScreenAndroidJs;
import com.evrinix.qushuidao.htmljs.DataScreenWebChromeClient;
import com.evrinix.qushuidao.htmljs.DataScreenWebViewClient;
import com.evrinix.qushuidao.vo.PolicyNoticeDetailsVo;

public class HtmlActivity extends BaseActivity {

    /**
     * mWebview is looked up in onCreate, while bar is filled by HtmlActivity_ViewBinding.
     */
    WebView mWebview;
    ProgressBar bar;

    /**
     * The same bridge instance is registered as the page's JavaScript interface and handed to the
     * page client, so both share one object.
     */
    private DataScreenAndroidJs buappJs = null;

    private String url;
    private String title;
    /**
     * Set only by the notice overload; when it is present, it decides how content is loaded and
     * any url extra is ignored.
     */
    private PolicyNoticeDetailsVo policyNoticeDetailsVo;


    public static void startthis(Context context, PolicyNoticeDetailsVo policyNoticeDetailsVo) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("PolicyNoticeDetailsVo", policyNoticeDetailsVo);
        context.startActivity(intent);
    }

    public static void startthis(Context context, String title, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * This overload sets no title, so the chrome client receives a null title.
     */
    public static void startthis(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_html);
        mWebview = findViewById(R.id.load_url_wb);
        policyNoticeDetailsVo = (PolicyNoticeDetailsVo) getIntent().getSerializableExtra("PolicyNoticeDetailsVo");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (policyNoticeDetailsVo != null) {
            if (policyNoticeDetailsVo.getType() == 2) {
                url = "https://" + policyNoticeDetailsVo.getUrl();
                mWebview.loadUrl(url);
            } else {
                mWebview.loadDataWithBaseURL(null, getHtmlData(policyNoticeDetailsVo.getContent()), "text/html", "utf-8", null);
            }
        } else {
            mWebview.loadUrl(url);
        }
        initWebView();
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        buappJs = new DataScreenAndroidJs(this, mWebview);
        // The custom-view callbacks do nothing and no loading view is supplied, so full-screen
        // view requests from the page get no response.
        mWebview.setWebChromeClient(new DataScreenWebChromeClient(xqtitle_center_textview, title, bar) {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public View getVideoLoadingProgressView() {
                return null;
            }

            @Override
            public void onHideCustomView() {
            }
        });
        DataScreenWebViewClient dataScreenWebViewClient = new DataScreenWebViewClient(this, xqtitle_center_textview);
        dataScreenWebViewClient.setXhxBuAppAndroidJs(buappJs);
        mWebview.setWebViewClient(dataScreenWebViewClient);
        // Page scripts reach the bridge object under the global name DataScreenAndroid.
        mWebview.addJavascriptInterface(buappJs, "DataScreenAndroid");
    }

    /**
     * Wraps a body fragment so the viewport matches the device width with zoom disabled. Images
     * are capped at full width with automatic height, so an image 2000 px wide shrinks to the
     * WebView's width and keeps its aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>" + bodyHTML + "</body></html>";// 将图片调整到适应webview的大小
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in the WebView's history while there is one; otherwise the
        // activity finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebview.canGoBack()) {
                mWebview.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
    }

    @Override
    protected boolean showTitleBar() {
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mWebview != null) {
                // JavaScript is turned off first, then the WebView is detached from its parent,
                // and only then is destroy() called, since a WebView should not be destroyed while
                // still attached.
                mWebview.getSettings().setJavaScriptEnabled(false);
                ViewGroup parent = (ViewGroup) mWebview.getParent();
                mWebview.removeAllViews();
                if (parent != null) {
                    parent.removeView(mWebview);
                }
                mWebview.destroy();
            }
        } catch (Exception e) {
        }
    }
}
