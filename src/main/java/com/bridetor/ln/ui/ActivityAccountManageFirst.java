/*
 * Account management menu with four entries, each starting another flow. "My accounts" fetches the
 * account list and shows it in ActivityInnerList. "Child accounts" fetches the list into the
 * account picker; when the picker returns 1333, the chosen account's child accounts are requested
 * and handed to ActivityChildMsg. The payee entry and the deal-query entry open their screens
 * directly. Result code 11 from any child screen closes this menu too.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bridetor.ln.R;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.util.CommonUtils;

/**
 * 账户管理菜单：我的账户、下挂子账户、收款人管理、交易明细查询
 */
public class ActivityAccountManageFirst extends ActivityBase implements View.OnClickListener {
	/** 子账户应答中每条记录的各项，按序号作为子账户列表的参数 */
	static final String[] CHILD_KEYS = { "acctKind", "openDt", "dueDt", "sonAccountNumber", "bal", "avlBal", "acctRate", "acctStt" };
	Context context = this;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 交易完成（结果码11）后菜单一并关闭；选中账户（1333）后查询其下挂子账户
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 1333) {
			// search_acct is the account number the picker sends back.
			queryChildAccounts(data.getStringExtra("search_acct"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_manage_menu);
		findViewById(R.id.account_manage_mine).setOnClickListener(this);
		findViewById(R.id.account_manage_child).setOnClickListener(this);
		findViewById(R.id.account_manage_payee).setOnClickListener(this);
		findViewById(R.id.account_manage_deal).setOnClickListener(this);
	}

	public void onClick(View view) {
		if (CommonUtils.isDoubleClick())
			return;
		int id = view.getId();
		// Only the first three ids are tested. Any other view, including the deal-query entry,
		// falls through to the last branch.
		if (id == R.id.account_manage_mine)
			openAccountList(context, 0, ActivityInnerList.class);
		else if (id == R.id.account_manage_child)
			openAccountList(context, 0);
		else if (id == R.id.account_manage_payee)
			openActivity(context, ActivityGatherMag.class, null);
		else
			openActivity(context, ActivityAccountDealDetailSearch.class, null);
	}

	/** 查询账户的下挂子账户，应答打开子账户列表 */
	final void queryChildAccounts(final String balAcct) {
		CommonUtils.showProgress(context);
		// The request is built from key/value pairs. serviceType selects the child-account query,
		// and balAcct names the parent account.
		ServiceRequest request = new ServiceRequest(new String[][] { { "serviceType", "ChildAccount" }, { "balAcct", balAcct } });
		NetworkManager.getInstance().send(request, new ResponseListener() {
			public void onResponse(QueryResponse response) {
				CommonUtils.dismissProgress();
				// Progress is dismissed before the code is checked, so it closes on failure too.
				// On failure the session dialog shows the server message and no screen opens.
				if (!response.resultCode.equals(ResultCodes.SUCCESS)) {
					CommonUtils.showSessionDialog(context, response.resultCode, "提示", response.message);
					return;
				}
				Intent intent = new Intent(context, ActivityChildMsg.class);
				intent.putExtra("balAcct", balAcct);
				// Records are flattened into extras. "length" holds the count, and each field is
				// stored under its key with the record index appended. For example, the second
				// record's balance goes under "bal1".
				intent.putExtra("length", response.records.length);
				for (int i = 0; i < response.records.length; i++)
					for (String key : CHILD_KEYS)
						intent.putExtra(key + i, (String) response.records[i].get(key));
				// The child screen is started for a result so that its result code 11 reaches
				// onActivityResult and closes this menu.
				startActivityForResult(intent, 10);
			}
		});
	}
}
