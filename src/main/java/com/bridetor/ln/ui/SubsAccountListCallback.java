/*
 * Handles the 股金 account list reply. On success it reads the total from turnPageTotalQnt and caps
 * it at the activity's maxPages. It adds each record, converted by SubsQueryHelper.toRow, to the
 * bundle as right0, right1 and so on, then opens SubsQueryAccountList for request code 10. A total
 * of zero or a failed reply shows a session dialog instead.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.ui.SubsQuery.SubsQueryAccountList;
import com.bridetor.ln.ui.SubsQuery.SubsQueryHelper;
import com.bridetor.ln.util.CommonUtils;

final class SubsAccountListCallback implements ResponseListener {
    final ActivityLogin11 activity;

    SubsAccountListCallback(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onResponse(QueryResponse response) {
        // isOver starts true and becomes false only when the total is cut down to maxPages.
        boolean isOver = true;
        CommonUtils.dismissProgress();
        if(response.resultCode.equals(ResultCodes.SUCCESS)) {
            Bundle bundle = new Bundle();
            String total = (String) response.params.get("turnPageTotalQnt");
            int count = Integer.parseInt(total);
            // For example, a total of 25 with maxPages 10 sends 10 rows and isover false, while a
            // total of 4 sends 4 rows and isover true.
            if(count > activity.maxPages) {
                count = activity.maxPages;
                isOver = false;
            }
            bundle.putBoolean("isover", isOver);
            bundle.putInt("turnPageTotalQnt", count);
            if(count != 0) {
                for(int j = 0; j < count; j++) {
                    // Keys are built as "right" plus the row index, so the receiving list can read
                    // rows 0 to turnPageTotalQnt minus 1.
                    bundle.putStringArray((new StringBuilder("right")).append(j).toString(), SubsQueryHelper.getInstance().toRow(response.records[j]));
                }

                Intent intent = new Intent(activity.context, SubsQueryAccountList.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 10);
            } else {
                CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", "无股金帐号");
            }
        } else {
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", response.message);
        }
    }
}
