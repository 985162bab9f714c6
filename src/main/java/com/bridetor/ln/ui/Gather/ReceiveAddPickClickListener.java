/*
 * Opens MainActivity from the add-receiver screen and passes the activity's extras bundle as its
 * extras.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ReceiveAddPickClickListener implements View.OnClickListener {
    final ActivityGatherReceiveAdd activity;

    ReceiveAddPickClickListener(ActivityGatherReceiveAdd activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openActivity(activity.context, MainActivity.class, activity.extras);
    }
}
