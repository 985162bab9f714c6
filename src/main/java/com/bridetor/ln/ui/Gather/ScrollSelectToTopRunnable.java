package com.bridetor.ln.ui.Gather;

final class ScrollSelectToTopRunnable implements Runnable {
    final ActivityGatherSelect activity;

    ScrollSelectToTopRunnable(ActivityGatherSelect activityGatherSelect) {
        this.activity = activityGatherSelect;
    }

    @Override
    public final void run() {
        this.activity.scrollView.pageScroll(33);
    }
}
