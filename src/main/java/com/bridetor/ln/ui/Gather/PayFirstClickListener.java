/*
 * Forwards a click to the activity's submitPayment, which does all the work; the clicked view is
 * unused.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class PayFirstClickListener implements View.OnClickListener {

    final ActivityGatherPayFirst activity;

    PayFirstClickListener(ActivityGatherPayFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.submitPayment();
    }
}
