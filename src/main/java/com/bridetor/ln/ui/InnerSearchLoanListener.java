/*
 * Handles the loan-record query reply on the inner search screen, dismissing the progress dialog
 * first in every case. On success it copies up to five records, each mapped by TableFieldMapper,
 * into extras and opens OceanLoanInquerySearchList for result with request code 10. A record count
 * of zero shows a no-records dialog instead. Any other result code shows the server message
 * through showSessionDialog.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.ui.oceancard.OceanLoanInquerySearchList;
import com.bridetor.ln.ui.oceancard.TableFieldMapper;
import com.bridetor.ln.util.CommonUtils;

final class InnerSearchLoanListener implements ResponseListener
{
    final ActivityInnerSearch searchActivity;
    
    InnerSearchLoanListener(final ActivityInnerSearch activityInnerSearch) {
        this.searchActivity = activityInnerSearch;
    }
    
    @Override
    public final void onResponse(final QueryResponse queryResponse) {
        CommonUtils.dismissProgress();
        if (queryResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final Bundle extras = new Bundle();
            // turnPageTotalQnt must be a decimal string, since Integer.parseInt throws
            // NumberFormatException otherwise. queryResponse.records must hold at least min(total,
            // 5) entries.
            final int totalQnt = Integer.parseInt((String)queryResponse.params.get("turnPageTotalQnt"));
            // at most 5 records are passed on
            extras.putBoolean("isover", totalQnt >= 5);
            // For a total of 12, isover is true and turnPageTotalQnt is 5; for a total of 3,
            // isover is false and it stays 3.
            extras.putInt("turnPageTotalQnt", (totalQnt >= 5) ? 5 : totalQnt);
            int count;
            if (totalQnt >= 5) {
                count = 5;
            }
            else {
                count = totalQnt;
            }
            if (count != 0) {
                for (int i = 0; i < count; ++i) {
                    // Records go under keys "right0" to "right4", each mapped by TableFieldMapper
                    // with table 3 (1-based), the columns of the receiver's 0-based table 2.
                    extras.putStringArray("right" + i, TableFieldMapper.getInstance().toArrayFromTable(queryResponse.records[i], 3));
                }
                // The dates and serviceType are sent as empty strings, and menu is set to 2.
                extras.putString("stDate", "");
                extras.putString("endDate", "");
                extras.putString("loan_menu_acctnum", this.searchActivity.accountNumber);
                extras.putString("serviceType", "");
                extras.putInt("menu", 2);
                final Intent intent = new Intent(this.searchActivity.searchContext, OceanLoanInquerySearchList.class);
                intent.putExtras(extras);
                this.searchActivity.startActivityForResult(intent, 10);
            }
            else {
                CommonUtils.showSessionDialog(this.searchActivity.searchContext, queryResponse.resultCode, "提示", "无贷款记录");
            }
        }
        else {
            CommonUtils.showSessionDialog(this.searchActivity.searchContext, queryResponse.resultCode, "提示", queryResponse.message);
        }
    }
}
