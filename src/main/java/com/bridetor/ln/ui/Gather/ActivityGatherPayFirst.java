/*
 * Confirms a payment to a receiver whose name, mobile, amount and flow number arrive as Intent
 * extras. onCreate displays them and wires the pay-account row and OK button to listener classes.
 * onActivityResult records the account picked on another screen. submitPayment runs only once an
 * account is set, then shows progress and sends an eight-pair service request whose reply goes to
 * PayResultHandler. Result codes 11 and 1321 from a child make this screen finish with the same
 * code.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

public class ActivityGatherPayFirst extends ActivityBase {

	TextView rcvNameView;
	TextView rcvMobileView;
	TextView amountView;
	TextView payAcctView;
	
	Button okButton;
	
	Context context = this;
	
	String rcvName;
	String rcvMobile;
	String amount;
	String flowNo;
	String payAcct;
	
	
	/**
	 * Built once by the field initializer, so the same handler receives the reply of every submit.
	 */
	ResponseListener queryCallback = new PayResultHandler(this);
	Bundle extras;
	
	protected final void submitPayment() {
		// payAcct stays null until onActivityResult stores a pick, so a tap before choosing an
		// account only shows a message.
		if(CommonUtils.isEmpty(payAcct)) {
			CommonUtils.showMessageDialog(context, "请选择付款账号");
			return;
		} else {
			CommonUtils.showProgress(context);
			// Each row is a key at [0] and its value at [1]; memo and payname go out as empty
			// strings.
			String values[][] = new String[8][2];
			values[0][0] = "serviceType";
			values[0][1] = "MBS9600110";
			values[1][0] = "rcvname";
			values[1][1] = rcvName;
			values[2][0] = "rcvmobile";
			values[2][1] = rcvMobile;
			values[3][0] = "payacct";
			values[3][1] = payAcct;
			values[4][0] = "amt";
			values[4][1] = amount;
			values[5][0] = "rcvFlowNo";
			values[5][1] = flowNo;
			values[6][0] = "memo";
			values[6][1] = "";
			values[7][0] = "payname";
			values[7][1] = "";
			ServiceRequest request = new ServiceRequest(values);
			NetworkManager.getInstance().send(request, queryCallback);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The two checks run one after the other. With 11, finish is called, and the later tests
		// are still evaluated but match nothing.
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		if (resultCode == 1321) {
			setResult(resultCode);
			finish();
		} else if (resultCode == 1333
				&& data != null) {
			// An account was picked from the search screen
			extras = data.getExtras();
			if (extras != null) {
				// The full number is kept in payAcct for the request, while the view shows only
				// what maskAccount returns for it.
				payAcct = extras.getString("search_acct");
				payAcctView.setText(CommonUtils.maskAccount(extras
						.getString("search_acct")));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_first);

		Intent intent = getIntent();
		// The launching screen must supply extras. Any of the four keys it leaves out reads back
		// as null and is shown as such.
		extras = intent.getExtras();
		rcvName = extras.getString("rcvname");
		rcvMobile = extras.getString("rcvmobile");
		amount = extras.getString("amt");
		flowNo = extras.getString("flowNo");
		
		rcvNameView = (TextView) findViewById(R.id.rcvname);
		rcvMobileView = (TextView) findViewById(R.id.rcvmobile);
		amountView = (TextView) findViewById(R.id.amt);
		rcvNameView.setText(rcvName);
		rcvMobileView.setText(rcvMobile);
		amountView.setText(amount + "元");
		payAcctView = (TextView) findViewById(R.id.payacct);
		payAcctView.setOnClickListener(new PayFirstResendClickListener(this));
		okButton = (Button) findViewById(R.id.button_ok); 
		okButton.setOnClickListener(new PayFirstClickListener(this));
		scrollView = (ScrollView) findViewById(R.id.scrollow);
		// Posting queues the runnable on the view's thread, so it runs after onCreate has returned
		// rather than during it.
		scrollView.post(new PayFirstScrollRunnable(this));
	}
	ScrollView scrollView;
}
