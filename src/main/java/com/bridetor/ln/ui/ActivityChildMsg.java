/*
 * Shows a list of sub-accounts passed in through the launching intent. onCreate reads a count
 * stored under "length" and then, for each index i, reads values from extras whose keys end in i
 * (for example "bal0", "bal1"). It stores them in same-length arrays that stay aligned by index.
 * The list adapter, and the optional item-click listener, both receive this activity and are
 * created only after the arrays are filled.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.ChildAccount;
import com.bridetor.ln.util.CommonUtils;

public class ActivityChildMsg extends ActivityBase {
	ListView childListView;
	/**
	 * Null until onCreate sees a non-zero "length"; it is then sized to the count, but its
	 * elements are not assigned here.
	 */
	ChildAccount[] childAccounts = null;
	TextView balAcctView;
	String acctKinds[] = null;
	String openDates[] = null;
	String dueDates[] = null;
	String subAccountNumbers[] = null;
	String balances[] = null;
	String availableBalances[] = null;
	String accountRates[] = null;
	String accountStatuses[] = null;
	/**
	 * Stays 0 when there are no extras, and in that case every array below remains null.
	 */
	int childCount = 0;
	Context childContext = this;
	
	TextView kindView, openDateView, dueDateView;
	TextView subAccountNumberView, balanceView, availableBalanceView;
	TextView accountRateView, accountStatusView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.account_child_msg_list);
		
		
		childListView = (ListView) findViewById(R.id.acctChildListview);
		balAcctView = (TextView) findViewById(R.id.child_msg_num);
		balAcctView.setTextColor(Color.BLACK);
		
	
		Bundle accountBundle = getIntent().getExtras();
		if (accountBundle != null) {
			childCount = accountBundle.getInt("length");
			// When the count is 0 no arrays are created, so code that reads them must allow for
			// null.
			if(childCount != 0){
				childAccounts = new ChildAccount[childCount];
				acctKinds = new String[childCount];
				openDates = new String[childCount];
				dueDates = new String[childCount];
				subAccountNumbers = new String[childCount];
				balances = new String[childCount];
				availableBalances = new String[childCount];
				accountRates = new String[childCount];
				accountStatuses = new String[childCount];
				
				for (int i = 0; i < childCount; i++) {
					// The same "balAcct" value is set on each pass, so the header shows it only
					// when at least one child is present.
					balAcctView.setText(accountBundle.getString("balAcct"));
					acctKinds[i] = accountBundle.getString("acctKind" + i);
					openDates[i] = accountBundle.getString("openDt" + i);
					dueDates[i] = accountBundle.getString("dueDt" + i);
					subAccountNumbers[i] = accountBundle.getString("sonAccountNumber" + i);
					balances[i] = accountBundle.getString("bal" + i);
					accountStatuses[i] = accountBundle.getString("acctStt" + i);
					availableBalances[i] = accountBundle.getString("avlBal" + i);
					accountRates[i] = accountBundle.getString("acctRate" + i);
				}
			}	
			// Item clicks are wired only when a "huzhuan" extra is present, whatever its content;
			// without it, rows do not respond to taps.
			if(accountBundle.getString("huzhuan")!=null){
				childListView.setOnItemClickListener(new ChildMsgItemClickListener(this));
			}
			
		}		
		
		ChildMsgAdapter childMsgAdapter = new ChildMsgAdapter(this, childContext);
		childListView.setAdapter(childMsgAdapter);
		// Runs after the adapter is attached, so it sees the rows the adapter supplies.
		CommonUtils.fitListViewHeight(childListView);
	}
}
