/*
 * Lists banks found by a category, province and city query. Each bank takes one line with its name
 * and number, under a title that gives the bank name and a total. All data come from indexed
 * extras of the launching intent.
 */
package com.bridetor.ln.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * 银行列表：显示按银行类别、省份、城市查到的银行（编号和名称）
 */
public class ActivityBankData2 extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank_data2);
		Bundle bundle = getIntent().getExtras();
		// each_length gives the row count. Entries are read as ptyNm0/ptyId0 up to count minus
		// one. The intent must carry extras, because the bundle is used without a null check.
		int length = bundle.getInt("each_length");
		String[] rows = new String[length];
		for (int i = 0; i < length; i++)
			rows[i] = bundle.getString("ptyNm" + i) + "\n行号：" + bundle.getString("ptyId" + i);
		((TextView) findViewById(R.id.bank_data_title)).setText(bundle.getString("bankNm") + "（共" + bundle.getString("turnPageTotalQnt") + "家）");
		((ListView) findViewById(R.id.bank_data_list)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
