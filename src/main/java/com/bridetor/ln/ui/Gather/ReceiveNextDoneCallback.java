/*
 * Once the user acknowledges the completion message from ReceiveNextResponseHandler, sets result
 * code 1321 on the receive activity and finishes it.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.util.DialogCallback;

final class ReceiveNextDoneCallback implements DialogCallback {
    final ReceiveNextResponseHandler handler;

    ReceiveNextDoneCallback(ReceiveNextResponseHandler receiveNextResponseHandler) {
        this.handler = receiveNextResponseHandler;
    }

    @Override
    public final void onConfirm() {
        this.handler.activity.setResult(1321);
        this.handler.activity.finish();
    }
}
