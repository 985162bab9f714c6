/*
 * Opens the pay-first screen for the tapped record, copying its receiver name, mobile, amount and
 * flow number into the extras.
 */
package com.bridetor.ln.ui.Gather;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Hashtable;

final class PayListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ActivityGatherPayList activity;

    PayListItemClickListener(ActivityGatherPayList activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int i, long l) {
        Bundle bundle = new Bundle();
        bundle.putString("rcvname", (String) ((Hashtable) activity.accts.get(i)).get("rcvname"));
        bundle.putString("rcvmobile", (String) ((Hashtable) activity.accts.get(i)).get("rcvmobile"));
        bundle.putString("amt", (String) ((Hashtable) activity.accts.get(i)).get("amt"));
        // The record's rcvFlowNo value is stored under the key flowNo, so the next screen must
        // read it by that name.
        bundle.putString("flowNo", (String) ((Hashtable) activity.accts.get(i)).get("rcvFlowNo"));
        activity.openActivity(activity.context, ActivityGatherPayFirst.class, bundle);
    }
}
