/*
 * Handles the account-list reply on the inner-transfer screen, dismissing the progress dialog
 * first. On success it flattens the accounts into numbered extras and opens ActivityInnerSearch
 * for result with request code 10, with flag_transfer set to 1. A failed result code shows the
 * server message through showSessionDialog instead.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.model.AccountInfo;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.response.AccountListResponse;
import com.bridetor.ln.util.CommonUtils;

final class InnerTransferAccountListListener implements AccountListCallback
{
    final ActivityInnerTransfer transferActivity;
    
    InnerTransferAccountListListener(final ActivityInnerTransfer activityInnerTransfer) {
        this.transferActivity = activityInnerTransfer;
    }
    
    @Override
    public final void onAccountListResponse(final AccountListResponse accountListResponse) {
        CommonUtils.dismissProgress();
        if (accountListResponse.resultCode.equals(ResultCodes.SUCCESS)) {
            final Intent intent = new Intent();
            final Bundle extras = new Bundle();
            final AccountInfo[] accounts = accountListResponse.accounts;
            if (accounts != null) {
                // Each account i gets five keys suffixed with its index. Two accounts yield acct0
                // and acct1, acctTypNm0 and acctTypNm1, and so on, with length set to 2.
                for (int i = 0; i < accounts.length; ++i) {
                    extras.putString("acct" + i, accounts[i].accountNo);
                    extras.putString("acctTypNm" + i, accounts[i].typeName);
                    extras.putString("acctStat" + i, accounts[i].status);
                    extras.putString("openBrchNm" + i, accounts[i].branchName);
                    extras.putString("acctTyp" + i, accounts[i].type);
                }
                // When accounts is null, no per-account keys and no length are written, but the
                // search screen is still opened.
                extras.putInt("length", accounts.length);
            }
            extras.putInt("flag_transfer", 1);
            intent.putExtras(extras);
            intent.setClass(this.transferActivity.context, ActivityInnerSearch.class);
            this.transferActivity.startActivityForResult(intent, 10);
        }
        else {
            CommonUtils.showSessionDialog(this.transferActivity.context, accountListResponse.resultCode, "提示", accountListResponse.message);
        }
    }
}
