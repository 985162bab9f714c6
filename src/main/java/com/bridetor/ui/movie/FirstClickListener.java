/*
 * Passes taps on the submit button of ActivityPlaneFirst to its pay method.
 */
package com.bridetor.ui.movie;

import android.view.View;

/**
 * 点击提交按钮，下单
 */
final class FirstClickListener implements View.OnClickListener {

	final ActivityPlaneFirst activity;

	FirstClickListener(ActivityPlaneFirst activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		 this.activity.pay();
	}
}
