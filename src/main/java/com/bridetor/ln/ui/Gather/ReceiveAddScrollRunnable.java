/*
 * Scrolls the add-receiver activity's scroll view up by one page whenever it runs.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ReceiveAddScrollRunnable implements Runnable {

    final ActivityGatherReceiveAdd activity;

    ReceiveAddScrollRunnable(ActivityGatherReceiveAdd activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
