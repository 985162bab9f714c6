/*
 * Bridge object that the web screens register as "mbcpay". Each method parses the order text from
 * the page and starts ActivityPlaneFirst for a result with request code 10. The context must be an
 * Activity, because it is cast to start that screen.
 */
package com.bridetor.ui.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

public class RunOnJS {
	
	Context context = null;
	public RunOnJS(Context context) {
		this.context = context;
	}
	
	
	@JavascriptInterface
	public void b2c(String orderData){
		System.out.println(orderData);
		 final PlaneOrder order = PlaneOrderParser.parseOrderString(orderData);// 订单解析  
		 Bundle bundle=new Bundle();    
	     Intent intent=new Intent();    
	     intent.setClass(context, ActivityPlaneFirst.class);    
		 bundle.putSerializable("plane", order);
		 intent.putExtras(bundle);
		 ((Activity)context).startActivityForResult(intent, 10);

	}

	/**
	 * Takes the XML form of the order, while b2c takes the comma-separated key=value form.
	 */
	@JavascriptInterface
	public void runOnAndroidJavaScript(String orderData){
		 final PlaneOrder order = PlaneOrderParser.parseOrderXml(orderData);// 订单解析  
		 Bundle bundle=new Bundle();    
	     Intent intent=new Intent();    
	     intent.setClass(context, ActivityPlaneFirst.class);    
		 bundle.putSerializable("plane", order);
		 intent.putExtras(bundle);
		 ((Activity)context).startActivityForResult(intent, 10);

	}
	
	
}
