/*
 * Menu for managing payees, with two rows that each start a payee-list query. The row listeners
 * receive this activity and can call queryInnerGather or queryOuterGather, which differ only in
 * the query type they send. When a child activity finishes with result 13, its returned extras are
 * forwarded to ActivityGatherDel. Result 11 is passed up to this activity's caller before this
 * screen closes.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TableRow;

import com.bridetor.ln.R;
import com.bridetor.ln.model.listener.BalanceListener;
import com.bridetor.ln.model.request.BalanceQueryRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

public class ActivityGatherMag extends ActivityBase {
	
	TableRow innerGatherRow, outerGatherRow;
	Context gatherMagContext = this;
	/**
	 * Two separate instances of the same callback type, one for each query, each holding this
	 * activity.
	 */
	BalanceListener innerGatherCallback = new GatherMagPayeeListCallback(this);
	BalanceListener outerGatherCallback = new GatherMagPayeeListCallback(this);
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);

		// Passing 11 on lets a chain of screens close back to the one that started them.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 13) {
			// 列表中选中的收款人：打开删除界面
			Intent intent = new Intent(gatherMagContext, ActivityGatherDel.class);
			// data must be non-null here, because its extras become the delete screen's input,
			// such as "inner_gather_num" and "inner_gather_nm".
			intent.putExtras(data);
			// Started for a result with request code 10, so its result also comes back through
			// this method.
			startActivityForResult(intent, 10);
		}
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.acct_gather_mag);
		
		innerGatherRow = (TableRow) findViewById(R.id.acct_mag_gather_inner);
		outerGatherRow = (TableRow) findViewById(R.id.acct_mag_gather_outer);
		
		innerGatherRow.setOnClickListener(new GatherMagInnerClickListener(this));
		outerGatherRow.setOnClickListener(new GatherMagOuterClickListener(this));
	}
	
	public final void queryInnerGather(){
		
		CommonUtils.showProgress(gatherMagContext);
		
		BalanceQueryRequest req = new BalanceQueryRequest();
		req.queryType = "0";
		NetworkManager.getInstance().send(req, innerGatherCallback);
	}
	
	public final void queryOuterGather(){
		
		CommonUtils.showProgress(gatherMagContext);
		
		BalanceQueryRequest req = new BalanceQueryRequest();
		req.queryType = "2";
		NetworkManager.getInstance().send(req, outerGatherCallback);
	}

}
