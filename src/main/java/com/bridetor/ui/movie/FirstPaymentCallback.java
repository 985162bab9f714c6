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
			Bundle b = new Bundle();
			b.putString("seqNb",  (String)response.params.get("seqNb"));
			b.putString("orderId",  (String)response.params.get("orderId"));
			b.putString("retUrl",  (String) activity.order.params.get("retUrl"));
			b.putStringArray("left",activity.leftLabels);    
			b.putStringArray("right",activity.rightValues);  
			b.putInt("isScan", activity.isScan);
			activity.openActivity(activity.context, ActivityPlaneConfirm.class,b);
		}
		else
		{
			CommonUtils.showSessionDialog(activity.context, response.resultCode, "提示",response.message);		
		}
	}
}
