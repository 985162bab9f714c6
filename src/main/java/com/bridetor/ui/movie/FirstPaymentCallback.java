/*
 * Handles the MBS9600190 reply for ActivityPlaneFirst and closes the progress dialog first. On
 * success it opens ActivityPlaneConfirm. Otherwise it shows a session dialog with the result code
 * and the message.
 */
package com.bridetor.ui.movie;

import android.os.Bundle;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class FirstPaymentCallback implements ResponseListener {
	final ActivityPlaneFirst activity;

	FirstPaymentCallback(ActivityPlaneFirst activity) {
		this.activity=activity;
	}

	@Override
	public final void onResponse(QueryResponse response) {
		CommonUtils.dismissProgress();	
		if (response.resultCode.equals(ResultCodes.SUCCESS)) {
			Bundle bundle = new Bundle();
			// seqNb and orderId come from the server reply rather than the local order, so the
			// confirm step sends what the server issued. retUrl still comes from the order, and
			// the labels and values are passed as already built.
			bundle.putString("seqNb",  (String)response.params.get("seqNb"));
			bundle.putString("orderId",  (String)response.params.get("orderId"));
			bundle.putString("retUrl",  (String) activity.order.params.get("retUrl"));
			bundle.putStringArray("left",activity.leftLabels);    
			bundle.putStringArray("right",activity.rightValues);  
			bundle.putInt("isScan", activity.isScan);
			activity.openActivity(activity.context, ActivityPlaneConfirm.class,bundle);
		}
		else
		{
			CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示",response.message);		
		}
	}
}
