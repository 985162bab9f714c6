/*
 * Lists records fetched by one service request sent from onCreate, with the reply going to
 * PayListResponseCallback. Given a reply, onQueryResult copies its records into accts and attaches
 * a PayListAdapter built on this activity. Result codes 11 and 1321 from a child screen make this
 * screen finish with the same code.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;

public class ActivityGatherPayList extends ActivityBase{

	
	ListView listView;
	Context context = this;
	public final void onQueryResult(QueryResponse response)
    {
		// A new list on each call means a repeated reply replaces the rows rather than adding to
		// them.
		accts = new ArrayList();
		for(int j = 0; j < response.records.length; j++){
			accts.add(response.records[j]);
		}
		listView.setAdapter(new PayListAdapter(this, this.context));
		// Called after setAdapter so the height is fitted to the rows just attached.
		CommonUtils.fitListViewHeight(listView);
    }
	
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
		if (resultCode == 1321) {
			setResult(1321);
			finish();
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_listww);
		listView = (ListView)findViewById(R.id.acctChildListviewleft);
		listView.setOnItemClickListener(new PayListItemClickListener(this));
		CommonUtils.showProgress(context);
		String values[][] = new String[1][2];
		values[0][0] = "serviceType";
        values[0][1] = "MBS9600100";
        ServiceRequest request = new ServiceRequest(values);
        // The reply arrives later through the callback, so the list stays empty until then.
        NetworkManager.getInstance().send(request, new PayListResponseCallback(this));
        
        scrollView = (ScrollView) findViewById(R.id.scroll);
        // Queued like the other scroll runnables, so it runs only after onCreate has finished.
        scrollView.post(new PayListScrollRunnable(this));
	}
	
	ArrayList accts;
	ScrollView scrollView;
}
