/*
 * Reads a phone array and a name array from the launching Intent and shows them as a two-column
 * list. submitGathering sends both arrays as one MBS9600090 request, answered through
 * ReceiveLastResponseCallback. Result code 11 from a child screen closes this screen and is passed
 * back.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Confirmation screen for a submitted gathering. phones feed totalPhone and the right column,
 * and names feed totalNm and the left column.
 */
public class ActivityGatherReceiveLast extends ActivityBase {
	ListView listView;
	Context context = this;
	ScrollView scrollView;
	Button okButton;
	private String[] phones;
	private String[] names;
	SimpleAdapter adapter;
	ArrayList items;
	ResponseListener callback = new ReceiveLastResponseCallback(this);

	/**
	 * Joins with "|" and no trailing separator: {"a","b","c"} gives "a|b|c", one item gives itself
	 * and an empty array gives "". A null array throws NullPointerException, and a null element is
	 * appended as "null".
	 */
	private static String join(String[] items) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < items.length; i++) {
			sb.append(items[i]);
			if (i != items.length - 1)
				sb.append("|");
		}
		return sb.toString();
	}

	/**
	 * totalMen is the length of phones, so both arrays must be the same length for the names
	 * and phones to line up.
	 */
	protected final void submitGathering() {
		CommonUtils.showProgress(context);
		String fields[][] = new String[4][2];
		fields[0][0] = "serviceType";
		fields[0][1] = "MBS9600090";
		fields[1][0] = "totalMen";
		// The count goes out as a decimal string, so three phones give "3".
		fields[1][1] = phones.length + "";
		fields[2][0] = "totalNm";
		fields[2][1] = join(names);
		fields[3][0] = "totalPhone";
		fields[3][1] = join(phones);
		ServiceRequest request = new ServiceRequest(fields);
		NetworkManager.getInstance().send(request, callback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_last);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The extra keys cross over: the "left" array becomes phones and the "right" array becomes
		// names. A missing key yields null, and so do missing extras, and either ends in
		// NullPointerException below.
		phones = extras.getStringArray("left");
		names = extras.getStringArray("right");
		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		// names is indexed by phones' length, so it must have at least as many entries.
		for (int i = 0; i < phones.length; i++) {
			HashMap map = new HashMap();
			map.put("RightItemText", phones[i]);
			map.put("LeftItemText", names[i]);
			items.add(map);
		}
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] {
						"LeftItemText", "RightItemText" }, new int[] {
						R.id.LeftItemText, R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		// Runs after the adapter is set, so the rows exist when CommonUtils.fitListViewHeight
		// measures the list inside the scroll view.
		CommonUtils.fitListViewHeight(listView);
		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new ReceiveLastBackClickListener(this));
		scrollView = (ScrollView) findViewById(R.id.scrollow);
		// Posting queues ScrollUpTask until after the current layout pass, so the scroll acts on
		// measured content.
		scrollView.post(new ScrollUpTask(this));

	}
}
