/*
 * Shows the credit line details passed in the "right" string array as label and value rows, and
 * lets the user ask for a loan against that account. onCreate pairs each label with the array
 * entry at the same index. It also wires the next button to a click listener that holds this
 * activity. submitLoan checks the typed amount and sends a ServiceRequest whose reply goes to the
 * OceanCardLoanCallback built when the activity is constructed. A result code 11 coming back from
 * a later screen closes this one and passes 11 on to its own caller.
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

public class ActivityOceanCardLoan extends ActivityBase {

	/**
	 * Values in the same order as labels; the array must hold at least seven entries, or the row
	 * loop in onCreate throws ArrayIndexOutOfBoundsException.
	 */
	String[] details;

	EditText loanAmountInput;

	Button nextButton;

	Context context = this;

	String[] labels = { "账号", "授信额度", "可用授信额度", "授信开始日期", "授信结束日期", "计息方式",
			"利率" };

	ListView accountList;

	SimpleAdapter adapter;

	ArrayList rows;

	ResponseListener resultListener;

	{
		// An instance initializer runs before onCreate, so one listener exists for the activity's
		// whole life and is reused by every submit.
		resultListener = new OceanCardLoanCallback(this);
	}

	String loanAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan);

		loanAmountInput = (EditText) findViewById(R.id.loan_money);
		nextButton = (Button) findViewById(R.id.next_button);

		details = getIntent().getExtras().getStringArray("right");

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

		nextButton.setOnClickListener(new OceanCardLoanClickListener(this));
	}

	public final void submitLoan() {
		// Kept in a field as well as used here, so the typed text stays on the activity after the
		// request is sent.
		loanAmount = loanAmountInput.getText().toString();
		if (CommonUtils.isEmpty(loanAmount)) {
			CommonUtils.showMessageDialog(context, "请输入贷款金额");
		} else if (!CommonUtils.isValidAmount(loanAmount)) {
			CommonUtils.showMessageDialog(context, "请输入合法的贷款金额");
		} else {
			CommonUtils.showProgress(context);
			String[][] keyValues = new String[4][2];
			keyValues[0][0] = "serviceType";
			keyValues[0][1] = "";
			keyValues[1][0] = "accNb";
			keyValues[1][1] = details[0];
			keyValues[2][0] = "loanAmt";
			// The text goes through Double and back to a string before formatting, so an input of
			// "100" reaches formatAmountPlain as "100.0". This line is reached only after
			// isValidAmount accepted the text, and Double.valueOf would throw
			// NumberFormatException on text it cannot parse.
			keyValues[2][1] = CommonUtils.formatAmountPlain(Double.valueOf(loanAmount)
					+ "");
			keyValues[3][0] = "intrstType";
			// The interest type is the entry shown on the sixth row; a null entry is sent as an
			// empty string rather than null.
			keyValues[3][1] = details[5] == null ? "" : details[5];
			ServiceRequest req = new ServiceRequest(keyValues);
			NetworkManager.getInstance().send(req, resultListener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only 11 is forwarded here; any other result code leaves this screen open.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}
}
