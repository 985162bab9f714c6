/*
 * Scrolls ActivityGatherSelect's scrollView one page up with pageScroll(FOCUS_UP), moving focus to
 * the topmost visible view.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ScrollSelectToTopRunnable implements Runnable {
    final ActivityGatherSelect activity;

    ScrollSelectToTopRunnable(ActivityGatherSelect activityGatherSelect) {
        this.activity = activityGatherSelect;
    }

    @Override
    public final void run() {
        this.activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
