/*
 * Hides the shared progress dialog whenever the error screen's web view reports that a page has
 * finished loading, whatever its URL.
 */
package com.bridetor.ln.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.ln.util.CommonUtils;

/**
 * 错误页加载完成后关闭进度框
 */
final class ErrorWebViewClient extends WebViewClient {
    final ActivityError activity;

    ErrorWebViewClient(ActivityError activityError) {
        activity = activityError;
    }

    public final void onPageFinished(WebView webview, String url) {
        CommonUtils.dismissProgress();
    }
}
