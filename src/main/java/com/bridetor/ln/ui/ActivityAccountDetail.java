/*
 * Shows an account's detail response as a two-column list of label and value rows. onCreate pairs
 * each entry of LABELS with the KEYS entry at the same index. It reads that key's string from the
 * launching intent's extras and binds the rows to the list through a SimpleAdapter.
 */
package com.bridetor.ln.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 账户详情：显示账户详情应答的各项（开户网点、余额、储种、开户日期、币种、账户状态、存期）
 */
public class ActivityAccountDetail extends ActivityBase {
	/**
	 * LABELS and KEYS are parallel arrays: index i of one belongs with index i of the other. The
	 * loop is bounded by KEYS.length, so both arrays must keep the same length and order.
	 */
	static final String[] LABELS = { "开户网点", "余额", "储种", "开户日期", "币种", "账户状态", "存期" };
	static final String[] KEYS = { "openBrchNm", "bal", "saveCls", "openDt", "currencyTyp", "acctSt", "savePeriod" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_detail);

		Bundle bundle = getIntent().getExtras();
		ArrayList itemData = new ArrayList();
		for (int i = 0; i < KEYS.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", LABELS[i] + ":");
			// With no extras at all, every value shows as an empty string.
			map.put("RightItemText", bundle == null ? "" : bundle.getString(KEYS[i]));
			itemData.add(map);
		}
		ListView detailList = (ListView) findViewById(R.id.account_detail_list);
		// The two map keys bind to the two view ids by position, left text first.
		detailList.setAdapter(new SimpleAdapter(this, itemData, R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" },
				new int[] { R.id.LeftItemText, R.id.RightItemText }));
	}
}
