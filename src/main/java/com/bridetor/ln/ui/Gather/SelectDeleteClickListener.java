/*
 * Ignores a click that CommonUtils.isDoubleClick flags as repeated. Otherwise it asks the user to
 * pick numbers to delete if none are selected, or calls submitSelection on the activity.
 */
package com.bridetor.ln.ui.Gather;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class SelectDeleteClickListener implements View.OnClickListener {
    final  ActivityGatherSelect activity;

    SelectDeleteClickListener(ActivityGatherSelect activityGatherSelect) {
        this.activity = activityGatherSelect;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isDoubleClick()) {
            if (this.activity.selectedViews.size() == 0) {
                CommonUtils.showMessageDialog(this.activity.context, "请选择要删除的手机号码");
            } else {
                this.activity.submitSelection();
            }
        }
    }
}
