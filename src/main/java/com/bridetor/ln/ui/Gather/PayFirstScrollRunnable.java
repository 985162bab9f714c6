/*
 * Scrolls the activity's scroll view up by one page each time it runs; it keeps no state beyond
 * the activity.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class PayFirstScrollRunnable implements Runnable {

    final ActivityGatherPayFirst activity;

    PayFirstScrollRunnable(ActivityGatherPayFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
