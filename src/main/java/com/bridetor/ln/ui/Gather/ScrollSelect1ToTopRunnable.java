/*
 * Scrolls ActivityGatherSelect1's scrollView one page up with pageScroll(FOCUS_UP), moving focus
 * to the topmost visible view.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ScrollSelect1ToTopRunnable implements Runnable {
    final  ActivityGatherSelect1 activity;

    ScrollSelect1ToTopRunnable(ActivityGatherSelect1 activityGatherSelect1) {
        this.activity = activityGatherSelect1;
    }

    @Override
    public final void run() {
        this.activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
