/*
 * Turns an account-detail reply on the inner list screen into the account detail screen, after
 * dismissing the progress dialog. A success copies seven response fields into extras and starts
 * ActivityAccountDetail for result with request code 1234. Any other code shows the server message
 * through showSessionDialog.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.service.response.AccountDetailResponse;
import com.bridetor.ln.util.CommonUtils;

final class InnerListDetailListener implements AccountDetailCallback
{
    final ActivityInnerList listActivity;
    
    InnerListDetailListener(final ActivityInnerList activityInnerList) {
        this.listActivity = activityInnerList;
    }
    
    @Override
    public final void onAccountDetailResult(final AccountDetailResponse accountDetailResponse) {
        CommonUtils.dismissProgress();
        if (accountDetailResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final Intent intent = new Intent(this.listActivity.innerListContext, ActivityAccountDetail.class);
            final Bundle extras = new Bundle();
            // Each extra uses the response field's own name as its key; a null field is stored as
            // a null string value.
            extras.putString("openBrchNm", accountDetailResponse.openBrchNm);
            extras.putString("bal", accountDetailResponse.bal);
            extras.putString("saveCls", accountDetailResponse.saveCls);
            extras.putString("openDt", accountDetailResponse.openDt);
            extras.putString("currencyTyp", accountDetailResponse.currencyTyp);
            extras.putString("acctSt", accountDetailResponse.acctSt);
            extras.putString("savePeriod", accountDetailResponse.savePeriod);
            intent.putExtras(extras);
            this.listActivity.startActivityForResult(intent, 1234);
        }
        else {
            CommonUtils.showSessionDialog(this.listActivity.innerListContext, accountDetailResponse.resultCode, "提示", accountDetailResponse.message);
        }
    }
}
