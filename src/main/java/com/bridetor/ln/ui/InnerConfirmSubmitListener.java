/*
 * Validates the inner-transfer confirm form in a fixed order and shows only the first failing rule
 * as an error dialog. Once every check passes, it calls submitTransfer with the password.
 */
package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

final class InnerConfirmSubmitListener implements View.OnClickListener
{
    final ActivityInnerConfirm confirmActivity;
    
    InnerConfirmSubmitListener(final ActivityInnerConfirm activityInnerConfirm) {
        this.confirmActivity = activityInnerConfirm;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            final String password = this.confirmActivity.passEdit.getText().toString();
            final String smsCode = this.confirmActivity.smsCodeEdit.getText().toString();
            final String mobile = this.confirmActivity.mobileEdit.getText().toString();
            if (CommonUtils.isEmpty(password)) {
                CommonUtils.showErrorDialog(this.confirmActivity.innerConfirmContext, "提示", "交易密码不能为空");
            }
            else if (password.length() != 6) {
                CommonUtils.showErrorDialog(this.confirmActivity.innerConfirmContext, "提示", "交易密码为6位");
            }
            else if (CommonUtils.isEmpty(smsCode)) {
                CommonUtils.showErrorDialog(this.confirmActivity.innerConfirmContext, "提示", "短信验证码不能为空");
            }
            else if (smsCode.length() != 4 && smsCode.length() != 6) {
                CommonUtils.showErrorDialog(this.confirmActivity.innerConfirmContext, "提示", "短信验证码长度为4位或者6位");
            }
            else if (this.confirmActivity.smsChecked && CommonUtils.isEmpty(mobile)) {
                CommonUtils.showErrorDialog(this.confirmActivity.innerConfirmContext, "提示", "请输入收款人手机号码");
            }
            else {
                // Only the password is handed over; smsCode and mobile serve here only as checks.
                this.confirmActivity.submitTransfer(password);
            }
        }
    }
}
