/*
 * Opens the query detail screen for the tapped record of the activity's left list, passing only
 * that record's rcvFlowNo under the same key.
 */
package com.bridetor.ln.ui.Gather;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Hashtable;

final class QueryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ActivityGatherQuery activity;

    QueryItemClickListener(ActivityGatherQuery activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int i, long l) {
        Bundle bundle = new Bundle();
        bundle.putString("rcvFlowNo", (String) ((Hashtable) activity.leftItems.get(i)).get("rcvFlowNo"));
        activity.openActivity(activity.context, ActivityGatheringQueryDetail.class, bundle);
    }
}
