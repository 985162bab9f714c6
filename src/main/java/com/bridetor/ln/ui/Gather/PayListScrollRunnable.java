package com.bridetor.ln.ui.Gather;

final class PayListScrollRunnable implements Runnable {

    final ActivityGatherPayList activity;

    PayListScrollRunnable(ActivityGatherPayList activitygatherpaylist) {
        activity = activitygatherpaylist;
    }

    @Override
    public final void run() {
        // 33 is View.FOCUS_UP, so this scrolls up one page.
        activity.scrollView.pageScroll(33);
    }
}
