/*
 * Shows a gathering menu of three tappable rows. Each opens ActivityGatherReceiveNext,
 * ActivityGatherPayList or ActivityGatherQuery for a result, all under request code 1234. When any
 * child returns result code 11, this screen sets 11 as its own result and finishes, passing the
 * code further up.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

public class ActivityGatherFirstMenu extends ActivityBase implements OnClickListener{

	private RelativeLayout receiveButton;
	private RelativeLayout payButton;
	private RelativeLayout queryButton;
	
	
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only 11 is acted on; any other code returned, including a cancel, leaves the menu open.
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if(CommonUtils.isDoubleClick())
			return;
		int viewID = v.getId();
		Intent intent = null;
		// Only the three rows registered in onCreate use this listener, so one of the three cases
		// sets intent before the start call.
		switch (viewID) {
		case R.id.receive:
			intent = new Intent(this, ActivityGatherReceiveNext.class);
			break;
		case R.id.pay:
			intent = new Intent(this, ActivityGatherPayList.class);
			break;
		case R.id.query:
			intent = new Intent(this, ActivityGatherQuery.class);
			break;
		default:
			break;
		}
		startActivityForResult(intent, 1234);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_menu);
		receiveButton = (RelativeLayout)findViewById(R.id.receive);
		receiveButton.setOnClickListener(this);
		payButton = (RelativeLayout)findViewById(R.id.pay);
		payButton.setOnClickListener(this);
		queryButton = (RelativeLayout)findViewById(R.id.query);
		queryButton.setOnClickListener(this);
	}
}
