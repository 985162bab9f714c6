/*
 * Handles taps on the payer account field of ActivityPlaneFirst by opening the account list,
 * passing 28.
 */
package com.bridetor.ui.movie;

import android.view.View;

final class AcctClickListener implements View.OnClickListener {
	final ActivityPlaneFirst activity;
	
	AcctClickListener(ActivityPlaneFirst activity) {
		this.activity=activity;
	}

	public final void onClick(View view) {
		this.activity.openAccountList(activity.context, 28);
	}
}
