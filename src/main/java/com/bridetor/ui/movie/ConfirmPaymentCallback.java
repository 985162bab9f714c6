/*
 * Handles the MBS9600200 reply for ActivityPlaneConfirm: it closes the progress dialog opened by
 * pay and shows the server message in a confirm dialog.
 */
package com.bridetor.ui.movie;

import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class ConfirmPaymentCallback implements ResponseListener {
	final ActivityPlaneConfirm activity;

	ConfirmPaymentCallback(ActivityPlaneConfirm  activity) {
		this.activity=activity;
	}

	@Override
	public final void onResponse(QueryResponse response) {
		CommonUtils.dismissProgress();	
		// Only the dialog callback differs between outcomes: success returns code 11, and anything
		// else just closes the screen.
		if (response.resultCode.equals(ResultCodes.SUCCESS)) {
			CommonUtils.showConfirmDialog(activity.context,response.message,new ConfirmSuccessCallback(this));
		}
		else
		{
			CommonUtils.showConfirmDialog(activity.context,response.message,new ConfirmFailureCallback(this));	
		}
	}
}
