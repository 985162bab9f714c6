/*
 * Builds a two-line text row for each loan from the parallel acct and type arrays in the intent
 * extras, then shows the rows in a simple list under the loan-query title.
 */
package com.bridetor.ln.ui.LoanInquiry;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

/**
 * 贷款查询：列出贷款账号和贷款种类
 */
public class LoanInquiryAccountList extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_list);
		((TextView) findViewById(R.id.list_title)).setText("贷款查询");
		Bundle bundle = getIntent().getExtras();
		int length = bundle.getInt("length");
		String[] acct = bundle.getStringArray("acct");
		String[] type = bundle.getStringArray("type");
		String[] rows = new String[length];
		// length must not exceed either array. With acct {"A"} and type {"B"}, the row reads
		// 贷款账号：A, then a newline, then 贷款种类：B.
		for (int i = 0; i < length; i++)
			rows[i] = "贷款账号：" + acct[i] + "\n贷款种类：" + type[i];
		((ListView) findViewById(R.id.account_list)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
