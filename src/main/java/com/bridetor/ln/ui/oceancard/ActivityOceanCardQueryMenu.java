/*
 * Menu for one searched account that shows the account plus the "search_stt" and "search_type"
 * extras, and wires three rows to listeners holding this activity. openDetail sends a
 * ServiceRequest for searchAccount to OceanCardQueryDetailListener. showDetail packs the account
 * and a string array into an intent and starts ActivityOceanCardQueryDetail with request code 10.
 * A result code 11 from that screen is passed on and closes this one.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

public class ActivityOceanCardQueryMenu extends ActivityBase {

	TextView orgText;

	TextView accountText;

	TextView typeText;

	RelativeLayout firstMenuItem;

	RelativeLayout secondMenuItem;

	RelativeLayout thirdMenuItem;

	/**
	 * Filled from the "search_acct" extra; openDetail sends it as accNb, and showDetail forwards
	 * it as "search_acct".
	 */
	String searchAccount;

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_query_menu);

		accountText = (TextView) findViewById(R.id.in_menu_num);
		accountText.setTextColor(Color.BLACK);

		typeText = (TextView) findViewById(R.id.inner_acctTyp);

		orgText = (TextView) findViewById(R.id.inner_acctOrg);

		firstMenuItem = (RelativeLayout) findViewById(R.id.in_menu0);
		secondMenuItem = (RelativeLayout) findViewById(R.id.in_menu1);
		thirdMenuItem = (RelativeLayout) findViewById(R.id.in_menu2);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			searchAccount = bundle.getString("search_acct");
			accountText.setText(searchAccount);
			orgText.setText(bundle.getString("search_stt"));
			typeText.setText(bundle.getString("search_type"));
		} else {
			accountText.setText(searchAccount);
		}

		firstMenuItem.setOnClickListener(new OceanCardQueryMenuClickListener(this));
		secondMenuItem.setOnClickListener(new OceanCardQueryMenuSearchListener(this));
		thirdMenuItem.setOnClickListener(new OceanCardQueryMenuRepayListener(this));
	}

	/** 查询账户的授信额度，应答打开授信详情 */
	public final void openDetail() {
		CommonUtils.showProgress(context);
		// Built fresh on each call, so every tap queries the current searchAccount.
		String[][] reqParams = new String[][] { { "serviceType", "" }, { "accNb", searchAccount } };
		NetworkManager.getInstance().send(new ServiceRequest(reqParams), new OceanCardQueryDetailListener(this));
	}

	/**
	 * Not called within this class; any array it receives becomes the "right" extra, which the
	 * detail screen pads or trims to its nine labels.
	 */
	final void showDetail(String[] details) {
		Intent intent = new Intent(context, ActivityOceanCardQueryDetail.class);
		Bundle bundle = new Bundle();
		bundle.putString("search_acct", searchAccount);
		bundle.putStringArray("right", details);
		intent.putExtras(bundle);
		// onActivityResult below ignores this request code and checks only the result code.
		startActivityForResult(intent, 10);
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
