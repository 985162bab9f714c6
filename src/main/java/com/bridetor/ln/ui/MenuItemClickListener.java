/*
 * Routes taps on the main menu by the tapped MenuItem's label text. Most entries first call
 * isTimedOut on the application: when it returns false they show the login screen, and when it
 * returns true they start the feature. 跨行转账, 预约取款 and 股金查询 skip that check. 股金查询 opens a
 * pay-password dialog whose confirm button, PasswordConfirmListener, validates the input and sends
 * the request.
 */
package com.bridetor.ln.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.bridetor.ln.crypto.SignUtil;
import com.bridetor.ln.ui.Appointment.ActivityWithdrawals;
import com.bridetor.ln.ui.Gather.ActivityGatherFirstMenu;
import com.bridetor.ln.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.ln.ui.inner_outer.ActivityFinancailMenu;
import com.bridetor.ui.movie.ActivityPlane;
import com.bridetor.ln.ui.phonetrans.ActivityPhoneTransfer;
import com.bridetor.ln.util.AccountDealRequest;
import com.bridetor.ln.util.InputDialogUtil;
import com.bridetor.ln.util.MyApplication;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityLogin11 activity;

    MenuItemClickListener(ActivityLogin11 activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item is fetched from the adapter and cast to MenuItem, so the adapter must hold
        // MenuItem objects.
        MenuItem selectedItem = (MenuItem) parent.getItemAtPosition(position);
        String name = selectedItem.label;
        // Matching uses exact label strings. A label with no branch here does nothing, and
        // renaming a menu label requires changing its string below.
        if(name.equals("账户查询")) {
            if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else {
                // Account inquiry goes through AccountDealRequest, passing 0 and
                // ActivityAccountInquiry, rather than starting an activity directly.
                AccountDealRequest.getInstance(this.activity.context).request(0, ActivityAccountInquiry.class);          
            }
        } else if(name.equals("账户管理")) {
            if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else {
                Intent intent = new Intent(this.activity, ActivityAccountManageFirst.class);
                this.activity.startActivity(intent);
            }
        } else if(name.equals("转账汇款")) {
            if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else {
                Intent intent = new Intent(this.activity, ActivityTransMenu.class);
                this.activity.startActivity(intent);
            }
        } else if(name.equals("跨行转账")) {
            // This item and 预约取款 open without the isTimedOut() check.
            Intent intent = new Intent(this.activity, ActivityOuterTransfer.class);
            this.activity.startActivity(intent);
        } else if(name.equals("转账查询")) {
            if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else {
                Intent intent = new Intent(this.activity, DealTransferSearch.class);
                // Resets the activity's savedState to an empty Bundle before opening the transfer
                // search.
                this.activity.savedState = new Bundle();
                this.activity.startActivity(intent);
            }
        } else if(name.equals("手机充值")) {
            if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else {
                Intent intent = new Intent(this.activity, ActivityMobileRechargeCheck.class);
                this.activity.startActivity(intent);
            }
        } else if(name.equals("理财业务")) {
            if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else {
                Intent intent = new Intent(this.activity, ActivityFinancailMenu.class);
                this.activity.startActivity(intent);
            }
        } else if(name.equals("助农取款")) {
        	if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else{
        		Intent intent = new Intent(this.activity, ActivityHelpFarmersMenu.class);  
        		 this.activity.startActivity(intent);
            }
		} else if(name.equals("预约取款")) {
		    Intent intent = new Intent(this.activity, ActivityWithdrawals.class);  
		    this.activity.startActivity(intent);
		} 
        else if(name.equals("贷款查询")) {
            // Loan inquiry calls queryLoanAccounts on the activity instead of starting an activity
            // from here.
            if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else
                this.activity.queryLoanAccounts();
        } else if(name.equals("手机号转账")) {
        	if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else
        	{
        		Intent intent = new Intent(this.activity, ActivityPhoneTransfer.class);
        		this.activity.startActivity(intent);
        	}
        } else if(name.equals("股金查询")) {
        	// The EditText is stored on the activity so that PasswordConfirmListener can read it.
        	// It is recreated on every tap, so nothing typed earlier carries over.
        	activity.payPasswordEdit = new EditText(activity.context);
    		activity.payPasswordEdit.setWidth(160);
            // The password variation masks the typed characters.
            activity.payPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The dialog's 查询 button gets a PasswordConfirmListener built from this listener,
            // which is how it reaches the activity.
            Dialog passwordInput = 
            		InputDialogUtil.createInputDialog(activity.context, "请输入支付密码", "密码", 
            				activity.payPasswordEdit, "查询", (new PasswordConfirmListener(this)));
            passwordInput.show();
        } else if(name.equals("设置")) {
        	if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else
        	{
        		Intent intent = new Intent(this.activity, ActivitySetting.class);
        		this.activity.startActivity(intent);
        	}
        } else if(name.equals("AA收款")) {
        	if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else
        	{
        		Intent intent = new Intent(this.activity, ActivityGatherFirstMenu.class);
        		this.activity.startActivity(intent);
        	}
        } else if(name.equals("电影票")) {
        	if(!this.activity.app.isTimedOut())
                this.activity.setupLoginScreen();
            else
        	{
        		Intent intent = new Intent(this.activity, ActivityPlane.class);
        		Bundle b=new Bundle();
        		// The URL carries appTag as a query value plus a signature. SignUtil.sign computes
        		// that signature over appTag followed by a fixed suffix.
        		String url="https://m.komovie.cn/?access=YOUR_ACCESS_ID&nxy_uid="+MyApplication.appTag+"&nxy_sign=" +
        				SignUtil.sign(MyApplication.appTag+"YOUR_SIGN_SECRET");
        		// ActivityPlane receives the whole URL under the extra key wang.
        		b.putString("wang", url);
        		intent.putExtras(b);
        		this.activity.startActivity(intent);
        	}
        }
    }
}
