/*
 * Lists the transfer records of one account page by page. onCreate reads the account from the
 * search_acct extra, sets up the list and the load-more view, and sends the first page request.
 * Each later page is requested when a load-more click calls queryTransfers again, and every reply
 * goes to the same DealTransfer2Callback instance. A result code 11 from a child screen is passed
 * up unchanged and closes this screen too.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.entity.TransferItem;
import com.bridetor.ln.entity.callback.TransferListCallback;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账记录列表：按页查询所选账户的转账记录
 */
public class DealTransfer2 extends ActivityBase {
	Context context = this;
	TextView titleView;
	ListView listView;
	/** 加载更多 */
	View loadMoreView;
	List<TransferItem> transferList = new ArrayList<TransferItem>();
	DealTransfer2Adapter adapter;
	Handler handler = new DealTransfer2Handler(this);
	/** 最后一页的条数 */
	int lastPageCount = 0;
	/** 查询账户 */
	String account;
	// 列表项中的各个文本框
	TextView timeView, payeeNameView, amountView, feeView, statusView, openBranchView, payeeAccountView, memoView;

	TransferListCallback transferListener = new DealTransfer2Callback(this);

	/** 显示或隐藏列表项中开户行这一行 */
	final void setOpenBranchVisibility(int visibility, View listItem) {
		((View) listItem.findViewById(R.id.deal_tranfer2_gather_org).getParent()).setVisibility(visibility);
	}

	/** 显示或隐藏列表项中收款账号这一行 */
	final void setAccountVisibility(int visibility, View listItem) {
		((View) listItem.findViewById(R.id.deal_tranfer2_gather_num).getParent()).setVisibility(visibility);
	}

	/** 查询下一页转账记录 */
	public final void queryTransfers() {
		CommonUtils.showProgress(context);
		// The start position is one past the records already held, so the first call starts at 1.
		// With 5 records loaded, the next request asks for positions 6 to 10, since PAGE_SIZE is
		// 5.
		String[][] reqParams = new String[][]{
				{"serviceType", "TransferList"},
				{"accNb", account},
				{"turnPageBgnPos", String.valueOf(transferList.size() + 1)},
				{"turnPageShowQnt", String.valueOf(DealTransferSearch.PAGE_SIZE)}
		};
		ServiceRequest request = new ServiceRequest(reqParams);
		NetworkManager.getInstance().send(request, transferListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 closes the whole chain: each screen that receives it sets it as its own result
		// and finishes.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.deal_transfer2);

		titleView = (TextView) findViewById(R.id.deal_transfer2_title);
		listView = (ListView) findViewById(R.id.deal_transfer2_list);
		loadMoreView = findViewById(R.id.deal_transfer2_more);
		titleView.setText("转账记录查询");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Without extras, account stays null and goes into the page request unchanged.
			account = bundle.getString("search_acct");
		}

		adapter = new DealTransfer2Adapter(this, context);
		listView.setAdapter(adapter);
		loadMoreView.setOnClickListener(new DealTransfer2MoreClickListener(this));

		queryTransfers();
	}

}
