/*
 * Builds a group receive request from an amount, a memo and receivers gathered from two sources.
 * Contacts returned with MainActivity.resultCode go into addedContacts, and single entries from
 * ActivityGatherReceiveAdd go into leftContacts. Each change rebuilds selected, the list the
 * adapter displays, recomputes the head count and per-person average, and refreshes the list.
 * submitGathering checks the amount and the receiver list, then sends an MBS9600080 request whose
 * reply goes to ReceiveNextResponseHandler.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatherReceiveNext extends ActivityBase {
	EditText moneyEdit, memoEdit;
	TextView totalMenView, avgView;
	/**
	 * Head count sent as totalMen: the number of listed receivers, plus one when payerMode is not
	 * 0.
	 */
	int totalMen;
	double totalAmt, avgAmt;
	LinearLayout listLayout;
	Button okButton;
	ListView listView;
	ScrollView scrollView;

	/**
	 * This class only clears and refills selected, never replacing it, so the adapter keeps seeing
	 * the same list. addedContacts holds picked contacts and leftContacts holds hand-entered ones.
	 */
	ArrayList selected, leftContacts, addedContacts;
	SimpleAdapter adapter;
	Context context = this;
	Button addButton;

	int payerMode;

	String[] yesNoOptions = { "否", "是" };
	ResponseListener callback = new ReceiveNextResponseHandler(this);
	TextView chkFlag;

	/**
	 * Joins one key across selected in display order, so names A and B give "A|B". An empty
	 * selection gives "".
	 */
	private String joinField(String id) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < selected.size(); i++) {
			sb.append((String) ((HashMap) selected.get(i)).get(id));
			if (i != selected.size() - 1)
				sb.append("|");
		}
		return sb.toString();
	}

	/**
	 * Copies only the two display keys into fresh maps, so later changes to the source maps do not
	 * reach selected.
	 */
	private void appendItems(ArrayList list) {
		for (int i = 0; i < list.size(); i++) {
			HashMap map = new HashMap();
			map.put("LeftItemText",
					(String) ((HashMap) list.get(i)).get("LeftItemText"));
			map.put("RightItemText",
					(String) ((HashMap) list.get(i)).get("RightItemText"));
			selected.add(map);
		}
	}

	/**
	 * Picked contacts come first and hand-entered ones after, which sets the row order and the
	 * order inside totalNm and totalPhone.
	 */
	private void refreshSelection() {
		selected.clear();
		appendItems(addedContacts);
		appendItems(leftContacts);

	}

	// 发起收款,金额,收款人
	protected final void submitGathering() {

		// A blank amount is reported before an empty receiver list, and nothing is sent in either
		// case.
		if (CommonUtils.isEmpty(moneyEdit.getText().toString())) {
			CommonUtils.showMessageDialog(context, "请输入收款金额");
		} else if (selected.size() == 0) {
			CommonUtils.showMessageDialog(context, "请选择收款人");
		} else {
			CommonUtils.showProgress(context);
			String fields[][] = new String[7][2];
			fields[0][0] = "serviceType";
			fields[0][1] = "MBS9600080";
			fields[1][0] = "totalMen";
			// totalMen, totalAmt and avgAmt are sent as the fields hold them, not recomputed from
			// moneyEdit here. Amounts carry two decimals: 100 over 3 people gives "100.00" and
			// "33.33".
			fields[1][1] = totalMen + "";
			fields[2][0] = "totalAmt";
			fields[2][1] = String.format("%.2f", totalAmt);
			fields[3][0] = "memo";
			fields[3][1] = memoEdit.getText().toString() == null ? ""
					: memoEdit.getText().toString();
			fields[4][0] = "aveAmt";
			fields[4][1] = String.format("%.2f", avgAmt) + "";
			fields[5][0] = "totalNm";
			fields[5][1] = joinField("LeftItemText");// 收款人姓名 多个用“|”分隔
			fields[6][0] = "totalPhone";
			fields[6][1] = joinField("RightItemText");// 收款人手机号 多个用“|”分隔
			ServiceRequest request = new ServiceRequest(fields);
			NetworkManager.getInstance().send(request, callback);

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle extras;
		if (resultCode == 11) {
			// Code 11 closes this screen and is passed back, like 1321.
			setResult(11);
			finish();
		}
		if (resultCode == 1321) {
			setResult(resultCode);
			finish();
		}
		// A single receiver from ActivityGatherReceiveAdd. The phone is checked for duplicates
		// against leftContacts only, and a match returns with no change.
		if (resultCode == ActivityGatherReceiveAdd.requestCode) {
			extras = data.getExtras();
			if (extras != null) {
				String name = extras.getString("name");
				String phone = extras.getString("phone");
				boolean added = false;
				for (int i = 0; i < leftContacts.size(); i++) {
					if (((String) ((HashMap) leftContacts.get(i))
							.get("RightItemText")).equals(phone)) {
						added = true;
						break;
					}
				}
				if (added)
					return;
				HashMap map = new HashMap();
				map.put("LeftItemText", name);
				map.put("RightItemText", phone);
				leftContacts.add(map);
				refreshSelection();
				adapter.notifyDataSetChanged();
				CommonUtils.fitListViewHeight(listView);
				listLayout.setVisibility(View.VISIBLE);
				// Worked case: two receivers with payerMode 1 give totalMen 3, and an amount of 90
				// then gives an average of 30.00.
				if (payerMode == 0)
					totalMen = selected.size();
				else
					totalMen = selected.size() + 1;
				totalMenView.setText(totalMen + "人");
				String amt = moneyEdit.getText().toString();
				// A blank amount leaves totalAmt and avgAmt at their earlier values. Non-numeric
				// text makes Double.parseDouble throw NumberFormatException.
				if (CommonUtils.isEmpty(amt))
					return;
				totalAmt = Double.parseDouble(amt);
				avgAmt = totalAmt / totalMen;
				avgView.setText(String.format("%.2f", avgAmt) + "元");
			}
		}
		if (resultCode == MainActivity.resultCode) {
			extras = data.getExtras();
			if (extras != null) {
				String[] names = extras.getStringArray("name");
				String[] phones = extras.getStringArray("phone");
				// The cap of 20 counts the new pick plus the receivers entered by hand, since the
				// pick replaces the earlier picked contacts.
				if (names.length + leftContacts.size() > 20) {
					CommonUtils.showToast(context, "收款人不能超过20人", false);
					return;
				}
				addedContacts.clear();
				// phones is indexed by position in names, so it must have at least as many
				// entries.
				for (int i = 0; i < names.length; i++) {
					HashMap map = new HashMap();
					map.put("LeftItemText", names[i]);
					map.put("RightItemText", phones[i]);
					addedContacts.add(map);
				}
				refreshSelection();
				adapter.notifyDataSetChanged();
				listView.setAdapter(adapter);
				listView.invalidate();
				CommonUtils.fitListViewHeight(listView);
				listLayout.setVisibility(View.VISIBLE);
				if (payerMode == 0)
					totalMen = selected.size();
				else
					totalMen = selected.size() + 1;
				totalMenView.setText(totalMen + "人");
				String amt = moneyEdit.getText().toString();
				if (CommonUtils.isEmpty(amt))
					return;
				totalAmt = Double.parseDouble(amt);
				// This is double division: with payerMode 0 and an empty pick and an empty
				// leftContacts, totalMen is 0 and the average becomes Infinity or NaN rather than
				// an exception.
				avgAmt = totalAmt / totalMen;
				avgView.setText(String.format("%.2f", avgAmt) + "元");
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_receive_next);
		memoEdit = (EditText) findViewById(R.id.memo);
		moneyEdit = (EditText) findViewById(R.id.receive_money);
		moneyEdit.addTextChangedListener(new ReceiveAmountWatcher(this));
		totalMenView = (TextView) findViewById(R.id.totalMen);
		avgView = (TextView) findViewById(R.id.aveAmt);
		listLayout = (LinearLayout) findViewById(R.id.list);
		listView = (ListView) findViewById(R.id.acctMagList);
		listView.setOnItemClickListener(new DeleteReceiverItemClickListener(
				this));
		selected = new ArrayList();
		leftContacts = new ArrayList();
		addedContacts = new ArrayList();
		// The adapter wraps selected itself, so refreshSelection followed by notifyDataSetChanged
		// is enough to update the rows.
		adapter = new SimpleAdapter(this, selected,
				R.layout.default_info_list_item, new String[] {
						"LeftItemText", "RightItemText" }, new int[] {
						R.id.LeftItemText, R.id.RightItemText });
		listView.setAdapter(adapter);
		listView.invalidate();
		CommonUtils.fitListViewHeight(listView);
		okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new ReceiveNextSubmitClickListener(this));
		chkFlag = (TextView) findViewById(R.id.ChkFlag);
		RelativeLayout isNo = (RelativeLayout) findViewById(R.id.isno);
		isNo.setOnClickListener(new PersonIncludeClickListener(this));
		addButton = (Button) findViewById(R.id.add);
		addButton.setOnClickListener(new ReceiveListOpenClickListener(this));
		scrollView = (ScrollView) findViewById(R.id.scrollow);
		// Posted so the scroll runs after the first layout pass.
		scrollView.post(new ScrollReceiveToTopRunnable(this));
	}
}
