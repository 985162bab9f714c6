/*
 * Collects an account and a date range, stages an AccountDealRequest in static fields, and sends
 * it only after the user confirms in a popup. refreshSearch checks the input and stages the query.
 * The confirm listener then calls runQuery, which asks for page 1 with ActivityAccountDealList as
 * the target. The staged query is static, so it survives activity recreation and is shared by
 * every instance.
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
 * 交易明细查询：输入账户和起止日期，"查询"后显示查询条件并弹出确认框，确认后查询交易明细
 */
public class ActivityAccountDealDetailSearch extends ActivityBase {
	/**
	 * Cleared at the start of refreshSearch and in runQuery, so the confirm button acts at most
	 * once per staged query.
	 */
	static boolean hasPendingQuery = false;       //有待执行的查询
	static AccountDealRequest pendingQuery;       //待执行的查询
	static int searchMode = 1;                    //1 未查询，2 按输入的条件查询

	/**
	 * Alias for this activity, used inside the anonymous listener where this means the listener.
	 */
	Context context = this;
	View popupView, resultView, acctRow;
	TextView acctView, summaryView;
	EditText startDateEdit, endDateEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_deal_detail_search);

		acctRow = findViewById(R.id.deal_search_acct_row);
		acctView = (TextView) findViewById(R.id.deal_search_acct);
		startDateEdit = (EditText) findViewById(R.id.deal_search_start);
		endDateEdit = (EditText) findViewById(R.id.deal_search_end);
		resultView = findViewById(R.id.deal_search_result);
		summaryView = (TextView) findViewById(R.id.deal_search_summary);
		popupView = findViewById(R.id.deal_search_popup);

		Date today = new Date();
		// Prefills one month back through today in yyyyMMdd form; refreshSearch later copies the
		// text as typed, without parsing it.
		startDateEdit.setText(CommonUtils.formatWithPattern(CommonUtils.previousMonth(today), "yyyyMMdd"));
		endDateEdit.setText(CommonUtils.formatWithPattern(today, "yyyyMMdd"));

		// Opens the account picker via the inherited openAccountList, guarded by
		// CommonUtils.isDoubleClick; the pick returns through onActivityResult.
		acctRow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (!CommonUtils.isDoubleClick())
					openAccountList(context, 0);
			}
		});
		findViewById(R.id.deal_search_button).setOnClickListener(new SearchClickListener(this));
		// The confirm button hides the popup and then runs the staged query, if one exists.
		findViewById(R.id.deal_search_confirm).setOnClickListener(new AccountDealSearchConfirmListener(this));
	}

	/** 按输入的条件准备查询：条件有误时提示，否则显示条件并弹出确认框 */
	final void refreshSearch() {
		// An account counts as chosen only when this text differs from the 请选择账户 placeholder, so
		// changing that label breaks the check.
		String acct = acctView.getText().toString();
		String start = startDateEdit.getText().toString();
		String end = endDateEdit.getText().toString();
		// Any earlier staged query and popup are cleared first, so a failed check leaves nothing
		// to confirm.
		hasPendingQuery = false;
		summaryView.setText("");
		popupView.setVisibility(View.GONE);
		if (acct.equals("请选择账户")) {
			CommonUtils.showErrorDialog(context, "提示", "请选择账户");
		} else {
			// balAcct is static on AccountDealRequest and is set on the class, while the two dates
			// go on the instance that getInstance returns.
			pendingQuery = AccountDealRequest.getInstance(context);
			AccountDealRequest.balAcct = acct;
			pendingQuery.dealStDate = start;
			pendingQuery.dealEndDate = end;
			// The flag is set only after all three values are stored, so the confirm listener
			// never sees a half-built query.
			hasPendingQuery = true;
			summaryView.setText("查询账户：" + acct + "\n查询日期：" + start + " 至 " + end);
			popupView.setVisibility(View.VISIBLE);
		}
	}

	/** 执行查询，应答打开交易明细列表 */
	final void runQuery(AccountDealRequest query) {
		// Cleared before sending, so a repeated confirm tap cannot resend this query until
		// refreshSearch stages it again.
		hasPendingQuery = false;
		AccountDealRequest.getInstance(context);
		// Requests page 1 with the account and dates that refreshSearch stored, naming
		// ActivityAccountDealList as the target class.
		query.request(1, ActivityAccountDealList.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 1333 carries the picked account in the search_acct extra, and the black text
		// marks it as chosen. Result 11 is passed on to this activity's caller, and then this
		// screen finishes.
		if (resultCode == 1333) {
			acctView.setText(data.getStringExtra("search_acct"));
			acctView.setTextColor(Color.BLACK);
		} else if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
