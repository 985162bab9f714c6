/*
 * Customer service screen with three entries: hotline, service phone and website. Each entry has
 * its own listener class, which receives this screen.
 */
package com.bridetor.ln.ui;

import android.os.Bundle;

import com.bridetor.ln.R;

/**
 * 客户服务：服务热线、服务电话、银行网址
 */
public class ActivitySeviceFor extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_for);
		findViewById(R.id.service_hotline).setOnClickListener(new ServiceHotlineCallListener(this));
		findViewById(R.id.service_phone).setOnClickListener(new ServicePhoneCallListener(this));
		findViewById(R.id.service_website).setOnClickListener(new WebsiteOpenListener(this));
	}
}
