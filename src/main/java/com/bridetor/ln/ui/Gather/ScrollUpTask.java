package com.bridetor.ln.ui.Gather;

final class ScrollUpTask implements Runnable {
final ActivityGatherReceiveLast owner;
ScrollUpTask(ActivityGatherReceiveLast actvity) {
owner = actvity;
}

@Override
public final void run() {
// 33 is View.FOCUS_UP, so this scrolls up by one page.
owner.scrollView.pageScroll(33);
}
}
