/*
 * Handles a tap on a receiver row by asking for confirmation, naming the row's LeftItemText entry.
 * It hands the tapped index to DeleteReceiverConfirmCallback, which removes the row only if the
 * user confirms.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;
import android.widget.AdapterView;

import com.bridetor.ln.util.CommonUtils;

import java.util.HashMap;

final class DeleteReceiverItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityGatherReceiveNext activity;

    DeleteReceiverItemClickListener(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        CommonUtils.showConfirmCancel(this.activity.context, "确定删除" + ((HashMap) this.activity.selected.get(i)).get("LeftItemText")
                + "吗?", new DeleteReceiverConfirmCallback(this, i));
    }
}
