/*
 * Validates the amount entered on the first gathering screen. If it passes, it opens MainActivity
 * with the amount as a double and an empty preselection array.
 */
package com.bridetor.ln.ui.Gather;

import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class ReceiveFirstNextClickListener implements View.OnClickListener {

    final ActivityGatherReceiveFirst activity;

    ReceiveFirstNextClickListener(ActivityGatherReceiveFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String amount = activity.moneyEdit.getText().toString();
        // The checks run in order: empty, then format, then the upper bound. So parseDouble only
        // sees text that isValidAmount accepted.
        if (CommonUtils.isEmpty(amount)) {
            CommonUtils.showMessageDialog(activity.context, "\u8BF7\u8F93\u5165\u6536\u6B3E\u91D1\u989D");
        } else if (!CommonUtils.isValidAmount(amount)) {
            CommonUtils.showMessageDialog(activity.context, "\u8BF7\u8F93\u5165\u5408\u6CD5\u7684\u6536\u6B3E\u91D1\u989D");
        } else if (Double.parseDouble(amount) > 10000D) {
            CommonUtils.showMessageDialog(activity.context, "\u6536\u6B3E\u91D1\u989D\u4E0D\u80FD\u9AD8\u4E8E10000\u5143");
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("money", Double.parseDouble(amount));
            // The picker needs "array"; nobody is ticked in advance.
            bundle.putStringArray("array", new String[0]);
            activity.openActivity(activity.context, MainActivity.class, bundle);
        }
    }
}
