/*
 * Scrolls the receive screen's scrollView one page up with pageScroll(FOCUS_UP), moving focus to
 * the topmost visible view.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ScrollReceiveToTopRunnable implements Runnable {
    final ActivityGatherReceiveNext activity;

    ScrollReceiveToTopRunnable(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void run() {
        this.activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
