/*
 * Turns an account-list reply into extras for ActivityInnerSearch, started from the repay
 * preparation screen. Each account's five fields are flattened into keys that end with the
 * account's index, plus a length count. A fixed flag_transfer value travels with them. A failed
 * reply shows the session dialog instead.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.model.AccountInfo;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.response.AccountListResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.ui.ActivityInnerSearch;
import com.bridetor.ln.util.CommonUtils;

final class OceanCardRepayPreAccountListHandler implements AccountListCallback {

    final ActivityOceanCardRepayPre pre;

    OceanCardRepayPreAccountListHandler(ActivityOceanCardRepayPre pre) {
        this.pre = pre;
    }

    @Override
    public final void onAccountListResponse(AccountListResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            // Example: three accounts give acct0 through acct2 and the matching acctTypNm,
            // acctStat, openBrchNm and acctTyp keys, with length 3. A null list leaves out all of
            // these, including length.
            AccountInfo[] acctList = response.accounts;
            if (acctList != null) {
                for (int i = 0; i < acctList.length; i++) {
                    bundle.putString("acct" + i, acctList[i].accountNo);
                    bundle.putString("acctTypNm" + i, acctList[i].typeName);
                    bundle.putString("acctStat" + i, acctList[i].status);
                    bundle.putString("openBrchNm" + i, acctList[i].branchName);
                    bundle.putString("acctTyp" + i, acctList[i].type);
                }
                bundle.putInt("length", acctList.length);
            }
            // Fixed at 23 rather than read from a menu selection, as the card menu's account
            // handler does.
            bundle.putInt("flag_transfer", 23);
            intent.putExtras(bundle);
            intent.setClass(pre.context, ActivityInnerSearch.class);
            pre.startActivityForResult(intent, 10);
        } else {
            CommonUtils.showSessionDialog(pre.context, response.resultCode, "提示",
                    response.message);
        }

    }
}
