/*
 * Handles the unbind reply for ActivityRelease after closing the progress indicator.
 */
package com.bridetor.ln.ui;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.DialogCallback;

/**
 * 解除手机绑定的应答：成功时提示，确定后以结果码 11 返回；失败时显示服务器信息
 */
final class ReleaseResultListener implements ResponseListener
{
    final ActivityRelease release;

    ReleaseResultListener(final ActivityRelease release) {
        this.release = release;
    }

    @Override
    public final void onResponse(final QueryResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            CommonUtils.showConfirmDialog(this.release.context, "解除手机绑定成功", new DialogCallback() {
                public void onConfirm() {
                    // Set only inside the confirm callback, so the screen stays open until the
                    // success dialog is confirmed.
                    release.setResult(11);
                    release.finish();
                }
            });
        }
        else {
            // On failure, the result code and the server message are passed to the session dialog.
            CommonUtils.showSessionDialog(this.release.context, response.resultCode, "提示", response.message);
        }
    }
}
