/*
 * Used when the pay-list query fails: confirming the dialog closes the pay-list activity, reached
 * through the response callback that created this one.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.util.DialogCallback;

final class PayListDismissCallback implements DialogCallback {

    final PayListResponseCallback parent;

    PayListDismissCallback(PayListResponseCallback payListResponseCallback) {
        super();
        parent=payListResponseCallback;
    }

    @Override
    public final void onConfirm() {
        parent.activity.finish();
    }
}
