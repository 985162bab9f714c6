/*
 * Handles the delete-payee reply. On success it refreshes the payee list at once through
 * queryGatherDel and leaves the progress dialog up for that query. Any other code hides the dialog
 * and goes to the session dialog with the server's message.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.model.listener.GatherCallback;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.util.CommonUtils;

/**
 * 删除收款人应答：成功后（进度框不关）重新查询收款人列表，失败则提示
 */
final class GatherCallbackImpl implements GatherCallback
{
    final ActivityGatherDel gatherDel;

    GatherCallbackImpl(final ActivityGatherDel gatherDel) {
        this.gatherDel = gatherDel;
    }

    @Override
    public final void onGatherResult(final QueryResponse response) {
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            this.gatherDel.queryGatherDel();
        }
        else {
            CommonUtils.dismissProgress();
            CommonUtils.showSessionDialog(this.gatherDel.gatherDelContext, response.resultCode, "提示", response.message);
        }
    }
}
