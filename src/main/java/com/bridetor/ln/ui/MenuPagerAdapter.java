package com.bridetor.ln.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages come straight from activity.menuPages, so that list's size and order define the pager.
 */
final class MenuPagerAdapter extends android.support.v4.view.PagerAdapter {
    final ActivityLogin11 activity;

    MenuPagerAdapter(ActivityLogin11 activity) {
        this.activity = activity;
    }

    // Number of pages
    public final int getCount() {
        return this.activity.menuPages.size();
    }

    // Adds the page at the given position to the pager
    public final Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) activity.menuPages.get(i));
        // Returns the same view it added, so the matching check below can compare by identity.
        return activity.menuPages.get(i);
    }

    public final boolean isViewFromObject(View view, Object obj) {
        // A page matches only when the view is the exact object returned when it was added.
        return view == obj;
    }

    // Removes the page at the given position from the pager
    public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) activity.menuPages.get(i));
    }
}
