/*
 * Lists payees passed in the intent extras. "length" sets the count, and "pyeAcctNb"+i and
 * "pyeNm"+i fill two parallel arrays. The adapter and the item-click listener are both given this
 * activity after the arrays are filled.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.AccountInfo;

public class ActivityInnerGather extends ActivityBase {
	private ListView gatherListView;
	TextView gatherTitleView, gatherSubView;
	/**
	 * Sized to the count, but its elements are not assigned here; its length is what bounds the
	 * loop below.
	 */
	AccountInfo gatherAccounts[] = null;
	String payeeAcctNumbers[] = null;
	String payeeNames[] = null;
	int accountCount = 0;
	boolean hasAccounts = false;
	Context innerGatherContext = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.inner_gather_list);
		gatherListView = (ListView) findViewById(R.id.accountGatherlist);		

		Bundle accountBundle = getIntent().getExtras();
		// Without extras, all three arrays stay null and accountCount stays 0.
		if (accountBundle != null) {
			accountCount = accountBundle.getInt("length");
			gatherAccounts = new AccountInfo[accountCount];
			payeeAcctNumbers = new String[accountCount];
			payeeNames = new String[accountCount];
			// Looping on gatherAccounts.length keeps the index in step with the two string arrays,
			// since all three are sized by accountCount.
			for (int i = 0; i < gatherAccounts.length; i++) {
				payeeAcctNumbers[i] = accountBundle.getString("pyeAcctNb" + i);
				payeeNames[i] = accountBundle.getString("pyeNm" + i);
			}
		}
		
		InnerGatherAdapter innerGatherAdapter = new InnerGatherAdapter(this, this.innerGatherContext);
		gatherListView.setAdapter(innerGatherAdapter);
		gatherListView.setOnItemClickListener(new InnerGatherItemClickListener(this));
	}

}
