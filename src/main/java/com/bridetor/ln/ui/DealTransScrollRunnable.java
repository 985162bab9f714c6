package com.bridetor.ln.ui;

final class DealTransScrollRunnable implements Runnable {
    final ActivityDealTransQuery activity;

    DealTransScrollRunnable(ActivityDealTransQuery activityDealTransQuery) {
        this.activity = activityDealTransQuery;
    }

    @Override
    public final void run() {
        // 33 is View.FOCUS_UP: scroll back to the top.
        this.activity.transScrollView.pageScroll(33);
    }
}
