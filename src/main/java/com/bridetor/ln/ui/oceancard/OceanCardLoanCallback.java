/*
 * Handles the reply to ActivityOceanCardLoan's request. On success it starts
 * ActivityOceanCardLoanConfirm with a six-line summary and the reply's seqNb. Otherwise it shows
 * the reply's code and message in a session dialog.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class OceanCardLoanCallback implements ResponseListener{
	final ActivityOceanCardLoan loanActivity;
	OceanCardLoanCallback(ActivityOceanCardLoan loan) {
		loanActivity = loan;
	}

	@Override
	public final void onResponse(QueryResponse resp) {
		CommonUtils.dismissProgress();
		if (resp.resultCode.equals(ResultCodes.SUCCESS)) {
			// Order is details 0 and 2, the amount with a 元 suffix (loanAmount "500" gives
			// "500元"), then details 3, 5 and 6.
			String[] rightLines = new String[]{loanActivity.details[0],loanActivity.details[2], loanActivity.loanAmount+"元",
					loanActivity.details[3],loanActivity.details[5],loanActivity.details[6]};
			Bundle b = new Bundle();
			b.putStringArray("right", rightLines);
			b.putString("seqNb", (String)resp.params.get("seqNb"));
			Intent i = new Intent();
			i.putExtras(b);
			i.setClass(loanActivity.context, ActivityOceanCardLoanConfirm.class);
			// The result returns to the loan activity under request code 10.
			loanActivity.startActivityForResult(i, 10);							
		} else {
			CommonUtils.showSessionDialog(loanActivity.context, resp.resultCode
					, "提示", resp.message);					
		}
	}
}
