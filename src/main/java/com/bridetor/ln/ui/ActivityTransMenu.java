/*
 * Transfer menu with four buttons, each bound to its own listener class that receives this screen.
 * When a child screen returns 11, the menu sets 11 as its own result and closes, passing
 * completion further back.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.bridetor.ln.R;

/**
 * 转账汇款菜单：行内转账、跨行转账、手机号转账、转账交易查询
 */
public class ActivityTransMenu extends ActivityBase {
	Context context = this;
	/**
	 * Private and used only in onCreate, where each button gets its listener.
	 */
	private Button innerButton, outerButton, phoneButton, queryButton;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 交易完成（结果码11）后菜单一并关闭
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.trans_menu);

		innerButton = (Button) findViewById(R.id.trans_menu_inner);
		outerButton = (Button) findViewById(R.id.trans_menu_outer);
		phoneButton = (Button) findViewById(R.id.trans_menu_phone);
		queryButton = (Button) findViewById(R.id.trans_menu_query);

		innerButton.setOnClickListener(new InnerTransferButtonListener(this));
		outerButton.setOnClickListener(new OuterTransferClickListener(this));
		phoneButton.setOnClickListener(new PhoneTransferClickListener(this));
		queryButton.setOnClickListener(new DealTransferSearchClickListener(this));
	}

}
