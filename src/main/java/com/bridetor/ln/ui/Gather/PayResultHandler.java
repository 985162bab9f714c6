/*
 * Handles the reply to a payment request made from ActivityGatherPayFirst, dismissing the progress
 * indicator first in both outcomes. On success it stores the account and the returned sequence
 * number in the activity's extras, adds four label/value rows describing the payment, and opens
 * ActivityGatheringPayConfirm with those extras. Otherwise it shows a session dialog with the
 * returned code and message.
 */
package com.bridetor.ln.ui.Gather;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.util.CommonUtils;

final class PayResultHandler implements ResponseListener {
	final ActivityGatherPayFirst owner;

	PayResultHandler(ActivityGatherPayFirst activity) {
		owner = activity;
	}

	@Override
	public final void onResponse(QueryResponse respData) {
		CommonUtils.dismissProgress();
		if (respData.resultCode.equals(ResultCodes.SUCCESS)) {
			owner.extras.putString("payacct", owner.payAcct);
			owner.extras.putString("seqNb", (String) respData.params.get("seqNb"));

			String[] items = new String[4]; 
			String[] values = new String[4];
			items[0] = "收款人";
			items[1] = "手机号码";
			items[2] = "收款金额";
			items[3] = "付款账号 ";
			values[0] = owner.rcvName;
			values[1] = owner.rcvMobile;
			// The amount gets a currency suffix, so "100" is shown as "100元".
			values[2] = owner.amount + "元";
			values[3] = owner.payAcct;

			owner.extras.putStringArray("left", items);
			owner.extras.putStringArray("right", values);
			owner.openActivity(owner.context, ActivityGatheringPayConfirm.class,
					owner.extras);

		} else {
			CommonUtils.showSessionDialog(owner.context, respData.resultCode,
					"提示", respData.message);
		}
	}
}
