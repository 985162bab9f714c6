/*
 * Turns an account-list reply into extras for ActivityInnerSearch, started from the card menu.
 * Each account's five fields are flattened into keys that end with the account's index, plus a
 * length count. The menu's selectedIndex goes along as flag_transfer. A failed reply shows the
 * session dialog instead.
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

final class OceanCardMenuAccountListHandler implements AccountListCallback {

    final ActivityOceanCardMenu menu;

    OceanCardMenuAccountListHandler(ActivityOceanCardMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onAccountListResponse(AccountListResponse response) {
        CommonUtils.dismissProgress();
        if (response.resultCode.equals(ResultCodes.SUCCESS)) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            // Example: two accounts produce acct0, acct1, acctTypNm0, acctTypNm1 and so on, with
            // length 2. A null list writes neither the indexed keys nor length, so the receiver
            // must cope with no length key.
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
            // Read from the menu when the reply arrives, not when the request was sent.
            bundle.putInt("flag_transfer", menu.selectedIndex);
            intent.putExtras(bundle);
            intent.setClass(menu.context, ActivityInnerSearch.class);
            menu.startActivityForResult(intent, 10);
        } else {
            CommonUtils.showSessionDialog(menu.context, response.resultCode, "提示",
                    response.message);
        }

    }
}
