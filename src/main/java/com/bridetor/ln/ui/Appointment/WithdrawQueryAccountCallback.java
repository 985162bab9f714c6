/*
 * Handles the account-list reply for ActivityWithdrawQueryFirst. The progress indicator is
 * dismissed and the shared dialog flag reset on every reply. On success, each account is packed
 * into a Bundle under index-suffixed keys, and ActivityInnerSearch is started for a result with
 * request code 1. Any other result code goes to CommonUtils.showSessionDialog with the server
 * message.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.model.AccountInfo;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.response.AccountListResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.ui.ActivityInnerSearch;
import com.bridetor.ln.util.CommonUtils;

final class WithdrawQueryAccountCallback implements AccountListCallback {
	 final ActivityWithdrawQueryFirst activity;

	    WithdrawQueryAccountCallback(ActivityWithdrawQueryFirst owner) {
	        activity = owner;
	    }

	    @Override
	    public final void onAccountListResponse(AccountListResponse response) {
	        CommonUtils.dismissProgress();
	        // Clears the flag WithdrawQueryPickListener set, so the account row takes taps again.
	        CommonUtils.dialogShowing = false;
	        if(response.resultCode.equals(ResultCodes.SUCCESS))
	        {
	            Intent intent = new Intent();
	            Bundle bundle = new Bundle();
	            AccountInfo accounts[] = response.accounts;
	            if(accounts != null)
	            {
	                // Account i fills five keys, so for i = 0 these are acct0, acctTypNm0,
	                // acctStat0, openBrchNm0 and acctTyp0. The reader finds how many exist from
	                // length.
	                for(int i = 0; i < accounts.length; i++)
	                {
	                    bundle.putString((new StringBuilder("acct")).append(i).toString(), accounts[i].accountNo);
	                    bundle.putString((new StringBuilder("acctTypNm")).append(i).toString(), accounts[i].typeName);
	                    bundle.putString((new StringBuilder("acctStat")).append(i).toString(), accounts[i].status);
	                    bundle.putString((new StringBuilder("openBrchNm")).append(i).toString(), accounts[i].branchName);
	                    bundle.putString((new StringBuilder("acctTyp")).append(i).toString(), accounts[i].type);
	                }

	                // length is only put when the array is non-null. A null array starts the
	                // search screen with just flag_transfer and no length key.
	                bundle.putInt("length", accounts.length);
	            }
	            bundle.putInt("flag_transfer", 9);
	            intent.putExtras(bundle);
	            intent.setClass(activity.context, ActivityInnerSearch.class);
	            activity.startActivityForResult(intent, 1);
	        } else
	        {
	            CommonUtils.showSessionDialog(activity.context, response.resultCode, "\u63D0\u793A", response.message);
	        }
	    }
}
