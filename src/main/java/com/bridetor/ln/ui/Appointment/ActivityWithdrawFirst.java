/*
 * Books a withdrawal in steps, with listener classes that receive this screen wired to the account
 * row, balance row, confirm button and next button. A picked account returns 1333 with
 * search_acct, which fills the account and resets the balance prompt and summary. queryBalance
 * sends the shown account, and its reply goes to balanceCallback. refreshSummary saves the account
 * and formatted amount into bookAccount and bookAmount, then shows the summary. goNext sends those
 * saved values, not the current field text, and bookCallback handles the reply. Result 11 closes
 * the screen and passes 11 back.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.AccountQueryRequest;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

/**
 * 预约取款：选择账户、查余额、输入金额，确认后提交预约
 */
public class ActivityWithdrawFirst extends ActivityBase {
	Context context = this;
	TableRow accountRow;
	TextView accountView;
	TableRow balanceRow;
	TextView balanceView;
	EditText amountView;
	Button confirmButton;
	LinearLayout summaryLayout;
	TextView summaryAccountView;
	TextView summaryAmountView;
	Button nextButton;
	/** 确认过的预约账户和金额，提交时用 */
	String bookAccount;
	/**
	 * goNext depends on refreshSummary having run first; until then both fields are null.
	 */
	String bookAmount;

	/**
	 * Both callbacks are created once with the screen and reused for every request.
	 */
	AccountDetailCallback balanceCallback = new WithdrawFirstBalanceCallback(this);
	ResponseListener bookCallback = new WithdrawBookCallback(this);

	/** 查询所选账户的可用余额 */
	final void queryBalance() {
		CommonUtils.showProgress(context);
		AccountQueryRequest request = new AccountQueryRequest();
		request.accountNo = accountView.getText().toString();
		request.queryType = "";
		// queryType is sent as an empty string, and the account is taken from the label text as
		// shown.
		NetworkManager.getInstance().send(request, balanceCallback);
	}

	/** 金额校验通过：显示预约信息和下一步 */
	final void refreshSummary() {
		bookAccount = accountView.getText().toString();
		// The amount is formatted by formatAmountPlain before it is stored. The summary and the
		// request both use this formatted value, not the raw field text.
		bookAmount = CommonUtils.formatAmountPlain(amountView.getText().toString());
		summaryAccountView.setText(bookAccount);
		summaryAmountView.setText(bookAmount + "元");
		summaryLayout.setVisibility(View.VISIBLE);
	}

	/** 提交取款预约 */
	final void goNext() {
		CommonUtils.showProgress(context);
		// no service code in the app for this request; named after it
		ServiceRequest request = new ServiceRequest(new String[][] {
				{"serviceType", "WithdrawBook"},
				{"acct", bookAccount},
				{"tranAmt", bookAmount}
		});
		// The reply goes to bookCallback, the same instance on every submit.
		NetworkManager.getInstance().send(request, bookCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_first);
		accountRow = findViewById(R.id.withdraw_acct_row);
		accountView = findViewById(R.id.withdraw_acct);
		balanceRow = findViewById(R.id.withdraw_bal_row);
		balanceView = findViewById(R.id.withdraw_balance);
		amountView = findViewById(R.id.withdraw_amount);
		confirmButton = findViewById(R.id.withdraw_confirm_button);
		summaryLayout = findViewById(R.id.withdraw_summary_layout);
		summaryAccountView = findViewById(R.id.withdraw_summary_acct);
		summaryAmountView = findViewById(R.id.withdraw_summary_amt);
		nextButton = findViewById(R.id.withdraw_next_button);

		accountRow.setOnClickListener(new WithdrawFirstPickListener(this));
		balanceRow.setOnClickListener(new WithdrawFirstBalanceListener(this));
		confirmButton.setOnClickListener(new WithdrawFirstConfirmListener(this));
		nextButton.setOnClickListener(new WithdrawFirstNextListener(this));
		// The summary stays hidden until refreshSummary shows it.
		summaryLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 1333 && data != null && data.getExtras() != null) {
			// A newly picked account: its balance is not known yet, and the amount is confirmed again.
			accountView.setText(data.getExtras().getString("search_acct"));
			accountView.setTextColor(Color.BLACK);
			// Resetting to the prompt keeps a previous account's balance from showing beside the
			// new one.
			balanceView.setText("进行余额查询");
			balanceView.setTextColor(-3158065);
			// bookAccount and bookAmount keep the old account's values until refreshSummary runs
			// again.
			summaryLayout.setVisibility(View.GONE);
		}
	}
}
