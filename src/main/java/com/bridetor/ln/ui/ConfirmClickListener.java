package com.bridetor.ln.ui;

import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * The "next" button of the transfer form: checks the form in a fixed order, shows the first rule
 * that fails, and otherwise submits the transfer.
 */
final class ConfirmClickListener implements View.OnClickListener
{
    final ActivityInnerTransfer transferActivity;
    
    ConfirmClickListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isDoubleClick()) {
            final String gatherNum = this.transferActivity.gatherNumEdit.getText().toString();
            final String gatherName = this.transferActivity.gatherNameEdit.getText().toString();
            final String amount = this.transferActivity.transferMoneyEdit.getText().toString();
            if (this.transferActivity.payNumText.getText().toString().equals("请选择付款账户")) {
                CommonUtils.showErrorDialog(this.transferActivity.context, "提示", "请选择账号");
            }
            else if (CommonUtils.isEmpty(gatherNum)) {
                CommonUtils.showErrorDialog(this.transferActivity.context, "提示", "收款账号不能为空");
            }
            else if (CommonUtils.isEmpty(gatherName)) {
                CommonUtils.showErrorDialog(this.transferActivity.context, "提示", "收款人姓名不能为空");
            }
            else if (CommonUtils.isEmpty(amount)) {
                CommonUtils.showErrorDialog(this.transferActivity.context, "提示", "转账金额不能为空");
            }
            else if (!CommonUtils.isValidAmount(amount)) {
                // submitTransfer parses the amount, so only a valid amount goes on.
                CommonUtils.showErrorDialog(this.transferActivity.context, "提示", "转账金额格式不正确");
            }
            else {
                this.transferActivity.submitTransfer();
            }
        }
    }
}
