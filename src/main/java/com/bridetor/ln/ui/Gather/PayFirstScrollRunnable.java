package com.bridetor.ln.ui.Gather;

final class PayFirstScrollRunnable implements Runnable {

    final ActivityGatherPayFirst activity;

    PayFirstScrollRunnable(ActivityGatherPayFirst activitygatherpayfirst) {
        activity = activitygatherpayfirst;
    }

    @Override
    public final void run() {
        // 33 is View.FOCUS_UP, so this scrolls up one page.
        activity.scrollView.pageScroll(33);
    }
}
