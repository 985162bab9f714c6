/*
 * Forwards a click to the activity's submitGathering, which does all the work; this listener holds
 * no state of its own.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ReceiveNextSubmitClickListener implements View.OnClickListener {
    final ActivityGatherReceiveNext activity;

    ReceiveNextSubmitClickListener(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void onClick(View view) {
        this.activity.submitGathering();
    }
}
