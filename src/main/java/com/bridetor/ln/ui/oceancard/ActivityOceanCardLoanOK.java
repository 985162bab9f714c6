/*
 * Final page of a loan, listing six labels with the matching values from the "right" extra and
 * offering an OK button handled by OceanCardLoanOkClickListener. Pressing back ends the page with
 * result 16, which the confirm screen passes on to its own caller.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @brief 放款成功页面
 */
public class ActivityOceanCardLoanOK extends ActivityBase {

	/**
	 * Must contain at least six entries, matching labels by index.
	 */
	String[] details;

	Button okButton;

	Context context = this;

	String[] labels = { "账号", "贷款金额", "已用额度", "贷款日期", "贷款利率", "计息方式" };

	ListView accountList;

	SimpleAdapter adapter;

	ArrayList rows;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan_ok);

		okButton = (Button) findViewById(R.id.inner_ok_button);

		details = getIntent().getExtras().getStringArray("right");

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

		okButton.setOnClickListener(new OceanCardLoanOkClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getRepeatCount() == 0) {
				// Only the first back event, with a repeat count of 0, sets 16 and finishes;
				// repeats from a held key do nothing.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
					setResult(16);
					finish();
				}
			}
		}
		// Returns false for every key, including a handled back press.
		return false;
	}
}
