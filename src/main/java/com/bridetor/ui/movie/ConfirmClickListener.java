/*
 * Passes taps on the confirm button of ActivityPlaneConfirm to its pay method, which checks the
 * input before sending.
 */
package com.bridetor.ui.movie;

import android.view.View;

/**
 * 点击确认按钮，提交支付
 */
final class ConfirmClickListener implements View.OnClickListener {

	final ActivityPlaneConfirm activity;

	ConfirmClickListener(ActivityPlaneConfirm activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		 this.activity.pay();
	}
}
