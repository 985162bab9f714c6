/*
 * When the success dialog is confirmed, sets result code 1321 on the activity and closes it, so
 * the opener receives that code.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.util.DialogCallback;

final class ReceiveLastFinishCallback implements DialogCallback {

    final ReceiveLastResponseCallback parent;

    ReceiveLastFinishCallback(ReceiveLastResponseCallback parent) {
        super();
        this.parent=parent;
    }

    @Override
    public final void onConfirm() {
        parent.activity.setResult(1321);
        parent.activity.finish();
    }
}
