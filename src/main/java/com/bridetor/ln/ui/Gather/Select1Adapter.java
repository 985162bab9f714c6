package com.bridetor.ln.ui.Gather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the rows the activity inflated up front in itemViews; row i is always itemViews' view i,
 * so the tick state kept in each row's views survives redraws.
 */
final class Select1Adapter extends BaseAdapter {

    final ActivityGatherSelect1 activity;

    Select1Adapter(ActivityGatherSelect1 activityGatherSelect1) {
        this.activity = activityGatherSelect1;
    }

    @Override
    public final int getCount() {
        return this.activity.itemViews.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.activity.itemViews.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // convertView is ignored: every position has its own view.
        return (View) this.activity.itemViews.get(i);
    }
}
