/*
 * Shows a web page in a WebView and lets that page start the payment screens. The URL comes from
 * the launching intent's "wang" extra. RunOnJS is registered with the page under the name
 * "mbcpay". ActivityPlaneWebClient compares each navigation with the url field and closes the
 * progress dialog that is opened before the first load. Payment screens report back through
 * onActivityResult, where code 11 is passed on to this screen's caller and code 123422 carries a
 * retUrl to show.
 */
package com.bridetor.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.ui.ActivityLogo;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;

/**
 * 内嵌网页界面，页面通过 mbcpay 接口调起支付
 */
public class ActivityPlane extends ActivityBase{
	
	WebSettings webSettings;  
	private WebView webView;
	String url;
	String title;
	private Context context = this;
	String pendingText = "";
	TextView titleView;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		Bundle bundle =null;
		// Passing code 11 on before finishing lets the chain of payment screens unwind back to
		// whoever opened this page.
		if( resultCode ==11){
			setResult(resultCode);    //支付成功，将结果返回上一界面
			finish();
		}
		// Code 123422 brings back a retUrl. A URL on the same site as the starting page reloads in
		// this WebView and any other URL opens outside it. Missing extras or a missing retUrl does
		// nothing.
		if(resultCode == 123422){	
			if (data != null){
				bundle = data.getExtras();		
			}
			if(bundle != null ){
				String returnUrl = bundle.getString("retUrl");
				if(returnUrl != null && CommonUtils.isSameSite(returnUrl, url)){
					webView.loadUrl(returnUrl);
				} else if(returnUrl != null){
					CommonUtils.openUrl(returnUrl, this);
				}		
			}	
		}
		
	}

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caclc_c);
		titleView = (TextView) findViewById(R.id.mtitle);
		MessageStore.reset();
		MessageStore.init(context);
		// url must be set before the web client is attached and the page loads, because the client
		// compares every later navigation with it.
		url = this.getIntent().getExtras().getString("wang");
		System.out.println(url);
		title = "扣扣电影票";
		titleView.setText(title);
		webView = (WebView) findViewById(R.id.webView1);
		webSettings =  webView.getSettings();
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//开启硬件加速 
		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级  
		
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT ); 
		webSettings.setDomStorageEnabled(true);;   
		webSettings.setDatabaseEnabled(true);
		String dir = getFilesDir().getAbsolutePath()+"/webcache";  
		webSettings.setDatabasePath(dir);  
		webSettings.setAppCachePath(dir);  
		webSettings.setAppCacheEnabled(true); 
		
		// Page scripts reach RunOnJS.b2c and runOnAndroidJavaScript through the "mbcpay" name, and
		// both start ActivityPlaneFirst with request code 10.
		webView.addJavascriptInterface(new RunOnJS(context), "mbcpay");
		webView.setWebViewClient(new ActivityPlaneWebClient(this));		
		// The progress dialog opened here stays up until the web client's onPageFinished dismisses
		// it.
		CommonUtils.showProgress(context);
		webView.loadUrl(url);
	}
  

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLogo.currentActivity = this;
	}


	
	//保存状态
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}

}
