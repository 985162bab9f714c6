/*
 * Lists accounts passed in the intent extras as parallel "acct"+i and "acctTypNm"+i arrays. A tap
 * goes to a listener that receives this activity. A long press sends an AccountQueryRequest for
 * that row's account, and the response goes to innerListCallback. When a child activity returns
 * RESULT_OK, this screen also closes.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.AccountInfo;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.request.AccountQueryRequest;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.util.CommonUtils;

public class ActivityInnerList extends ActivityBase {
	ListView innerListView;
	TextView innerListTitleView, innerListSubView;
	AccountInfo innerAccounts[] = null;
	String innerAcctNumbers[] = null;
	String innerAcctTypeNames[] = null;
	int innerAccountCount = 0;
	boolean innerHasAccounts = false;
	Context innerListContext = this;
	/**
	 * Created once per activity and shared by every long-press query.
	 */
	AccountDetailCallback innerListCallback = new InnerListDetailListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK closes this screen; any other result code leaves it open.
		if(resultCode  == RESULT_OK){
			finish();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.inner_gather_list);
		innerListView = (ListView) findViewById(R.id.accountGatherlist);
		
		Bundle accountBundle = getIntent().getExtras();
		if (accountBundle != null) {
			// getInt returns 0 when "length" is missing, which gives empty arrays rather than null
			// ones.
			innerAccountCount = accountBundle.getInt("length");
			innerAccounts = new AccountInfo[innerAccountCount];
			innerAcctNumbers = new String[innerAccountCount];
			innerAcctTypeNames = new String[innerAccountCount];
			for (int i = 0; i < innerAccounts.length; i++) {
				innerAcctNumbers[i] = accountBundle.getString("acct" + i);
				innerAcctTypeNames[i] = accountBundle.getString("acctTypNm" + i);
			}
		}
		
		InnerListAdapter innerListAdapter = new InnerListAdapter(this, innerListContext);
		innerListView.setAdapter(innerListAdapter);
		innerListView.setOnItemClickListener(new InnerListItemClickListener(this));
		// 长按账户：查询账户详情，应答打开详情界面
		innerListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				CommonUtils.showProgress(innerListContext);
				AccountQueryRequest request = new AccountQueryRequest();
				// position indexes the array directly, so the adapter must show rows in the same
				// order and count as innerAcctNumbers.
				request.accountNo = innerAcctNumbers[position];
				NetworkManager.getInstance().send(request, innerListCallback);
				// Returning true consumes the long press, so the ordinary item-click listener does
				// not also fire for it.
				return true;
			}
		});
	}

}
