/*
 * Confirmation step of a transfer. It shows payer, payee, amount and fee from the intent extras,
 * collects a password, an SMS code and an optional mobile number, and then submits. The submit
 * listener receives this activity and can call submitTransfer, which sends an InnerTransferRequest
 * keyed by the seqNb from the extras; the response goes to transferCallback. Extra notice and
 * SMS-id views are shown only when the session user's bankId equals "6400". Results 11 and 16 from
 * a child are passed up to the caller before this screen closes.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.service.callback.InnerSmsCallback;
import com.bridetor.ln.service.callback.InnerTransferCallback;
import com.bridetor.ln.model.request.InnerTransferRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

public class ActivityInnerConfirm extends ActivityBase {
	private Button confirmOkButton;
	TextView payAcctView, recAcctView, recNameView, transAmtView, feeView;
	View smsIdView;
	TextView smsIdText;
	EditText passEdit;
	EditText smsCodeEdit;
	CheckBox smsCheckBox;
	LinearLayout noticeLayout;
	EditText mobileEdit;
	/**
	 * Starts false; submitTransfer sends the typed mobile number only while this is true.
	 */
	boolean smsChecked;
	String memo;
	String seqNb;
	RelativeLayout smsIdLayout;
	
	Context innerConfirmContext = this;
	
	// 账号保存
	String savedPayAcct, savedRecAcct, savedRecName, savedTransAmt, savedFee;
	private String isSavePyeAcct;
	/**
	 * Both callbacks are created with the instance and hold this activity.
	 */
	InnerTransferCallback transferCallback = new InnerConfirmTransferListener(this);
	InnerSmsCallback smsCallback = new InnerConfirmSmsListener(this);

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.inner_confirm);

		confirmOkButton = (Button) findViewById(R.id.inner_confirm_ok);
		payAcctView = (TextView) findViewById(R.id.inner_msg_payacct);
		recAcctView = (TextView) findViewById(R.id.inner_msg_recacct);
		recNameView = (TextView) findViewById(R.id.inner_msg_recnm);
		transAmtView = (TextView) findViewById(R.id.inner_msg_transamt);
		feeView = (TextView) findViewById(R.id.inner_msg_fee);
		passEdit = (EditText) findViewById(R.id.inner_msg_pass);
		smsCodeEdit = (EditText) findViewById(R.id.inner_msg_yanzheng);
		smsCheckBox = (CheckBox) findViewById(R.id.inner_sms);
		noticeLayout = (LinearLayout)findViewById(R.id.noticeshou);
		mobileEdit = (EditText) findViewById(R.id.inner_msg_mobile);
		// Requires SessionState.userInfo and its bankId to be set, or this call throws.
		if(SessionState.userInfo.bankId.equals("6400")){
			noticeLayout.setVisibility(View.VISIBLE);
		}
		
		
		smsCheckBox.setOnCheckedChangeListener(new InnerConfirmCheckListener(this));
		confirmOkButton.setOnClickListener(new InnerConfirmSubmitListener(this));

		// 获取Bundle
		Bundle bundle = getIntent().getExtras();
		
		// 如果Bundle为空，这里将原来的账号信息显示出来
		if (bundle != null) {
			payAcctView.setText(bundle.getString("payCardAcctNb"));
			recAcctView.setText(bundle.getString("rcvAcct"));
			recNameView.setText(bundle.getString("rcvCustNm"));
			// transAmt is parsed as a double and turned back into a string before formatting, so
			// "100" reaches formatAmount as "100.0"; a missing or non-numeric value throws here.
			transAmtView.setText(CommonUtils.formatAmount(Double.valueOf(bundle
					.getString("transAmt")).toString()) + "元");
			
			// Logs the raw amount, and the amount formatted without the double conversion, so the
			// two can be compared.
			CommonUtils.logDebug("transAmt = " + bundle.getString("transAmt"));
			CommonUtils.logDebug("getFormat = " + CommonUtils.formatAmount(bundle.getString("transAmt")));
	
			// The fee is formatted straight from the extra, without the double conversion used for
			// the amount.
			feeView.setText(CommonUtils.formatAmount(bundle.getString("fee")) + "元");
			memo = bundle.getString("memo");
			seqNb = bundle.getString("seqNb");
			isSavePyeAcct = bundle.getString("isSavePyeAcct");
		} else {
			// Falls back to values captured by onSaveInstanceState on this same object; they are
			// null until that method has run.
			payAcctView.setText(savedPayAcct);
			recAcctView.setText(savedRecAcct);
			recNameView.setText(savedRecName);
			transAmtView.setText(savedTransAmt);
			feeView.setText(savedFee);
		}
		
		if(SessionState.userInfo.bankId.equals("6400")){
			smsIdView = findViewById(R.id.smsid_view);
			smsIdLayout = (RelativeLayout) findViewById(R.id.smsid_relate);
			smsIdText = (TextView) findViewById(R.id.inner_msg_id);
			smsIdView.setVisibility(View.VISIBLE);
			smsIdLayout.setVisibility(View.VISIBLE);
			// The SMS id is read directly from the intent, separately from the bundle read above.
			smsIdText.setText(getIntent().getStringExtra("smsid"));
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Copies the displayed text into fields rather than into outState; this includes the "元"
		// suffix on the amount and fee.
		savedPayAcct = payAcctView.getText().toString();
		savedRecAcct = recAcctView.getText().toString();
		savedRecName = recNameView.getText().toString();
		savedTransAmt = transAmtView.getText().toString();
		savedFee = feeView.getText().toString();
	}

	///////////////////////////////////////////////////////////////////////////
	// The Process
	///////////////////////////////////////////////////////////////////////////
	/**
	 * 转账服务提交
	 * @param pass 密码
	 */
	public final void submitTransfer(String pass) {
		// Uses showLoading, rather than the showProgress used by the other screens, before
		// sending.
		CommonUtils.showLoading(innerConfirmContext);
		
		InnerTransferRequest request = new InnerTransferRequest();
		request.seqNb = seqNb;
		request.smsCode = smsCodeEdit.getText().toString();
		// Only the SHA-1 hex of the password is placed in the request.
		request.password = CommonUtils.sha1Hex(pass);
		// When the box is unchecked, an empty string is sent rather than null.
		request.mobile = smsChecked ? mobileEdit.getText().toString() : "";
		
		NetworkManager.getInstance().send(request, transferCallback);
	}

}
