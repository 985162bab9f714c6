/*
 * Handles the back button on the timeout screen by finishing the screen with a result code the
 * launching activity can check.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 超时提示界面的返回按钮监听
 *
 */
final class TransTimeOutClickListener implements View.OnClickListener
{
    final ActivityTransTimeOut timeOutActivity;

    TransTimeOutClickListener(final ActivityTransTimeOut timeOutActivity)
    {
        super();
        this.timeOutActivity = timeOutActivity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;

        // setResult runs before finish so that the launcher receives this code in
        // onActivityResult.
        this.timeOutActivity.setResult(11);//返回结果码11并关闭超时界面
        this.timeOutActivity.finish();
    }
}
