/*
 * Switches the query screen by passing the key tab1 to the activity's onTabChanged; the clicked
 * view is unused.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class QueryTabOneClickListener implements View.OnClickListener {

    final ActivityGatherQuery activity;

    QueryTabOneClickListener(ActivityGatherQuery activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onTabChanged("tab1");
    }
}
