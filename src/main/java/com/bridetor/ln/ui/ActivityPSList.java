/*
 * Lists common transfer memos for the user to pick. The title shows the transfer kind, taken from
 * the outer_trans_memo extra. Item clicks go to PSListItemClickListener, which receives this
 * screen. When a later screen returns result code 14, its intent is passed back to this screen's
 * caller and the list closes.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * 转账附言列表：选常用附言，或进入手工输入，结果码14带回 hand_work_PS
 */
public class ActivityPSList extends ActivityBase {
	ListView psListView;
	TextView psTitleView;
	/** 常用附言，最后一项为手工输入 */
	String psItems[] = { "货款", "还款", "借款", "工资", "房租", "生活费", "手工输入" };
	/** 0 行内转账，2 跨行转账 */
	int memoFlag = 0;
	Context psContext = this;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 手工输入的附言原样带回
		if (resultCode == 14) {
			// The data intent is forwarded unchanged, so the typed memo arrives at the caller in
			// its extras.
			setResult(14, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ps_list);
		psListView = (ListView) findViewById(R.id.ps_list);
		psTitleView = (TextView) findViewById(R.id.ps_list_title);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 for a missing key, so a missing extra gives the in-bank title. Any
			// value other than 0 or 2 leaves the title as the layout sets it.
			memoFlag = bundle.getInt("outer_trans_memo");
		}
		if (memoFlag == 0) {
			psTitleView.setText("行内转账");
		} else if (memoFlag == 2) {
			psTitleView.setText("跨行转账");
		}

		psListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, psItems));
		psListView.setOnItemClickListener(new PSListItemClickListener(this));
	}

}
