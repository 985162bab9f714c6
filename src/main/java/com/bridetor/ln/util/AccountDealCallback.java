/*
 * Handles the reply to an account transaction query. It closes the progress dialog, then on
 * success stores the returned deals in the request and packs them into a Bundle that starts the
 * deal list screen for a result; an empty result or a failure shows a session dialog instead. The
 * account, target class and context come from static fields of AccountDealRequest, and the dates
 * and deals from the request instance.
 */
package com.bridetor.ln.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.service.listener.DealResultListener;
import com.bridetor.ln.service.model.AccountDealResponse;
import com.bridetor.ln.ui.ActivityAccountDealList;

final class AccountDealCallback implements DealResultListener {
	/**
	 * Supplies the query's start and end dates; its deals array is overwritten by each reply.
	 */
	final AccountDealRequest request;
	
	AccountDealCallback(AccountDealRequest req){
		request=req;
	}
	
	@Override
    public final void onDealResult(AccountDealResponse result) {
    	// Runs first on every path, so the spinner closes whether the reply succeeds, is empty or
    	// fails.
    	CommonUtils.dismissProgress();
    	if(result.resultCode.equals(ResultCodes.SUCCESS)){
    		Intent intent = new Intent();
    		Bundle bundle = new Bundle();
    		// The account is put into the bundle even when no deals come back, though the bundle
    		// is only used when there are some.
    		bundle.putString("balAcct", AccountDealRequest.balAcct);
    		request.deals= result.deals;
    		if(request.deals!=null && request.deals.length>0){
    			bundle.putString("total", result.total);
    			bundle.putInt("length", request.deals.length);
    			bundle.putString("dealStDate", request.dealStDate);
    			bundle.putString("dealEndDate", request.dealEndDate);
    			// Each deal's ten fields go under a prefix plus its index, e.g. "bals0", "bals1";
    			// the "length" entry gives how many indices were written.
    			for (int ii = 0; ii < request.deals.length; ii++) {
    				bundle.putString((new StringBuilder("transChnls")).append(ii).toString(), request.deals[ii].transChnl);
    				bundle.putString((new StringBuilder("debitAmts")).append(ii).toString(), request.deals[ii].debitAmt);
    				bundle.putString((new StringBuilder("bals")).append(ii).toString(), request.deals[ii].bal);
    				bundle.putString((new StringBuilder("memos")).append(ii).toString(), request.deals[ii].memo);
    				bundle.putString((new StringBuilder("remarks")).append(ii).toString(), request.deals[ii].remark);
    				bundle.putString((new StringBuilder("loanCreditFlgs")).append(ii).toString(), request.deals[ii].loanCreditFlg);
    				bundle.putString((new StringBuilder("creditAmts")).append(ii).toString(), request.deals[ii].creditAmt);
    				bundle.putString((new StringBuilder("tranDts")).append(ii).toString(), request.deals[ii].tranDt);
    				bundle.putString((new StringBuilder("oppoAcct")).append(ii).toString(), request.deals[ii].oppoAcct);
    				bundle.putString((new StringBuilder("oppoAcctNm")).append(ii).toString(), request.deals[ii].oppoAcctNm);
    			}
    			
    			intent.putExtras(bundle);
    			// The component is set only when targetClass is ActivityAccountDealList; otherwise
    			// the intent has no target. The context must be an Activity for the cast, and the
    			// request code is 10.
    			if(AccountDealRequest.targetClass == ActivityAccountDealList.class)
    			    intent.setClass(AccountDealRequest.context, ActivityAccountDealList.class);
    			
    			((Activity)AccountDealRequest.context).startActivityForResult(intent, 10);
    			
    		}else{
    			// A successful reply with a null or empty deals array lands here rather than
    			// opening the list.
    			CommonUtils.showSessionDialog(AccountDealRequest.context, result.resultCode, "提示", "无交易明细记录");
    		}
    	}else{
    		CommonUtils.showSessionDialog(AccountDealRequest.context, result.resultCode, "提示", result.message);
    	}
    }
}
