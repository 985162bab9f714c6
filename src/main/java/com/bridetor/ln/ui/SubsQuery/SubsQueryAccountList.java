/*
 * Builds a multi-line row for each share account from the indexed string arrays right0, right1,
 * and so on in the extras, then lists the rows.
 */
package com.bridetor.ln.ui.SubsQuery;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;

/**
 * 股金查询：列出股金账户；isover 为 false 时说明还有未显示的账户
 */
public class SubsQueryAccountList extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_list);
		Bundle bundle = getIntent().getExtras();
		int count = bundle.getInt("turnPageTotalQnt");
		String[] rows = new String[count];
		for (int i = 0; i < count; i++) {
			String[] row = bundle.getStringArray("right" + i);
			StringBuilder text = new StringBuilder();
			for (int j = 0; j < row.length; j++)
				text.append(j == 0 ? "" : "\n").append(SubsQueryHelper.labels[j]).append(row[j]);
			rows[i] = text.toString();
		}
		((TextView) findViewById(R.id.list_title)).setText(bundle.getBoolean("isover") ? "股金查询" : "股金查询（仅显示前" + count + "条）");
		((ListView) findViewById(R.id.account_list)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
