package com.bridetor.ln.ui.Gather;

final class ScrollReceiveToTopRunnable implements Runnable {
    final ActivityGatherReceiveNext activity;

    ScrollReceiveToTopRunnable(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void run() {
        this.activity.scrollView.pageScroll(33);
    }
}
