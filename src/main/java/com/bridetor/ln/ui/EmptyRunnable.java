/*
 * Runnable tied to an ActivityLogin11 whose run method does nothing when invoked.
 */
package com.bridetor.ln.ui;

final class EmptyRunnable implements Runnable {
    final ActivityLogin11 activity;

    EmptyRunnable(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void run() {
    }
}
