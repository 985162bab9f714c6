/*
 * Displays nine credit-line fields for one account: the account text at the top, then rows pairing
 * each label with the same index of the "right" extra. ActivityOceanCardQueryMenu.showDetail opens
 * this screen with both extras. A result code 11 from a child screen is passed on to the caller
 * and closes this one.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @brief 查询详情页面
 */
public class ActivityOceanCardQueryDetail extends ActivityBase {

	/**
	 * Static, so one value is shared by every instance; it is read only when the intent carries no
	 * extras.
	 */
	static String searchAccount;

	TextView accountText;

	Context context = this;

	String[] details;

	String[] labels = { "授信开始日", "授信到期日", "授权期限", "授信额度", "已用额度",
			"可用额度", "计息方式", "利率", "状态" };

	ListView accountList;

	SimpleAdapter adapter;

	ArrayList rows;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_query_detail);

		accountText = (TextView) findViewById(R.id.in_menu_num);
		// The account number is forced to black text regardless of the layout's style.
		accountText.setTextColor(Color.BLACK);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			accountText.setText(bundle.getString("search_acct"));
			// Arrays.copyOf resizes the array to labels.length, nine. A seven-entry array gains
			// two null entries, and an eleven-entry one loses its last two, so the row loop below
			// never reads past the end.
			details = java.util.Arrays.copyOf(bundle.getStringArray("right"), labels.length);
		} else {
			accountText.setText(searchAccount);
		}

		accountList = (ListView) findViewById(R.id.acctMagList);

		rows = new ArrayList();
		for (int i = 0; i < labels.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", labels[i] + ":");
			map.put("RightItemText", details[i]);
			rows.add(map);
		}

		adapter = new SimpleAdapter(this, rows, R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" }, new int[] {
						R.id.LeftItemText, R.id.RightItemText });
		accountList.setAdapter(adapter);
		accountList.invalidate();
		CommonUtils.fitListViewHeight(accountList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
