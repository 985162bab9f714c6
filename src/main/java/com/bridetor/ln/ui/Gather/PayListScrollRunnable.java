package com.bridetor.ln.ui.Gather;

import android.view.View;

final class PayListScrollRunnable implements Runnable {

    final ActivityGatherPayList activity;

    PayListScrollRunnable(ActivityGatherPayList activitygatherpaylist) {
        activity = activitygatherpaylist;
    }

    @Override
    public final void run() {
        activity.scrollView.pageScroll(View.FOCUS_UP);
    }
}
