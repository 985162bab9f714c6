/*
 * Posted by ActivityPlaneFirst after its list is built, it scrolls the outer ScrollView one page
 * toward the top.
 */
package com.bridetor.ui.movie;

import android.widget.ScrollView;

final class FirstScrollTask implements Runnable {
	final ActivityPlaneFirst activity;

	FirstScrollTask(ActivityPlaneFirst  activity) {
		this.activity=activity;
	}

	@Override
	public final void run() {
		activity.scrollView.pageScroll(ScrollView.FOCUS_UP);  // 把焦点优先恢复到LIST 之前
	}
}
