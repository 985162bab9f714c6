package com.bridetor.ln.ui.Gather;

final class ScrollQueryDetailToTopRunnable implements Runnable {
    final ActivityGatheringQueryDetail activity;

    ScrollQueryDetailToTopRunnable(ActivityGatheringQueryDetail activityGatheringQueryDetail) {
        this.activity = activityGatheringQueryDetail;
    }

    @Override
    public final void run() {
        this.activity.scrollView.pageScroll(33);
    }
}
