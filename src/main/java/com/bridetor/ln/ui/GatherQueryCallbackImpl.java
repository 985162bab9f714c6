/*
 * Handles the payee list reply that follows a deletion on ActivityGatherDel. On success,
 * confirming the message dialog finishes that screen; any other result code shows the server
 * message in the session dialog.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.model.listener.BalanceListener;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.response.PayeeListResponse;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.DialogCallback;

/**
 * 删除后重新查询收款人列表的应答：提示删除成功，确定后关闭删除界面
 */
final class GatherQueryCallbackImpl implements BalanceListener
{
    final ActivityGatherDel gatherDel;

    GatherQueryCallbackImpl(final ActivityGatherDel gatherDel) {
        this.gatherDel = gatherDel;
    }

    @Override
    public final void onPayeeListResult(final PayeeListResponse payeeListResponse) {
        CommonUtils.dismissProgress();
        // Only the result code is checked; the payee list in the reply is not read.
        if (payeeListResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showConfirmDialog(this.gatherDel.gatherDelContext, "删除收款人成功", new DialogCallback() {
                public void onConfirm() {
                    gatherDel.finish();
                }
            });
        }
        else {
            CommonUtils.showSessionDialog(this.gatherDel.gatherDelContext, payeeListResponse.resultCode, "提示", payeeListResponse.message);
        }
    }
}
