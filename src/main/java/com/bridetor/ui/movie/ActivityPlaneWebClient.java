/*
 * Navigation handler for ActivityPlane's WebView. It compares each requested URL with the
 * activity's starting url.
 */
package com.bridetor.ui.movie;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.ln.util.CommonUtils;

/**
 * 本站页面内跳转仍在本WebView中打开，加载完成后关闭进度框
 * 
 */
final class ActivityPlaneWebClient extends WebViewClient {
	final ActivityPlane activity;

	ActivityPlaneWebClient(ActivityPlane activity) {
		this.activity=activity;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 只有本站的https页面在此WebView中打开（它们可以调用 mbcpay），其他网址交给浏览器
		if (CommonUtils.isSameSite(url, activity.url))
			view.loadUrl(url);
		else
			CommonUtils.openUrl(url, activity);
		// Returning true in every case means the WebView never follows a link by itself, so
		// same-site pages load only through the explicit call above.
		return true;
	}

	public final void onPageFinished(WebView view, String url) {
		
		super.onPageFinished(view, url);
		CommonUtils.dismissProgress();	
	}




}
