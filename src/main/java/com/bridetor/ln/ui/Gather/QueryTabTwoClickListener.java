/*
 * Switches the query screen by passing the key tab2 to the activity's onTabChanged; the clicked
 * view is unused.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

final class QueryTabTwoClickListener implements View.OnClickListener {

    final ActivityGatherQuery activity;

    QueryTabTwoClickListener(ActivityGatherQuery activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onTabChanged("tab2");
    }
}
