/*
 * Scrolls the pay-list activity's scroll view up by one page whenever it runs; it holds only the
 * activity.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class PayListScrollRunnable implements Runnable {

    final ActivityGatherPayList activity;

    PayListScrollRunnable(ActivityGatherPayList activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
