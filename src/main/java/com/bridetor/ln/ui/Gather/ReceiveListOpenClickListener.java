/*
 * Opens ActivityGatherReceiveAdd with the phone numbers already listed. They are taken from each
 * row's RightItemText and passed as a string array under the key "array".
 */
package com.bridetor.ln.ui.Gather;

import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

import java.util.HashMap;

final class ReceiveListOpenClickListener implements View.OnClickListener {
    final ActivityGatherReceiveNext activity;

    ReceiveListOpenClickListener(ActivityGatherReceiveNext activityGatherReceiveNext) {
        this.activity = activityGatherReceiveNext;
    }

    @Override
    public final void onClick(View view) {
        // Up to 20 listed receivers, 20 included, may open the add screen. Above that, a toast is
        // shown and nothing opens.
        if (this.activity.selected.size() <= 20) {
            Bundle bundle = new Bundle();
            String[] phones = new String[this.activity.selected.size()];
            for (int i = 0; i < phones.length; i++) {
                phones[i] = (String) ((HashMap) this.activity.selected.get(i)).get("RightItemText");
            }
            bundle.putStringArray("array", phones);
            this.activity.openActivity(this.activity.context, ActivityGatherReceiveAdd.class, bundle);
            return;
        }
        CommonUtils.showToast(this.activity.context, "收款人不能超过20人", false);
    }
}
