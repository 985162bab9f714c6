/*
 * Page client for ActivityLogin's noticeWebView.
 */
package com.bridetor.ln.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 公告页加载完成后显示，链接在本 WebView 内打开
 */
final class NoticeWebViewClient extends WebViewClient {
    final ActivityLogin activity;

    NoticeWebViewClient(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onPageFinished(WebView webview, String s) {
        // Runs after every finished page; setting VISIBLE when the view is already visible changes
        // nothing.
        this.activity.noticeWebView.setVisibility(View.VISIBLE);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        webview.loadUrl(url);
        // Loads the url into this same view, then returns true to tell WebView the load has been
        // handled.
        return true;
    }
}
