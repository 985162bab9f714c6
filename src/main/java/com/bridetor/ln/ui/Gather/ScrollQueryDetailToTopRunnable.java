/*
 * Scrolls the query-detail scrollView one page up with pageScroll(FOCUS_UP), which also moves
 * focus to the topmost view now visible.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ScrollQueryDetailToTopRunnable implements Runnable {
    final ActivityGatheringQueryDetail activity;

    ScrollQueryDetailToTopRunnable(ActivityGatheringQueryDetail activityGatheringQueryDetail) {
        this.activity = activityGatheringQueryDetail;
    }

    @Override
    public final void run() {
        this.activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
