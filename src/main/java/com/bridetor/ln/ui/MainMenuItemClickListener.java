/*
 * Dispatches a main menu tap by the item's ItemText label. When app.isTimedOut() is false, the
 * login screen is set up instead. Two labels trigger queries, and the other labels map to activity
 * classes that are started without a result.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.ln.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.ln.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.ln.util.AccountDealRequest;

import java.util.HashMap;

/**
 * 主菜单（九宫格）点击：未登录时显示登录界面，已登录时打开对应功能
 */
final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityLogin activity;

    MainMenuItemClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Labels are compared exactly, so a menu label that matches no branch opens nothing.
        String name = (String) ((HashMap) parent.getItemAtPosition(position)).get("ItemText");
        // This check comes first, so no label is acted on while isTimedOut() returns false.
        if(!this.activity.app.isTimedOut()) {
            this.activity.initLoginScreen();
        } else if(name.equals("贷款查询")) {
            this.activity.queryLoanAccounts();
        } else if(name.equals("账户查询")) {
            // Account inquiry goes through AccountDealRequest with 0 and the target class, not
            // through a direct Intent.
            AccountDealRequest.getInstance(this.activity.context).request(0, ActivityAccountInquiry.class);
        } else {
            Class target = null;
            if(name.equals("账户管理"))
                target = ActivityAccountManageFirst.class;
            else if(name.equals("转账汇款"))
                target = ActivityTransMenu.class;
            else if(name.equals("理财业务"))
                target = ActivityFinancailMenu.class;
            else if(name.equals("转账查询"))
                target = DealTransferSearch.class;
            else if(name.equals("手机充值"))
                target = ActivityMobileRechargeCheck.class;
            else if(name.equals("设置"))
                target = ActivitySetting.class;
            else if(name.equals("助农取款"))
                target = ActivityHelpFarmersMenu.class;
            // A label that matches no branch leaves target null, and the tap does nothing.
            if(target != null)
                this.activity.startActivity(new Intent(this.activity, target));
        }
    }
}
