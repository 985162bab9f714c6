/*
 * After the success message is acknowledged, sets result code 1321 on the pay-confirm activity and
 * then finishes it, returning that code to the caller.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.util.DialogCallback;

final class PayConfirmSuccessCallback implements DialogCallback {
    final PayConfirmResponseHandler handler;

    PayConfirmSuccessCallback(PayConfirmResponseHandler payConfirmResponseHandler) {
        this.handler = payConfirmResponseHandler;
    }

    @Override
    public final void onConfirm() {
        this.handler.parent.activity.setResult(1321);
        this.handler.parent.activity.finish();
    }
}
