/*
 * Forwards a click to the activity's openAccountList, passing the activity's context and the fixed
 * value 60.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class PayFirstResendClickListener implements View.OnClickListener {
    final ActivityGatherPayFirst activity;

    PayFirstResendClickListener(ActivityGatherPayFirst activityGatherPayFirst) {
        this.activity = activityGatherPayFirst;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openAccountList(this.activity.context, 60);
    }
}
