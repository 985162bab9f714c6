/*
 * WebView client for the notice page. Links load inside the same WebView, and noticeWebView
 * becomes visible only once a page has finished loading.
 */
package com.bridetor.ln.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoginWebViewClient extends WebViewClient {
    final ActivityLogin11 activity;

    LoginWebViewClient(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onPageFinished(WebView webview, String s) {
        this.activity.noticeWebView.setVisibility(View.VISIBLE);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Returning true after loadUrl tells WebView that this client handled the URL itself.
        webview.loadUrl(url);
        return true;
    }
}
