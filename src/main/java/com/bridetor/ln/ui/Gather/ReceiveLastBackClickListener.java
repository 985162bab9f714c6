/*
 * Forwards a click to the activity's submitGathering, which performs the submission; the clicked
 * view is unused.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ReceiveLastBackClickListener implements android.view.View.OnClickListener {

    final ActivityGatherReceiveLast activity;

    ReceiveLastBackClickListener(ActivityGatherReceiveLast activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.submitGathering();
    }
}
