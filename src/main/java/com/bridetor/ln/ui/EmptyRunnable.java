package com.bridetor.ln.ui;

final class EmptyRunnable implements Runnable {
    final ActivityLogin11 activity;

    EmptyRunnable(ActivityLogin11 activitylogin11) {
        activity = activitylogin11;
    }

    /**
     * run() has no effect, so posting it changes nothing.
     */
    public final void run() {
    }
}
