/*
 * Shows the details of one receipt, identified by the rcvFlowNo extra. onCreate shows a progress
 * indicator and sends a ServiceRequest carrying that number through NetworkManager, with a
 * QueryDetailResponseHandler bound to this activity as the callback. showSummary renders the three
 * labels against values as label/value rows. showChildren lists the children of a QueryResponse
 * through QueryDetailAdapter. values must be filled and childItems created before either display
 * method runs.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatheringQueryDetail extends ActivityBase {
	ListView listView;
	ArrayList items;
	SimpleAdapter adapter;
	/**
	 * Read by index alongside labels, so it needs at least three entries before showSummary runs.
	 */
	String[] values;
	// 顶层布局组件
	ScrollView scrollView;

	Context context = ActivityGatheringQueryDetail.this;
	// 显示列表 项目数值
	String[] labels = { "收款日期", "收款总金额", "人均金额" };

	ListView childListView;
	/**
	 * Created in onCreate and only ever appended to, so a second showChildren call adds the same
	 * children again.
	 */
	ArrayList childItems;
	ResponseListener callback = new QueryDetailResponseHandler(this);
	// 交易编号
	private String flowNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_detail);

		// Requires intent extras, since getExtras() is used without a null check.
		flowNo = getIntent().getExtras().getString("rcvFlowNo");
		childItems = new ArrayList();

		CommonUtils.showProgress(context);
		// Each row is a name/value pair: the service type comes first, then the receipt flow
		// number.
		String[][] fields = new String[2][2];
		fields[0][0] = "serviceType";
		fields[0][1] = "MBS9600180";
		fields[1][0] = "rcvFlowNo";
		fields[1][1] = flowNo;
		ServiceRequest req = new ServiceRequest(fields);
		NetworkManager.getInstance().send(req, callback);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		// Posting defers the scroll until the view has been laid out.
		scrollView.post(new ScrollQueryDetailToTopRunnable(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds one row per label, with a colon appended to the label and the value taken from the
	 * same index.
	 */
	public final void showSummary() {
		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		for (int i = 0; i < labels.length; i++) {
			HashMap itemMap = new HashMap();
			itemMap.put("LeftItemText", labels[i] + ":");
			itemMap.put("RightItemText", values[i]);
			items.add(itemMap);
		}
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		CommonUtils.fitListViewHeight(listView);
	}

	public final void showChildren(QueryResponse respData) {
		childListView = (ListView) findViewById(R.id.acctChildListviewleft);
		// The adapter is attached before childItems is filled; the height fit runs only after the
		// append.
		childListView.setAdapter(new QueryDetailAdapter(this, this.context));
		for (int i = 0; i < respData.children.length; i++) {
			childItems.add(respData.children[i]);
		}
		CommonUtils.fitListViewHeight(childListView);
	}
}
