/*
 * Shows one account's deals. The first page arrives as indexed intent extras such as tranDts0 and
 * debitAmts0. Each load-more tap sends an AccountDealList request for the next PAGE_SIZE rows
 * after those already held. Replies go to an AccountDealListCallback bound to this activity, and
 * AccountDealListHandler refreshes the list on the main thread.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.entity.DealItem;
import com.bridetor.ln.entity.callback.DealResultListener;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细列表：首页来自 AccountDealCallback 放入的带序号参数，"加载更多"每次再查4条
 */
public class ActivityAccountDealList extends ActivityBase implements View.OnClickListener {
	/**
	 * Number of rows asked for on each load-more tap, sent as turnPageShowQnt.
	 */
	static final int PAGE_SIZE = 4;

	Context context = this;
	TextView acctView, dateView, totalView;
	ListView listView;
	View loadMoreView;
	/**
	 * The backing list the adapter reads live; change it only on the main thread, and then notify
	 * the adapter.
	 */
	List<DealItem> dealList = new ArrayList<DealItem>();
	AccountDealListAdapter adapter;
	/**
	 * Built during field initialization, so it is tied to the main looper.
	 */
	Handler handler = new AccountDealListHandler(this);
	int lastPageCount = 0;
	String balAcct, dealStDate, dealEndDate;
	/**
	 * One listener object is reused for every load-more request.
	 */
	DealResultListener dealCallback = new AccountDealListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_deal_list);

		acctView = (TextView) findViewById(R.id.deal_list_acct);
		dateView = (TextView) findViewById(R.id.deal_list_date);
		totalView = (TextView) findViewById(R.id.deal_list_total);
		listView = (ListView) findViewById(R.id.deal_listview);
		loadMoreView = findViewById(R.id.deal_list_more);

		// Without extras, total stays 0 and the list is empty, so load-more is hidden because 0 >=
		// 0.
		int total = 0;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			balAcct = bundle.getString("balAcct");
			dealStDate = bundle.getString("dealStDate");
			dealEndDate = bundle.getString("dealEndDate");
			// total must be a numeric string; a missing or non-numeric value makes parseInt throw
			// NumberFormatException inside onCreate.
			total = Integer.parseInt(bundle.getString("total"));
			// length is the number of indexed rows. Each key is a field name plus the row index,
			// so row 2 reads tranDts2, debitAmts2 and oppoAcctNm2.
			int length = bundle.getInt("length");
			for (int i = 0; i < length; i++) {
				DealItem item = new DealItem();
				item.date = bundle.getString("tranDts" + i);
				item.type = bundle.getString("loanCreditFlgs" + i);
				// 借方金额为空时是贷方（收入）
				String debit = bundle.getString("debitAmts" + i);
				// Example: an empty debitAmts0 with creditAmts0 "50.00" gives an amount of 50.00.
				// A non-empty debit is used even when a credit is also present.
				item.amount = CommonUtils.isEmpty(debit) ? bundle.getString("creditAmts" + i) : debit;
				item.balance = bundle.getString("bals" + i);
				item.summary = bundle.getString("remarks" + i);
				item.memo = bundle.getString("memos" + i);
				String name = bundle.getString("oppoAcctNm" + i);
				item.account = bundle.getString("oppoAcct" + i);
				// A counterparty name is appended after a space; if oppoAcct is missing, the text
				// starts with null.
				if (!CommonUtils.isEmpty(name))
					item.account = item.account + " " + name;
				dealList.add(item);
			}
		}
		acctView.setText(balAcct);
		dateView.setText(dealStDate + " 至 " + dealEndDate);
		totalView.setText(String.valueOf(total));

		adapter = new AccountDealListAdapter(this, context);
		listView.setAdapter(adapter);
		// Called after the adapter is set, so the height reflects the rows built from the extras.
		CommonUtils.fitListViewHeight(listView);

		// Example: total 3 with 3 rows hides load-more, while total 10 with 4 rows keeps it
		// visible.
		if (dealList.size() >= total)
			loadMoreView.setVisibility(View.GONE);
		loadMoreView.setOnClickListener(this);
	}

	/** 加载更多 */
	public void onClick(View view) {
		if (CommonUtils.isDoubleClick()) return;
		// The next page starts one past the rows already held: with 4 rows shown, turnPageBgnPos
		// is 5 and turnPageShowQnt is 4.
		CommonUtils.showProgress(context);
		// 应答的 items 由 AccountDealListCallback 处理
		ServiceRequest request = new ServiceRequest(new String[][]{
				{"serviceType", "AccountDealList"},
				{"balAcct", balAcct},
				{"dealStDate", dealStDate},
				{"dealEndDate", dealEndDate},
				{"turnPageBgnPos", String.valueOf(dealList.size() + 1)},
				{"turnPageShowQnt", String.valueOf(PAGE_SIZE)}
		});
		// Overload resolution uses dealCallback's declared type, the entity DealResultListener, so
		// the reply is filled as a DealListResponse.
		NetworkManager.getInstance().send(request, dealCallback);
	}
}
