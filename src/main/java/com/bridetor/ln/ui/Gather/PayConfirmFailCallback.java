/*
 * Closes the pay-confirm activity, with no result set, once the user acknowledges the failure
 * message raised by PayConfirmResponseHandler.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.util.DialogCallback;

final class PayConfirmFailCallback implements DialogCallback {
    final PayConfirmResponseHandler handler;

    PayConfirmFailCallback(PayConfirmResponseHandler payConfirmResponseHandler) {
        this.handler = payConfirmResponseHandler;
    }

    @Override
    public final void onConfirm() {
        this.handler.parent.activity.finish();
    }
}
