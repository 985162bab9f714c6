package com.bridetor.ui.movie;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridetor.ln.util.CommonUtils;

/**
 * 页面内跳转仍在本WebView中打开，加载完成后关闭进度框
 * 
 */
final class ActivityPlaneWebClient extends WebViewClient {
	final ActivityPlane activity;

	ActivityPlaneWebClient(ActivityPlane actBase) {
		this.activity=actBase;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		view.loadUrl(url);
		return true;
	}

	public final void onPageFinished(WebView view, String url) {
		
		super.onPageFinished(view, url);
		CommonUtils.dismissProgress();	
	}




}
