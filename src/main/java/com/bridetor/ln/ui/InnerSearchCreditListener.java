/*
 * Handles the credit-line query reply on the inner search screen, after dismissing the progress
 * dialog. A success packs the account's credit details into a string array under "right" and opens
 * ActivityOceanCardLoan for result with request code 10. Any other code shows the server message
 * via showSessionDialog.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardLoan;
import com.bridetor.ln.util.CommonUtils;

final class InnerSearchCreditListener implements ResponseListener
{
    final ActivityInnerSearch searchActivity;
    
    InnerSearchCreditListener(final ActivityInnerSearch activityInnerSearch) {
        this.searchActivity = activityInnerSearch;
    }
    
    @Override
    public final void onResponse(final QueryResponse queryResponse) {
        CommonUtils.dismissProgress();
        if (queryResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            // The array has seven slots in fixed order: the account number, then the credit limit
            // and available limit each suffixed with 元, then the start and due dates passed
            // through formatCompactDate, then the interest type and rate as received. The position
            // is the only label of each value.
            final String[] fields = { this.searchActivity.accountNumber, (String)queryResponse.params.get("creditLimit") + "元", (String)queryResponse.params.get("avlCreditLimit") + "元", CommonUtils.formatCompactDate((String)queryResponse.params.get("crStartDate")), CommonUtils.formatCompactDate((String)queryResponse.params.get("creditDueDate")), (String)queryResponse.params.get("intrstType"), (String)queryResponse.params.get("intrstRate") };
            final Bundle extras = new Bundle();
            extras.putStringArray("right", fields);
            final Intent intent = new Intent();
            intent.putExtras(extras);
            intent.setClass(this.searchActivity.searchContext, ActivityOceanCardLoan.class);
            this.searchActivity.startActivityForResult(intent, 10);
        }
        else {
            CommonUtils.showSessionDialog(this.searchActivity.searchContext, queryResponse.resultCode, "提示", queryResponse.message);
        }
    }
}
