/*
 * Used when a successful query returns no records: confirming the dialog closes the pay-list
 * activity.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.util.DialogCallback;

final class PayListNoRecordCallback implements DialogCallback {

    final PayListResponseCallback parent;

    PayListNoRecordCallback(PayListResponseCallback payListResponseCallback) {
        parent=payListResponseCallback;
    }

    @Override
    public final void onConfirm() {
        parent.activity.finish();
    }
}
