package com.bridetor.ln.ui.Gather;

final class ReceiveAddScrollRunnable implements Runnable {

    final ActivityGatherReceiveAdd activity;

    ReceiveAddScrollRunnable(ActivityGatherReceiveAdd activitygatherreceiveadd) {
        activity = activitygatherreceiveadd;
    }

    @Override
    public final void run() {
        activity.scrollView.pageScroll(33);
    }
}
