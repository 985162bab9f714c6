/*
 * Confirms a loan by showing the values from the "right" extra beside six labels and submitting
 * the trade password and SMS code together with the "seqNb" received from the previous screen.
 * submitConfirm checks its inputs in a fixed order and stops at the first failure with an error
 * dialog. Only when every check passes does it show progress and send the request, whose reply
 * goes to OceanCardLoanConfirmResponseHandler. Result codes 11 and 16 from screens opened later
 * are passed up unchanged and close this screen as well.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @brief 放款确认页面
 */
public class ActivityOceanCardLoanConfirm extends ActivityBase {

	/**
	 * Must hold at least six entries, one per label, or onCreate throws while building rows.
	 */
	String[] details;

	EditText passwordInput;
	EditText codeInput;

	Button confirmButton;

	Context context = this;

	String[] labels = { "账号", "可用授信额度", "贷款金额", "授信开始日期", "计息方式",
			"利率" };

	ListView accountList;

	SimpleAdapter adapter;

	ArrayList rows;

	/**
	 * Read once from the intent in onCreate and sent back unchanged as the seqNb parameter of the
	 * confirm request.
	 */
	String seqNo;

	ResponseListener resultListener;

	{
		// Created at construction so every submit reuses the same response handler bound to this
		// activity.
		resultListener = new OceanCardLoanConfirmResponseHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan_confirm);

		passwordInput = (EditText) findViewById(R.id.inner_msg_pass);
		codeInput = (EditText) findViewById(R.id.inner_msg_yanzheng);
		confirmButton = (Button) findViewById(R.id.next_button);

		Bundle bundle = getIntent().getExtras();
		details = bundle.getStringArray("right");
		seqNo = bundle.getString("seqNb");

		accountList = (ListView) findViewById(R.id.acctMagList);

		rows = new ArrayList();
		for (int i = 0; i < labels.length; i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText", labels[i] + ":");
			map.put("RightItemText", details[i]);
			rows.add(map);
		}

		adapter = new SimpleAdapter(this, rows, R.layout.default_info_list_item,
				new String[] { "LeftItemText", "RightItemText" }, new int[] {
						R.id.LeftItemText, R.id.RightItemText });
		accountList.setAdapter(adapter);
		accountList.invalidate();
		CommonUtils.fitListViewHeight(accountList);

		confirmButton.setOnClickListener(new OceanCardLoanConfirmClickListener(this));
	}

	public final void submitConfirm() {
		String password = passwordInput.getText().toString();
		String verifyCode = codeInput.getText().toString();
		// Checks run in order: empty password, password not exactly 6 characters, empty code, then
		// code length not 4 or 6. For example, a 5-character code passes the empty check but fails
		// the length check, and only the first failing message is shown.
		if (CommonUtils.isEmpty(password)) {
			CommonUtils.showErrorDialog(context, "提示", "交易密码不能为空");
		} else if (password.length() != 6) {
			CommonUtils.showErrorDialog(context, "提示", "交易密码为6位");
		} else if (CommonUtils.isEmpty(verifyCode)) {
			CommonUtils.showErrorDialog(context, "提示", "短信验证码不能为空");
		} else if (verifyCode.length() != 4 && verifyCode.length() != 6) {
			CommonUtils.showErrorDialog(context, "提示", "短信验证码长度为4位或者6位");
		} else {
			CommonUtils.showProgress(context);
			String[][] keyValues = new String[4][2];
			keyValues[0][0] = "serviceType";
			keyValues[0][1] = "";
			keyValues[1][0] = "seqNb";
			keyValues[1][1] = seqNo;
			keyValues[2][0] = "payPwd";
			// The password is not sent as typed; it is passed through CommonUtils.sha1Hex first,
			// while the SMS code goes as entered.
			keyValues[2][1] = CommonUtils.sha1Hex(password);
			keyValues[3][0] = "checkCode";
			keyValues[3][1] = verifyCode;
			ServiceRequest req = new ServiceRequest(keyValues);
			NetworkManager.getInstance().send(req, resultListener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// ActivityOceanCardLoanOK finishes with 16 when dismissed with back, so that code can
		// arrive here. Forwarding both codes lets the whole chain of screens close one after
		// another.
		if (resultCode == 11) {
			setResult(11);
			finish();
		} else if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}
}
