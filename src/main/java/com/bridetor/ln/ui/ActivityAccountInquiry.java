/*
 * Collects an account and a date range, then starts a transaction-detail query. Tapping the
 * account row fetches the account list through openAccountList and opens the account picker. A
 * picked account comes back with result code 1333 and fills the account label. The query button
 * copies the account and both dates into the shared AccountDealRequest and requests with
 * ActivityAccountDealList as the target screen. Result code 11 from a later screen is passed back,
 * and this screen closes.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.util.AccountDealRequest;
import com.bridetor.ln.util.CommonUtils;

import java.util.Date;

/**
 * 账户查询：选择账户（账户选择界面，标题"账户查询"）和起止日期，查询交易明细
 */
public class ActivityAccountInquiry extends ActivityBase implements View.OnClickListener {
	Context context = this;
	View acctRow, queryButton;
	TextView acctView;
	EditText startDateEdit, endDateEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_inquiry);

		acctRow = findViewById(R.id.deal_search_acct_row);
		acctView = (TextView) findViewById(R.id.deal_search_acct);
		startDateEdit = (EditText) findViewById(R.id.deal_search_start);
		endDateEdit = (EditText) findViewById(R.id.deal_search_end);
		queryButton = findViewById(R.id.deal_search_button);

		// 默认查询近一个月
		Date today = new Date();
		// Both fields start as yyyyMMdd text: the start from CommonUtils.previousMonth(today), the
		// end from today. The user may edit them, and the text is sent exactly as typed.
		startDateEdit.setText(CommonUtils.formatWithPattern(CommonUtils.previousMonth(today), "yyyyMMdd"));
		endDateEdit.setText(CommonUtils.formatWithPattern(today, "yyyyMMdd"));

		acctRow.setOnClickListener(this);
		queryButton.setOnClickListener(this);
	}

	public void onClick(View view) {
		// A tap that CommonUtils.isDoubleClick reports as a repeat does nothing.
		if (CommonUtils.isDoubleClick()) return;
		if (view == acctRow) {
			openAccountList(context, 0);
		} else if (view == queryButton) {
			String acct = acctView.getText().toString();
			String start = startDateEdit.getText().toString();
			String end = endDateEdit.getText().toString();
			// If the label still shows the placeholder text, no account has been picked yet. This
			// check depends on that exact string.
			if (acct.equals("请选择账户")) {
				CommonUtils.showErrorDialog(context, "提示", "请选择账户");
			} else {
				AccountDealRequest deal = AccountDealRequest.getInstance(context);
				// balAcct is assigned through the class, so it is a static value shared by every
				// user of AccountDealRequest. The dates are set on the instance.
				AccountDealRequest.balAcct = acct;
				deal.dealStDate = start;
				deal.dealEndDate = end;
				deal.request(1, ActivityAccountDealList.class);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1333) {
			acctView.setText(data.getStringExtra("search_acct"));
			// Black text marks that a real account has replaced the placeholder.
			acctView.setTextColor(Color.BLACK);
		} else if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
