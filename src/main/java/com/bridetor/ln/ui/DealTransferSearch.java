/*
 * Entry screen for transfer queries. The account row starts an account-list request, and the
 * picker's 1333 result fills in the chosen account. Two buttons then open either the record list
 * or the verification list for that account. The prompt text in acctPrompt also serves as the
 * marker for "no account chosen" that DealTransferSearchQueryListener checks.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.util.CommonUtils;

/**
 * 转账交易查询：选择账户后查询转账记录（DealTransfer2）或查证转账结果（DealTransfer3）
 */
public class DealTransferSearch extends ActivityBase {
	/** 转账记录每页条数 */
	public static final int PAGE_SIZE = 5;

	Context context = this;
	TextView titleView;
	/** 账户这一行 */
	TableRow acctRow;
	/** 查询账户 */
	TextView acctText;
	private Button queryButton, checkButton;
	/** 未选账户时的提示 */
	String acctPrompt = "请选择账户";

	/** 查询账户列表，结果交给账户选择界面 */
	public final void queryAccounts() {
		CommonUtils.showProgress(context);
		AutoFlagRequest request = new AutoFlagRequest();
		// accountListener is a field initialized when the activity is constructed, so it already
		// exists when this method runs, even though it is declared below.
		request.flag = "true";
		NetworkManager.getInstance().send(request, accountListener);
	}

	AccountListCallback accountListener = new AccountSearchCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 1333) {
			// A 1333 result without extras leaves the account text, and so the prompt, as it was.
			if (data == null || data.getExtras() == null)
				return;
			// Once the chosen number replaces the prompt, the text no longer equals acctPrompt, so
			// the query buttons will accept it; black text marks a picked account.
			acctText.setTextColor(Color.BLACK);
			acctText.setText(data.getExtras().getString("search_acct"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.deal_transfer_search);

		titleView = (TextView) findViewById(R.id.deal_search_title);
		acctRow = (TableRow) findViewById(R.id.deal_search_acct_row);
		acctText = (TextView) findViewById(R.id.deal_search_acct);
		queryButton = (Button) findViewById(R.id.deal_search_query);
		checkButton = (Button) findViewById(R.id.deal_search_check);

		titleView.setText("转账交易查询");
		acctText.setText(acctPrompt);
		queryButton.setText("转账记录查询");
		checkButton.setText("转账结果查证");

		acctRow.setOnClickListener(new DealTransferSearchAcctListener(this));
		queryButton.setOnClickListener(new DealTransferSearchQueryListener(this, DealTransfer2.class));
		checkButton.setOnClickListener(new DealTransferSearchQueryListener(this, DealTransfer3.class));
	}

}
