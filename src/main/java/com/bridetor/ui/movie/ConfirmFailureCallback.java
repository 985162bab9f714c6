/*
 * Closes the confirm screen once the failure dialog is confirmed, without setting a result, so the
 * caller gets the default cancelled code.
 */
package com.bridetor.ui.movie;

import com.bridetor.ln.util.DialogCallback;

final class ConfirmFailureCallback implements DialogCallback {
	final ConfirmPaymentCallback callback;

	ConfirmFailureCallback(ConfirmPaymentCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onConfirm() {
		callback.activity.finish();
	}
}
