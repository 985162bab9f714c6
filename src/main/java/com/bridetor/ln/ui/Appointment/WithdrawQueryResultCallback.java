/*
 * Turns the withdrawal-query reply for ActivityWithdrawQueryFirst into a launch of
 * ActivityWithdrawQueryList. On success with at least one record, it copies five fields of every
 * record into parallel string arrays and bundles them with the record count. It then starts the
 * list screen for a result with request code 2. A success with a null or empty record array shows
 * a session dialog with a fixed message instead. Any other result code shows the server's message.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

import java.util.Hashtable;

final class WithdrawQueryResultCallback implements ResponseListener {
	final ActivityWithdrawQueryFirst activity;

    WithdrawQueryResultCallback(ActivityWithdrawQueryFirst owner) {
        activity = owner;
    }

    @Override
    public final void onResponse(QueryResponse response) {
    	// Dismissing before the result check closes the progress indicator on every path.
    	CommonUtils.dismissProgress();
        if(response.resultCode.equals(ResultCodes.SUCCESS))
        {
        	CommonUtils.dismissProgress();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Hashtable records[] = response.records;
            // Both null and empty arrays take the dialog branch, so the list screen always gets a
            // length of at least one.
            if(records != null && records.length > 0)
            {
                String amounts[] = new String[records.length];
                String resids[] = new String[records.length];
                String exprs[] = new String[records.length];
                String stts[] = new String[records.length];
                String memos[] = new String[records.length];
                // Index i of every array belongs to record i. A record lacking a key gives null at
                // that index while the others stay aligned, and each value is cast to String.
                for(int i = 0; i < records.length; i++)
                {
                    amounts[i] = (String) records[i].get("tranAmt");
                    resids[i] = (String) records[i].get("resid");
                    exprs[i] = (String) records[i].get("expr");
                    stts[i] = (String) records[i].get("stt");
                    memos[i] = (String) records[i].get("memo");
                }

                bundle.putInt("length", records.length);
                bundle.putStringArray("tranAmt", amounts);
                bundle.putStringArray("resid", resids);
                bundle.putStringArray("expr", exprs);
                bundle.putStringArray("stt", stts);
                bundle.putStringArray("memo", memos);
                intent.putExtras(bundle);
                intent.setClass(activity.context, ActivityWithdrawQueryList.class);
                activity.startActivityForResult(intent, 2);
            } else
            {
                CommonUtils.showSessionDialog(activity.context, response.resultCode, "\u63D0\u793A", "\u6CA1\u6709\u9884\u7EA6\u8BB0\u5F55");
            }
        } else
        {
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "\u63D0\u793A", response.message);
        }
    }

}
