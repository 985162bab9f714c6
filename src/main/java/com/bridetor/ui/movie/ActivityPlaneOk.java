/*
 * Shows the points mall page named by the "wang" extra in a WebView, with the same settings as
 * ActivityPlane. RunOnJS is exposed as "mbcpay" so the page can start ActivityPlaneFirst.
 * ActivityPlaneOkWebClient uses the url field to keep same-site links in the view and dismisses
 * the progress dialog shown before the first load. No result handling is defined here.
 */
package com.bridetor.ui.movie;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;

/**
 * 积分商城网页界面，页面通过 mbcpay 接口调起支付
 */
public class ActivityPlaneOk extends ActivityBase{
	
	WebSettings webSettings;  
	private WebView webView;
	String url;
	String title;
	private Context context = this;
	String pendingText = "";
	TextView titleView;
	
	

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caclc_c);
		titleView = (TextView) findViewById(R.id.mtitle);
		MessageStore.reset();
		MessageStore.init(context);
		url = this.getIntent().getExtras().getString("wang");
		title = "积分商城";
		titleView.setText(title);
		
		webView = (WebView) findViewById(R.id.webView1);
		webSettings =  webView.getSettings();
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//开启硬件加速 
		webSettings.setJavaScriptEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级  
		
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT ); 
		webSettings.setDomStorageEnabled(true);;   
		webSettings.setDatabaseEnabled(true);
		// The database and the app cache share one folder under the app's private files directory.
		String dir = getFilesDir().getAbsolutePath()+"/webcache";  
		webSettings.setDatabasePath(dir);  
		webSettings.setAppCachePath(dir);  
		webSettings.setAppCacheEnabled(true); 
		
		webView.addJavascriptInterface(new RunOnJS(context), "mbcpay");
		webView.setWebViewClient(new ActivityPlaneOkWebClient(this));		
		// The progress dialog shown here stays up until the web client's onPageFinished dismisses
		// it.
		CommonUtils.showProgress(context);
		webView.loadUrl(url);
	}
 
	
	//保存状态
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}

}
