package com.bridetor.ui.movie;

import com.bridetor.ln.net.listener.ResponseListener;
import com.bridetor.ln.net.response.QueryResponse;
import com.bridetor.ln.service.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

final class ConfirmPaymentCallback implements ResponseListener {
	final ActivityPlaneConfirm activity;

	ConfirmPaymentCallback(ActivityPlaneConfirm  actBase) {
		this.activity=actBase;
	}

	@Override
	public final void onResult(QueryResponse response) {
		CommonUtils.dismissProgress();	
		if (response.code.equals(ResultCodes.SUCCESS)) {
			CommonUtils.showConfirmDialog(activity.context,response.message,new ConfirmSuccessCallback(this));
		}
		else
		{
			CommonUtils.showConfirmDialog(activity.context,response.message,new ConfirmFailureCallback(this));	
		}
	}
}
