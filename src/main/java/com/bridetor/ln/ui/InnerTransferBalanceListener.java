/*
 * Shows the pay account's available balance on the inner-transfer screen once the account-detail
 * reply arrives. A failed result code shows the server message via showSessionDialog.
 */
package com.bridetor.ln.ui;

import android.graphics.Color;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.service.response.AccountDetailResponse;
import com.bridetor.ln.util.CommonUtils;

final class InnerTransferBalanceListener implements AccountDetailCallback
{
    final ActivityInnerTransfer transferActivity;
    
    InnerTransferBalanceListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onAccountDetailResult(final AccountDetailResponse accountDetailResponse) {
        CommonUtils.dismissProgress();
        if (accountDetailResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final String balance = accountDetailResponse.availableBal;
            this.transferActivity.remainText.setTextColor(Color.BLACK);
            // availableBal passes through normalizeDecimal and then formatAmount before 元 is
            // appended, while remainLabel keeps the unformatted string.
            this.transferActivity.remainText.setText(CommonUtils.formatAmount(CommonUtils.normalizeDecimal(balance)) + "元");
            this.transferActivity.remainLabel = accountDetailResponse.availableBal;
            // The shared CommonUtils.dialogShowing flag is reset only on this success path.
            CommonUtils.dialogShowing = false;
        }
        else {
            CommonUtils.showSessionDialog(this.transferActivity.context, accountDetailResponse.resultCode, "提示", accountDetailResponse.message);
        }
    }
}
