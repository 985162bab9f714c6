/*
 * Scrolls ActivityGatherReceiveLast's scrollView up by one page each time it runs.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class ScrollUpTask implements Runnable {
final ActivityGatherReceiveLast owner;
ScrollUpTask(ActivityGatherReceiveLast activity) {
owner = activity;
}

@Override
public final void run() {
owner.scrollView.pageScroll(View.FOCUS_UP);
}
}
