/*
 * Scrolls the owner's transfer scroll view up by one page each time it runs. It holds no state
 * beyond the activity it was built with.
 */
package com.bridetor.ln.ui;

import android.view.View;

final class DealTransScrollRunnable implements Runnable {
    final ActivityDealTransQuery activity;

    DealTransScrollRunnable(ActivityDealTransQuery activityDealTransQuery) {
        this.activity = activityDealTransQuery;
    }

    @Override
    public final void run() {
        // Scroll back to the top.
        this.activity.transScrollView.pageScroll(View.FOCUS_UP);
    }
}
