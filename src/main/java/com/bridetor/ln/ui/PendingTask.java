/*
 * Runnable that holds an ActivityLogin and whose run method does nothing.
 */
package com.bridetor.ln.ui;

/**
 * 待执行任务，没有动作
 */
final class PendingTask implements Runnable {
    final ActivityLogin activity;

    PendingTask(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void run() {
    }
}
