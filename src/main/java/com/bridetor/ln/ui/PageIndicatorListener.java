/*
 * Keeps the page indicator dots in step with the menu pager. On each page selection it records the
 * index on the activity, gives the selected dot the focused drawable and gives every other dot the
 * plain one.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.R;

final class PageIndicatorListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ActivityLogin11 activity;

    PageIndicatorListener(ActivityLogin11 activity) {
        this.activity = activity;
    }

    // Called with the index of the newly selected page
    public final void onPageSelected(int index) {
        activity.pageIndex = index;
        for(int i = 0; i < activity.indicatorDots.length; i++) {
            // The selected dot is set to focused on every pass, and the check below skips only
            // that dot. For index 1 of three dots, dot 1 is focused and dots 0 and 2 get
            // page_indicator.
            activity.indicatorDots[index].setBackgroundResource(R.drawable.page_indicator_focused);
            if(index != i) {
                activity.indicatorDots[i].setBackgroundResource(R.drawable.page_indicator);
            }
        }
    }

    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public final void onPageScrollStateChanged(int state) {
    }
}
