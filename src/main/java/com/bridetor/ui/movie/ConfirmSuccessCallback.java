/*
 * After the success dialog is confirmed, sets result 11 and closes the confirm screen, so
 * ActivityPlaneFirst and the web screen above pass 11 on in turn.
 */
package com.bridetor.ui.movie;

import com.bridetor.ln.util.DialogCallback;

final class ConfirmSuccessCallback implements DialogCallback {
	final ConfirmPaymentCallback callback;

	ConfirmSuccessCallback(ConfirmPaymentCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onConfirm() {
		callback.activity.setResult(11);
		callback.activity.finish();
	}
}
