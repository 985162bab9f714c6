/*
 * Checks the inputs on ActivityWithdrawQueryFirst before a query is sent. After the repeat-tap
 * check, it requires an account other than a fixed prompt string, then a non-empty transaction
 * password of exactly six characters. Only then does it call submitQuery. Each failure shows an
 * error dialog and stops there.
 */
package com.bridetor.ln.ui.Appointment;

import android.view.View;
import android.view.View.OnClickListener;

import com.bridetor.ln.util.CommonUtils;

final class WithdrawQuerySubmitListener implements OnClickListener {
	final ActivityWithdrawQueryFirst activity;

    WithdrawQuerySubmitListener(ActivityWithdrawQueryFirst owner) {
        activity = owner;
    }

    public final void onClick(View view) {
    	if(CommonUtils.isDoubleClick())
    		return;
        String account = activity.accountView.getText().toString();
        if(account.equals("\u8BF7\u9009\u62E9\u9884\u7EA6\u8D26\u6237") || CommonUtils.isEmpty(account))
            CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u8BF7\u9009\u62E9\u9884\u7EA6\u8D26\u6237");
        else
        {
            String password = activity.passwordView.getText().toString();
            // Emptiness is tested first so a blank entry gets its own message. The length test
            // counts characters of any kind, so "abc123" passes.
            if(CommonUtils.isEmpty(password))
                CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u4EA4\u6613\u5BC6\u7801\u4E0D\u80FD\u4E3A\u7A7A");
            else
            if(password.length() != 6)
                CommonUtils.showErrorDialog(activity.context, "\u63D0\u793A", "\u4EA4\u6613\u5BC6\u7801\u4E3A6\u4F4D");
            else
                activity.submitQuery();
        }
    } 
}
