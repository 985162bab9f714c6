/*
 * Shows a read-only summary of a payment before it is confirmed. onCreate turns the parallel left
 * and right string arrays from the intent extras into label/value rows and keeps the sequence
 * number and account extras. It wires the next button to PayConfirmClickListener alongside the
 * password and verification-code inputs. Result codes 11, 16 and 1321 from later screens are
 * passed back to the caller and close this screen.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatheringPayConfirm extends ActivityBase {
	ListView listView;
	ArrayList items;
	SimpleAdapter adapter;
	String[] leftItems;
	String[] rightItems;
	EditText verifyCodeInput;
	EditText passwordInput;
	Button nextButton;
	String payAccount;
	String seqNumber;
	Context context = ActivityGatheringPayConfirm.this;

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			this.setResult(11);
			this.finish();
		} 
		else if (resultCode == 16) {
			this.setResult(16);
			this.finish();
		}

		if (resultCode == 1321) {
			this.setResult(1321);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_confirm);

		// Requires extras holding a left array and a right array at least as long; the loop is
		// driven by left's length.
		Bundle extras = getIntent().getExtras();
		leftItems = extras.getStringArray("left");
		rightItems = extras.getStringArray("right");

		seqNumber = extras.getString("seqNb");
		payAccount = extras.getString("payacctString");

		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
		verifyCodeInput = (EditText) findViewById(R.id.inner_msg_yanzheng);

		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setOnClickListener(new PayConfirmClickListener(this));

		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();
		for (int i = 0; i < leftItems.length; i++) 
		{
			HashMap itemMap = new HashMap();
			itemMap.put("LeftItemText", leftItems[i] + ":");
			itemMap.put("RightItemText", rightItems[i]);
			items.add(itemMap);
		}
		// The two keys are bound in order to the LeftItemText and RightItemText views of each row.
		adapter = new SimpleAdapter(this, items,
				R.layout.default_info_list_item, new String[] { "LeftItemText",
						"RightItemText" }, new int[] { R.id.LeftItemText,
						R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		CommonUtils.fitListViewHeight(listView);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
