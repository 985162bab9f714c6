/*
 * Loads an error page in a WebView, with the error code from AppConfig appended as an "error"
 * query parameter, and shows progress while it loads. The OK button listener and the web client
 * both receive this activity.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.bridetor.ln.R;
import com.bridetor.ln.data.AppConfig;
import com.bridetor.ln.util.CommonUtils;

public class ActivityError extends ActivityBase {
	private WebView errorWebView;
	public Context errorContext = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.error);
		errorWebView = (WebView) findViewById(R.id.webView1);
		// The URL is joined by plain concatenation, so errorPageUrl must already contain a query
		// string for the leading "&" to form a valid parameter.
		errorWebView.loadUrl(AppConfig.errorPageUrl + "&error=" + AppConfig.errorCode);
		WebSettings webSet = errorWebView.getSettings();
		webSet.setJavaScriptEnabled(true);
		errorWebView.setWebViewClient(new ErrorWebViewClient(this));
		
		CommonUtils.showProgress(this);
		
		Button errorOkButton = (Button)findViewById(R.id.loginokBtn);
		errorOkButton.setOnClickListener(new ErrorOkClickListener(this));
	}

}
