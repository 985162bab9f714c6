/*
 * Turns a payee list reply into extras for ActivityInnerGather and starts it for a result on the
 * owning ActivityGatherMag, with request code 10. A failed reply, or one with no payees, shows a
 * dialog instead and starts nothing.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.model.listener.BalanceListener;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.PayeeInfo;
import com.bridetor.ln.service.response.PayeeListResponse;
import com.bridetor.ln.util.CommonUtils;

/**
 * 收款人列表应答（行内、跨行）：把收款人按序号放进参数，打开收款人列表；选中的收款人以结果码 13 返回
 */
final class GatherMagPayeeListCallback implements BalanceListener
{
    final ActivityGatherMag gatherMag;

    GatherMagPayeeListCallback(final ActivityGatherMag gatherMag) {
        this.gatherMag = gatherMag;
    }

    @Override
    public final void onPayeeListResult(final PayeeListResponse payeeListResponse) {
        // The progress indicator is closed before either branch, so every reply ends it.
        CommonUtils.dismissProgress();
        if (payeeListResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final PayeeInfo[] payees = payeeListResponse.payees;
            // A null array and an empty one are handled the same way.
            if (payees == null || payees.length == 0) {
                CommonUtils.showMessageDialog(this.gatherMag.gatherMagContext, "无收款人信息");
                return;
            }
            final Bundle extras = new Bundle();
            // Each payee gets an indexed key pair. With two payees the keys are pyeAcctNb0,
            // pyeNm0, pyeAcctNb1 and pyeNm1, and length 2 tells how many indexes were written.
            for (int i = 0; i < payees.length; ++i) {
                extras.putString("pyeAcctNb" + i, payees[i].pyeAcctNb);
                extras.putString("pyeNm" + i, payees[i].pyeNm);
            }
            extras.putInt("length", payees.length);
            final Intent intent = new Intent(this.gatherMag.gatherMagContext, ActivityInnerGather.class);
            intent.putExtras(extras);
            this.gatherMag.startActivityForResult(intent, 10);
        }
        else {
            CommonUtils.showSessionDialog(this.gatherMag.gatherMagContext, payeeListResponse.resultCode, "提示", payeeListResponse.message);
        }
    }
}
