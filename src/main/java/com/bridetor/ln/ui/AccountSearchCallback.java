/*
 * Receives the account-list response for DealTransferSearch, flattens the returned accounts into
 * Intent extras and opens ActivityInnerSearch for a result. On a failure code it only shows a
 * dialog with the server's code and message, and no screen is opened.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.model.AccountInfo;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.response.AccountListResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

/**
 * 转账查询回调类,实现接口AccountListCallback的onAccountListResponse().
 * 查询出自己的账户后跳转到账户选择界面
 *
 */
final class AccountSearchCallback implements AccountListCallback
{
    final DealTransferSearch searchActivity;
    AccountSearchCallback(final DealTransferSearch searchActivity)
    {
        super();
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onAccountListResponse(AccountListResponse alResp)
    {
        CommonUtils.dismissProgress();
        if (alResp.resultCode.equals(ResultCodes.SUCCESS))
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            AccountInfo[] accounts = alResp.accounts;

            // When accounts is null, no per-account keys and no "length" key are written, but
            // ActivityInnerSearch is still opened.
            if(accounts != null)
            {
                for (int i = 0; i < accounts.length; i++)
                {
                    // Each account becomes five string keys that end in its index. For example,
                    // the second account uses acct1, acctTypNm1, acctStat1, openBrchNm1 and
                    // acctTyp1, and "length" tells the receiver how many indices to read.
                    bundle.putString("acct"+i,accounts[i].accountNo);
                    bundle.putString("acctTypNm"+i,accounts[i].typeName);
                    bundle.putString("acctStat"+i,accounts[i].status);
                    bundle.putString("openBrchNm"+i,accounts[i].branchName);
                    bundle.putString("acctTyp"+i,accounts[i].type);

                }
                bundle.putInt("length",accounts.length);
            }

            // flag_transfer is set to 3 on every successful path, including a null account list.
            bundle.putInt("flag_transfer",3);
            intent.putExtras(bundle);
            intent.setClass(this.searchActivity.context, ActivityInnerSearch.class);

            // ActivityInnerSearch's result is delivered back to searchActivity under request code
            // 10.
            this.searchActivity.startActivityForResult(intent, 10);//跳到ActivityInnerSearch



        }
        else
        {
            CommonUtils.showSessionDialog(this.searchActivity.context,
                    alResp.resultCode,
                    "提示",
                    alResp.message);
        }
    }

}
