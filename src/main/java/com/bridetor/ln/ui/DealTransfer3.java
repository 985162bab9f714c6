/*
 * Lists one account's transfers page by page for result verification, using the same TransferList
 * request and paging as the record list. A click on a row goes to DealTransfer3ItemClickListener.
 * When a child screen returns RESULT_OK with data, the row at selectedIndex takes the returned
 * status and statusCode, and the list is redrawn. Result code 11 is passed up and closes this
 * screen.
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
 * 转账结果查证：按页列出所选账户的转账，点击一笔打开详情，可查证的可在详情中查证
 */
public class DealTransfer3 extends ActivityBase {
	Context context = this;
	TextView titleView;
	ListView listView;
	/** 加载更多 */
	View loadMoreView;
	List<TransferItem> transferList = new ArrayList<TransferItem>();
	DealTransfer3Adapter adapter;
	Handler handler = new DealTransfer3Handler(this);
	/** 最后一页的条数 */
	int lastPageCount = 0;
	/** 点击的列表项位置 */
	int selectedIndex = 0;
	/** 查询账户 */
	String account;
	// 列表项中的各个文本框
	TextView timeView, amountView, statusView, queryView, flowNoView;

	TransferListCallback transferListener = new DealTransfer3Callback(this);

	/** 查询下一页转账记录（查证用） */
	public final void queryTransfers() {
		CommonUtils.showProgress(context);
		// 列表与转账记录相同，列表项标出可否查证
		String[][] reqParams = new String[][]{
				{"serviceType", "TransferList"},
				{"accNb", account},
				{"turnPageBgnPos", String.valueOf(transferList.size() + 1)},
				{"turnPageShowQnt", String.valueOf(DealTransferSearch.PAGE_SIZE)}
		};
		// The first request starts at position 1, and each later one starts one past the records
		// in transferList; after two full pages of 5, for example, it starts at 11.
		ServiceRequest request = new ServiceRequest(reqParams);
		NetworkManager.getInstance().send(request, transferListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == RESULT_OK && data != null) {
			// 查证后更新点击的那一笔
			TransferItem item = transferList.get(selectedIndex);
			// selectedIndex must be a valid index into transferList here. Either extra may be null
			// if the child did not set it, and it is stored as it arrives.
			item.status = data.getStringExtra("status");
			item.statusCode = data.getStringExtra("statusCode");
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.deal_transfer3);

		titleView = (TextView) findViewById(R.id.deal_transfer3_title);
		listView = (ListView) findViewById(R.id.deal_transfer3_list);
		loadMoreView = findViewById(R.id.deal_transfer3_more);
		titleView.setText("转账结果查证");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			account = bundle.getString("search_acct");
		}

		adapter = new DealTransfer3Adapter(this, context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DealTransfer3ItemClickListener(this));
		loadMoreView.setOnClickListener(new DealTransfer3MoreClickListener(this));

		// The first page is fetched as soon as the screen is created, before any click.
		queryTransfers();
	}

}
