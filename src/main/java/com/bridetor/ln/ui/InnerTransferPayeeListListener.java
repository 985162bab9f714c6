/*
 * Handles the payee-list reply on the inner-transfer screen, dismissing the progress dialog first.
 * On success the payees are flattened into numbered extras and ActivityInnerGather is opened for
 * result with request code 10. There, InnerGatherAdapter and InnerGatherItemClickListener let the
 * user pick one payee. A failed result code shows the server message via showSessionDialog.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.PayeeInfo;
import com.bridetor.ln.model.listener.BalanceListener;
import com.bridetor.ln.service.response.PayeeListResponse;
import com.bridetor.ln.util.CommonUtils;

final class InnerTransferPayeeListListener implements BalanceListener
{
    final ActivityInnerTransfer transferActivity;
    
    InnerTransferPayeeListListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onPayeeListResult(final PayeeListResponse payeeListResponse) {
        CommonUtils.dismissProgress();
        if (payeeListResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final Intent intent = new Intent();
            final Bundle extras = new Bundle();
            final PayeeInfo[] payees = payeeListResponse.payees;
            // An empty array shows a no-payees message and stops. A null array still opens the
            // gather screen, with no payee keys and no length.
            if (payees == null || payees.length == 0) {
                if (payees != null && payees.length == 0) {
                    CommonUtils.showMessageDialog(this.transferActivity.context, "无收款人信息");
                    return;
                }
            }
            else {
                CommonUtils.logDebug("payees = " + payees.length);
                // Each payee i gets four keys suffixed with its index, for example pyeAcctNb0 and
                // pyeNm0 for the first payee, and length records the count.
                for (int i = 0; i < payees.length; ++i) {
                    extras.putString("pyeAcctNb" + i, payees[i].pyeAcctNb);
                    extras.putString("pyeNm" + i, payees[i].pyeNm);
                    extras.putString("pyeOthNm" + i, payees[i].pyeOthNm);
                    extras.putString("pyeAcctSvcrNm" + i, payees[i].pyeAcctSvcrNm);
                }
                extras.putInt("length", payees.length);
            }
            intent.putExtras(extras);
            intent.setClass(this.transferActivity.context, ActivityInnerGather.class);
            this.transferActivity.startActivityForResult(intent, 10);
        }
        else {
            CommonUtils.showSessionDialog(this.transferActivity.context, payeeListResponse.resultCode, "提示", payeeListResponse.message);
        }
    }
}
