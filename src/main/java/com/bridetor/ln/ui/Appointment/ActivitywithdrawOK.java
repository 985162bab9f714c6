/*
 * Shows the booking result as label/value rows: account, amount with a yuan suffix, draw number
 * and time, all read from extras. It then sizes the list with fitListViewHeight. The OK button is
 * handled by WithdrawOkCloseListener, which receives this screen.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 取款预约成功页面
 */
public class ActivitywithdrawOK extends ActivityBase {
	Context context = this;
	Button okButton;
	ListView listView;
	/**
	 * Parallel to values by index. The loop runs labels.length times, so values must have at least
	 * as many entries.
	 */
	String[] labels = { "预约账户", "预约金额", "取款号", "时间" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_ok);
		okButton = findViewById(R.id.withdraw_ok_button);
		listView = findViewById(R.id.withdraw_ok_list);

		Bundle extras = getIntent().getExtras();
		// The intent must carry extras. A missing tranAmt shows as "null元", because string
		// concatenation turns null into "null".
		String[] values = { extras.getString("acct"), extras.getString("tranAmt") + "元", extras.getString("resid"), extras.getString("expr") };
		ArrayList rows = new ArrayList();
		for (int i = 0; i < labels.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", labels[i] + ":");
			map.put("RightItemText", values[i]);
			rows.add(map);
		}
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" }, new int[] {
						R.id.LeftItemText, R.id.RightItemText }));
		// Runs after the adapter is set, with all four rows in place.
		CommonUtils.fitListViewHeight(listView);

		okButton.setOnClickListener(new WithdrawOkCloseListener(this));
	}
}
