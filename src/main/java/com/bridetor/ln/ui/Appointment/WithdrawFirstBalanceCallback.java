/*
 * Receives the account-detail reply for the withdrawal booking screen and writes the available
 * balance into the owner's balance view. Any other result code, with its message, goes to the
 * session dialog.
 */
package com.bridetor.ln.ui.Appointment;

import android.graphics.Color;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.service.response.AccountDetailResponse;
import com.bridetor.ln.util.CommonUtils;

/**
 * Shows the available balance of the chosen account.
 */
final class WithdrawFirstBalanceCallback implements AccountDetailCallback {
	final ActivityWithdrawFirst activity;

	WithdrawFirstBalanceCallback(ActivityWithdrawFirst owner) {
		activity = owner;
	}

	@Override
	public final void onAccountDetailResult(AccountDetailResponse response) {
		CommonUtils.dismissProgress();
		if(response.resultCode.equals(ResultCodes.SUCCESS))
		{
			activity.balanceView.setTextColor(Color.BLACK);
			// The raw balance is normalized, then formatted, then given the 元 suffix, and the view
			// is turned black before the text is set.
			activity.balanceView.setText(CommonUtils.formatAmount(CommonUtils.normalizeDecimal(response.availableBal)) + "元");
		} else
		{
			CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示", response.message);
		}
	}
}
