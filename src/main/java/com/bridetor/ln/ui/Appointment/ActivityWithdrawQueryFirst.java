/*
 * Queries withdrawal bookings for one account. queryAccounts sends an account-list request
 * answered by accountCallback. The picked account comes back with 1333 and fills the account
 * label. submitQuery sends the shown account and the typed password passed through
 * CommonUtils.sha1Hex, and resultCallback handles the reply. Result 11 closes the screen and
 * passes 11 back.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

/**
 * 预约查询：选择账户、输入交易密码，查询预约记录
 */
public class ActivityWithdrawQueryFirst extends ActivityBase {
	Context context = this;
	TableRow accountRow;
	TextView accountView;
	EditText passwordView;
	Button queryButton;

	/**
	 * Both callbacks are created once with the screen and reused for every request.
	 */
	AccountListCallback accountCallback = new WithdrawQueryAccountCallback(this);
	ResponseListener resultCallback = new WithdrawQueryResultCallback(this);

	/** 查询账户列表，回来后打开账户选择（flag 9，请求码 1） */
	final void queryAccounts() {
		CommonUtils.showProgress(context);
		AutoFlagRequest request = new AutoFlagRequest();
		request.flag = "true";
		// The flag is set to "true", just as in ActivityBase.openAccountList.
		NetworkManager.getInstance().send(request, accountCallback);
	}

	/** 查询所选账户的预约记录 */
	final void submitQuery() {
		// Only the sha1Hex result of the typed password goes into the request, never the typed
		// text itself.
		CommonUtils.showProgress(context);
		// no service code in the app for this request; named after it
		ServiceRequest request = new ServiceRequest(new String[][] {
				{"serviceType", "WithdrawQuery"},
				{"acct", accountView.getText().toString()},
				{"payPwd", CommonUtils.sha1Hex(passwordView.getText().toString())}
		});
		NetworkManager.getInstance().send(request, resultCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_query_first);
		accountRow = findViewById(R.id.withdraw_query_acct_row);
		accountView = findViewById(R.id.withdraw_query_acct);
		passwordView = findViewById(R.id.withdraw_query_pwd);
		queryButton = findViewById(R.id.withdraw_query_button);
		accountRow.setOnClickListener(new WithdrawQueryPickListener(this));
		queryButton.setOnClickListener(new WithdrawQuerySubmitListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 1333 && data != null && data.getExtras() != null) {
			accountView.setText(data.getExtras().getString("search_acct"));
			// Black text marks that a real account has replaced the placeholder.
			accountView.setTextColor(Color.BLACK);
		}
	}
}
