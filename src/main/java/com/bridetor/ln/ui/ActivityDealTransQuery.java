/*
 * Displays a two-column detail list built from parallel "left" and "right" string arrays in the
 * intent extras, and can also re-query a transaction flow. Each row puts a left label, with a
 * colon appended, and a right value into a SimpleAdapter map. When "isquery" is true, the confirm
 * button is shown and its listener receives this activity. queryFlowDetail then sends a service
 * request for the stored flowNo, with a callback that also holds this activity.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityDealTransQuery extends ActivityBase {
	String[] leftItems, rightItems;
	ArrayList itemData;
	ListView transListView;
	SimpleAdapter transAdapter;
	ScrollView transScrollView;
	Context dealTransContext = this;
	String flowNo;
	boolean isQuery;
	Button confirmButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.credit_query_search_list_detail);
		
		Bundle bundle = getIntent().getExtras();
		// Both arrays are read with the same index below, so "right" must hold at least as many
		// entries as "left".
		leftItems = bundle.getStringArray("left");
		rightItems = bundle.getStringArray("right");
		flowNo = bundle.getString("flowNo");
		// Defaults to false when absent, which leaves the button in its layout visibility.
		isQuery = bundle.getBoolean("isquery");
		
		confirmButton = (Button) findViewById(R.id.btn_ok);
		if (isQuery) {
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setOnClickListener(new DealTransConfirmClickListener(this));
		}

		transListView = (ListView) findViewById(R.id.acctMagList);

		itemData = new ArrayList();
		// For example, left {"Amount"} and right {"100"} produce one row showing "Amount:" and
		// "100".
		for (int i = 0; i < leftItems.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", leftItems[i] + ":");
			map.put("RightItemText", rightItems[i]);
			itemData.add(map);
		}

		transAdapter = new SimpleAdapter(this, itemData, R.layout.default_info_list_item, 
				new String[] { "LeftItemText", "RightItemText" }, 
				new int[] { R.id.LeftItemText, R.id.RightItemText });

		transListView.setAdapter(transAdapter);
		transListView.invalidate();
		
		CommonUtils.fitListViewHeight(transListView);

		transScrollView = (ScrollView) findViewById(R.id.scroll);
		// Posting defers the runnable until after the current layout pass, so it runs once the
		// list height set above has been applied.
		transScrollView.post(new DealTransScrollRunnable(this));
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	///////////////////////////////////////////////////////////////////////////
	// The Process
	///////////////////////////////////////////////////////////////////////////
	public final void queryFlowDetail() {
		// Progress is shown before sending; the request carries only the service type and the
		// flowNo captured in onCreate.
		CommonUtils.showProgress(dealTransContext);
		String[][] reqParams = new String[][]{
				{"serviceType", "MBS0000370"},
				{"flowNo", flowNo}
		};
		ServiceRequest serviceRequest = new ServiceRequest(reqParams);
		NetworkManager.getInstance().send(serviceRequest, new DealTransQueryCallback(this));
	}

}
