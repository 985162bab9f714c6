/*
 * Handles the loan account query reply. After closing the progress indicator, it reports a failure
 * or an empty result in a dialog. Otherwise it copies each record's loanAcct and loanTypNm into
 * two parallel arrays and opens LoanInquiryAccountList with them.
 */
package com.bridetor.ln.ui;

import android.content.Intent;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.ui.LoanInquiry.LoanInquiryAccountList;
import com.bridetor.ln.util.CommonUtils;

import java.util.Hashtable;

/**
 * MBS5000210 应答：列出贷款账号
 */
final class LoanQueryCallback implements ResponseListener {
    final ActivityLogin activity;

    LoanQueryCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onResponse(QueryResponse response) {
        CommonUtils.dismissProgress();
        if(!response.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", response.message);
        } else if(response.records == null || response.records.length == 0) {
            // An empty result still carries the success code, and that code is passed to the
            // session dialog with a fixed no-account message.
            CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", "无贷款帐号");
        } else {
            Hashtable[] records = response.records;
            String[] acct = new String[records.length];
            String[] type = new String[records.length];
            // Index i of acct and index i of type come from the same record, so the list screen
            // pairs them by position; a missing key gives a null entry.
            for(int i = 0; i < records.length; i++) {
                acct[i] = (String) records[i].get("loanAcct");
                type[i] = (String) records[i].get("loanTypNm");
            }
            Intent intent = new Intent(activity.context, LoanInquiryAccountList.class);
            intent.putExtra("length", records.length);
            intent.putExtra("acct", acct);
            intent.putExtra("type", type);
            activity.startActivityForResult(intent, 10);
        }
    }
}
