/*
 * Handles the loan-account list reply. On success it copies each record's loanAcct and loanTypNm
 * into two parallel arrays and opens LoanInquiryAccountList for a result with request code 10. A
 * missing or empty record list shows a session dialog saying there is no loan account, and a
 * failed reply shows its own message the same way.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.ui.LoanInquiry.LoanInquiryAccountList;
import com.bridetor.ln.util.CommonUtils;

import java.util.Hashtable;

final class LoanAccountListCallback implements ResponseListener {
    final ActivityLogin11 activity;

    LoanAccountListCallback(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onResponse(QueryResponse response) {
        // Progress is dismissed before branching, so every outcome below, including the error
        // dialogs, starts with the spinner gone.
        CommonUtils.dismissProgress();
        if(response.resultCode.equals(ResultCodes.SUCCESS)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            Hashtable records[] = response.records;
            if(records != null && records.length > 0) {
                String accts[] = new String[records.length];
                String types[] = new String[records.length];
                // Index i in acct always matches index i in type. For example, three records give
                // length 3 and two three-element arrays in the bundle.
                for(int i = 0; i < records.length; i++) {
                    accts[i] = (String) records[i].get("loanAcct");
                    types[i] = (String) records[i].get("loanTypNm");
                }

                bundle.putInt("length", records.length);
                bundle.putStringArray("acct", accts);
                bundle.putStringArray("type", types);
                intent.putExtras(bundle);
                intent.setClass(activity.context, LoanInquiryAccountList.class);
                activity.startActivityForResult(intent, 10);
            } else {
                CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", "无贷款帐号");
            }
        } else {
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", response.message);
        }
    }
}
