/*
 * When the confirm dialog's button is pressed, shows a progress indicator and sends a
 * two-parameter service request built from ActivityRelease's payment-password field. The response
 * is delivered to the activity's listener.
 */
package com.bridetor.ln.ui;

import android.content.DialogInterface;

import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

/**
 * 发布确认对话框监听类
 *
 */
final class ReleaseConfirmListener implements DialogInterface.OnClickListener
{
    final ActivityRelease release;

    ReleaseConfirmListener(final ActivityRelease release)
    {
        super();
        this.release = release;
    }

    @Override
    public final void onClick(final DialogInterface dialog, 
                              final int which)
    {
        CommonUtils.showProgress(this.release.context);
        // Each row of params is a key/value pair: index 0 holds the name and index 1 holds the
        // value.
        String[][] params = new String[2][2];//需要传2个请求参数
        params[0][0] = "serviceType";//交易类型
        params[0][1] = "MBS0000360";
        params[1][0] = "payPwd";//交易密码
        //先把用户在文本框输入的交易密码加密，再存入请求参数
        params[1][1] = CommonUtils.sha1Hex(this.release.payPwdEdit.getText().toString());

        ServiceRequest request = new ServiceRequest(params);//用params构造请求
        //发送请求并监听返回情况
        NetworkManager.getInstance().send(request, this.release.listener);
    }
}
