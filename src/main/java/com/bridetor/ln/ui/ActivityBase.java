/*
 * Base for the app's screens. It stores the application object, records itself as the current
 * screen on each resume, and offers helpers that open screens for a result. openAccountList sends
 * an account-list request. On success it passes each account's number, type name, status, branch
 * and type as indexed extras to the target, with the count and the caller's flag. Screens opened
 * by these helpers use request code 10 and report back through the caller's onActivityResult.
 */
package com.bridetor.ln.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.model.AccountInfo;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.response.AccountListResponse;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MyApplication;

/**
 * 各界面的基类
 */
public class ActivityBase extends Activity {
	/**
	 * Set in onCreate, so a subclass can use it only after its super.onCreate call.
	 */
	public MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApplication) getApplication();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Updating on every resume keeps ActivityLogo.currentActivity pointing at whichever screen
		// came forward last.
		ActivityLogo.currentActivity = this;
	}

	/** 带参数打开界面，等待其返回结果 */
	public void openActivity(Context context, Class target, Bundle extras) {
		Intent intent = new Intent(context, target);
		// With null extras, the target opens with no added data.
		if (extras != null)
			intent.putExtras(extras);
		((Activity) context).startActivityForResult(intent, 10);
	}

	/** 查询账户列表，打开账户选择界面，选中后返回 1333 和 search_acct */
	public void openAccountList(final Context context, final int flag) {
		// Uses ActivityInnerSearch as the target, which returns 1333 and search_acct.
		openAccountList(context, flag, ActivityInnerSearch.class);
	}

	/** 查询账户列表，以账户列表打开 target 界面 */
	public void openAccountList(final Context context, final int flag, final Class target) {
		CommonUtils.showProgress(context);
		AutoFlagRequest request = new AutoFlagRequest();
		request.flag = "true";
		NetworkManager.getInstance().send(request, new AccountListCallback() {
			public void onAccountListResponse(AccountListResponse response) {
				CommonUtils.dismissProgress();
				// On a failure code the session dialog shows the message and no screen opens.
				if (!response.resultCode.equals(ResultCodes.SUCCESS)) {
					CommonUtils.showSessionDialog(context, response.resultCode, "提示", response.message);
					return;
				}
				Intent intent = new Intent(context, target);
				AccountInfo[] accounts = response.accounts;
				for (int i = 0; i < accounts.length; i++) {
					// Every extra name carries the account's index. For example, with two accounts
					// the numbers go to acct0 and acct1, and length is 2.
					intent.putExtra("acct" + i, accounts[i].accountNo);
					intent.putExtra("acctTypNm" + i, accounts[i].typeName);
					intent.putExtra("acctStat" + i, accounts[i].status);
					intent.putExtra("openBrchNm" + i, accounts[i].branchName);
					intent.putExtra("acctTyp" + i, accounts[i].type);
				}
				intent.putExtra("length", accounts.length);
				// The caller's flag is passed to the target unchanged.
				intent.putExtra("flag_transfer", flag);
				((Activity) context).startActivityForResult(intent, 10);
			}
		});
	}
}
