/*
 * Lists one loan account's loan or repayment records, with a load-more button. onCreate rebuilds
 * the records from the numbered "right" arrays through TableFieldMapper and copies three display
 * fields of each into displayItems. Those rows are bound with a layout chosen by menuType.
 * requestPage asks for a page at pageStart of pageSize rows, and queryCallback handles the reply.
 * appendRecords turns the records from pageStart onward into display rows. The button stays
 * visible only when the "isover" extra is true.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OceanLoanInquerySearchList extends ActivityBase {
	Context context = this;
	ListView listView;
	/**
	 * Sent as turnPageShowQnt.
	 */
	public int pageSize = 5;
	Button searchButton;
	TextView acctText;
	String acctNo;
	TextView menuTitle;
	int menuType;
	SimpleAdapter adapter;
	ArrayList records;
	ArrayList displayItems;
	/**
	 * One-based: sent as turnPageBgnPos, while appendRecords reads records from index pageStart -
	 * 1.
	 */
	int pageStart = 1;
	int totalCount;
	String startDate, endDate, serviceType;
	ResponseListener queryCallback = new OceanLoanListResponseHandler(this);

	
	public final void requestPage() {
		CommonUtils.showProgress(context);
		String[][] extras = new String[6][2];
		extras[0][0] = "serviceType"; extras[0][1] = serviceType;
		extras[1][0] = "loanAcct" ; extras[1][1] = acctNo;
		extras[2][0] = "bgnDt" ; extras[2][1] = startDate;
		extras[3][0] = "endDt" ; extras[3][1] = endDate;
		extras[4][0] = "turnPageBgnPos" ; extras[4][1] = pageStart+"";
		extras[5][0] = "turnPageShowQnt" ; extras[5][1] = pageSize+"";
		
		ServiceRequest req = new ServiceRequest(extras);
		NetworkManager.getInstance().send(req, queryCallback);
	}
	
	/**
	 * Adds size rows, reading records from index pageStart - 1; for example, pageStart 1 and size
	 * 3 read indexes 0, 1 and 2. records must hold at least pageStart - 1 + size entries. menuType
	 * 0 or 2 copies the loan fields, and any other value copies the repayment fields.
	 */
	public final void appendRecords(int size) {
		if (menuType == 0 || menuType == 2) {
			for (int i = 0; i < size; i++) {
				HashMap item = new HashMap();
				item.put("serialNo", ((HashMap) records.get(pageStart + i - 1)).get("serialNo"));
				item.put("loanAmt", ((HashMap) records.get(pageStart + i - 1)).get("loanAmt"));
				item.put("loanProvDt", ((HashMap) records.get(pageStart + i - 1)).get("loanProvDt"));
				displayItems.add(item);
			}
		} else {
			for (int i = 0; i < size; i++) {
				HashMap item = new HashMap();
				item.put("loanSeq", ((HashMap) records.get(pageStart + i - 1)).get("loanSeq"));
				item.put("loanBal", ((HashMap) records.get(pageStart + i - 1)).get("loanBal"));
				item.put("repayDate", ((HashMap) records.get(pageStart + i - 1)).get("repayDate"));
				displayItems.add(item);
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 11:
			setResult(11);
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan_query_search_list);

		searchButton = (Button) findViewById(R.id.loan_search_button);
		acctText = (TextView) findViewById(R.id.loan_search_acct);
		menuTitle = (TextView) findViewById(R.id.text_loan_menu);
		Bundle b = getIntent().getExtras();
		menuType = b.getInt("menu");
		acctNo = b.getString("loan_menu_acctnum");
		acctText.setText(acctNo);
		// A count of 2 reads extras "right0" and "right1".
		totalCount = b.getInt("turnPageTotalQnt");
		startDate = b.getString("stDate") ;
		endDate = b.getString("endDate");
		serviceType = b.getString("serviceType");
		
		records = new ArrayList();
		displayItems = new ArrayList();
		
		for (int i = 0; i < totalCount; i++) {
			String[] entry = b.getStringArray("right" + i);
			HashMap record = TableFieldMapper.getInstance().toMap(entry, menuType);
			records.add(record);
		}
		// pageStart is still 1 here, so every rebuilt record becomes a row.
		appendRecords(records.size());
		listView = (ListView) findViewById(R.id.acctMagList);

		// The key arrays must match the keys appendRecords wrote for the same menuType; both
		// layouts use the same three view ids.
		if (menuType == 0 || menuType == 2) {
			adapter = new SimpleAdapter(this  
					, displayItems  
					, R.layout.ocean_loan_search_repayment_list_item//ListView显示的每一个Item的Layout布局
					,new String[] {"serialNo","loanAmt","loanProvDt"}//list中的每个item包含的元素，这个数组定。
					,new int[] {R.id.tvTransDate, R.id.tvLoanAcId,R.id.tvLoanSeq}//Item的Layout中对应id的控件显示对应List中item的值
					);
		} else {
			adapter = new SimpleAdapter(this  
					, displayItems
					, R.layout.ocean_repay_search_repayment_list_item//ListView显示的每一个Item的Layout布局
					,new String[] {"loanSeq", "loanBal", "repayDate"}//list中的每个item包含的元素，这个数组定。
					,new int[] {R.id.tvTransDate, R.id.tvLoanAcId,R.id.tvLoanSeq}//Item的Layout中对应id的控件显示对应List中item的值
					);
		}
		listView.setAdapter(adapter);
		listView.invalidate();
		CommonUtils.fitListViewHeight(listView);
		
		// Bundle.getBoolean returns false for a missing key, so without "isover" the button is
		// hidden.
		if(!b.getBoolean("isover")){
			searchButton.setVisibility(View.GONE);
		}
		
		listView.setOnItemClickListener(new OceanLoanListItemClickListener(this));
		
		searchButton.setOnClickListener(new OceanLoanListLoadMoreListener(this));
    
	}
	
	//保存状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies the shown account back into acctNo; outState gets only what the superclass saves.
		acctNo = acctText.getText().toString();
	}
}
