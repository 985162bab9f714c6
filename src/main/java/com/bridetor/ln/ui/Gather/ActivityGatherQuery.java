/*
 * Runs a receipt ("01") or payment ("02") record query for the tab the user switches to and shows
 * the result in that tab's list. A tab switch calls onTabChanged, which calls queryByType.
 * queryByType shows a progress indicator, builds a five-field ServiceRequest and sends it through
 * NetworkManager with the shared QueryResponseCallback. Results come back through onQueryResult,
 * whose flag picks the side: 0 fills leftItems and leftList, and any other value fills rightItems
 * and rightList. Result codes 11 and 1321 from child screens close this screen and pass the same
 * code back to its caller.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.Date;

public class ActivityGatherQuery extends ActivityBase implements
		TabHost.OnTabChangeListener {
	TabHost tabHost;
	ListView leftList, rightList;
	ArrayList leftItems, rightItems;
	LinearLayout tab1Layout, tab2Layout;
	Context context = this;
	/**
	 * One callback instance is created with the activity and reused for every query, so responses
	 * of both types go through it.
	 */
	ResponseListener callback = new QueryResponseCallback(this);
	boolean loadingLeft = false, loadingRight = false;
	/**
	 * Holds the type of the most recent query, "01" or "02". Each call to queryByType overwrites
	 * it, so with two queries in flight it reflects only the later one.
	 */
	String operationFlag;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes are handled the same way: the code is forwarded with setResult and the screen
		// finishes, so a close request from a deeper screen passes up through this one.
		if (resultCode == 11) {
			setResult(resultCode);
			finish();
		}
		if (resultCode == 1321) {
			setResult(resultCode);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_pay_query);
		// Each tab indicator is a separate inflation of tab_bg1. The click listeners are set on
		// the inner label TextView, not on the indicator layout.
		RelativeLayout tabOneIndicator = (RelativeLayout) LayoutInflater.from(
				ActivityGatherQuery.this).inflate(R.layout.tab_bg1, null);
		TextView tabOneLabel = (TextView) tabOneIndicator
				.findViewById(R.id.tab_label);
		tabOneLabel.setOnClickListener(new QueryTabOneClickListener(this));
		RelativeLayout tabTwoIndicator = (RelativeLayout) LayoutInflater.from(
				ActivityGatherQuery.this).inflate(R.layout.tab_bg1, null);
		TextView tabTwoLabel = (TextView) tabTwoIndicator
				.findViewById(R.id.tab_label);
		tabTwoLabel.setOnClickListener(new QueryTabTwoClickListener(this));
		tabOneLabel.setText("收款查询");
		tabOneLabel.setBackgroundResource(R.drawable.button_login);
		tabTwoLabel.setText("付款查询");
		tabTwoLabel.setBackgroundResource(R.drawable.button_login);
		tabHost = (TabHost) findViewById(R.id.PasswordChange_tab);
		// setup() must run before addTab when the TabHost is found with findViewById rather than
		// hosted by a TabActivity.
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(tabOneIndicator)
				.setContent(R.id.tab1));
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(tabTwoIndicator)
				.setContent(R.id.tab2));
		// The first tab is selected before the change listener is registered, so this call does
		// not reach onTabChanged and sends no query.
		tabHost.setCurrentTab(0);
		tabHost.setOnTabChangedListener(this);
		leftList = (ListView) findViewById(R.id.acctChildListviewleft);
		rightList = (ListView) findViewById(R.id.acctChildListviewright);
		tab1Layout = (LinearLayout) findViewById(R.id.tab1);
		tab2Layout = (LinearLayout) findViewById(R.id.tab2);
		leftItems = new ArrayList();
		rightItems = new ArrayList();
		// Only the left list gets an item click listener.
		leftList.setOnItemClickListener(new QueryItemClickListener(this));
	}

	private void queryByType(String type) {
		operationFlag = type;
		CommonUtils.showProgress(context);
		// Each row is a name/value pair: the service type, the operation flag, the two ends of the
		// date range and the signinfo value.
		String fields[][] = new String[5][2];
		fields[0][0] = "serviceType";
		fields[0][1] = "MBS9600130";
		fields[1][0] = "opertFlg";
		fields[1][1] = type;// 操作标识 01-收款信息查询 02-付款信息查询
		fields[2][0] = "bgnDt";
		// The range runs from CommonUtils.previousMonth(now) to CommonUtils.nextDay(now). Both
		// ends are yyyyMMdd strings, recomputed on every call.
		fields[2][1] = CommonUtils.formatWithPattern(
				CommonUtils.previousMonth(new Date()), "yyyyMMdd");
		fields[3][0] = "endDt";
		fields[3][1] = CommonUtils.formatWithPattern(
				CommonUtils.nextDay(new Date()), "yyyyMMdd");
		fields[4][0] = "signinfo";
		// The signinfo value is a fixed constant, sent unchanged with every query of either type.
		fields[4][1] = "MIIGWQYJKoZIhvcNAQcCoIIGSjCCBkYCAQExDzANBgkqhkiG9w0BAQUFADB1BgkqhkiG9w0BBwGgaARm5LuY5qy+5pa56LSm5Y+3OjYyMzEzMzA2ODAwMDAyMzUyMTM75pS25qy+5pa56LSm5Y+3OjExNTg4NzQ0Nzc3NzvmlLbmrL7mlrnmiLflkI06ZmY75Lqk5piT6YeR6aKdOjI1LjAwoIIExTCCBMEwggOpoAMCAQICDGgAvmNPzE9vs096EDANBgkqhkiG9w0BAQUFADA2MQswCQYDVQQGEwJDTjEMMAoGA1UECgwDTkNDMRkwFwYDVQQDDBBOQ0MgT1BFUkFUSU9OIENBMB4XDTE0MDkxNTA1NDk0OFoXDTE3MDkxNDA1NDk0OFowaDELMAkGA1UEBgwCY24xGTAXBgNVBAoMEG5jYyBvcGVyYXRpb24gY2ExDDAKBgNVBAsMA25jYzESMBAGA1UECwwJQ3VzdG9tZXJzMRwwGgYDVQQDDBMwNjRANzAxNjk2MTAwMDAwMDE0MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+t/NFZBhlP5hCJBloST1eFipt9PQbp6D9kpE+cCPVffj1ouIpadn70FPoDDFQWNFOpiUOb1g5Lcy4/16C50AM1O42h+lADkf6tO8pjwDoRpTkByUcuey05w7pKq4Emx1DPaBLaY5LD1l8g+zyySp1Aav9ZGDFkKMNwTWM7XqFRwIDAQABo4ICHzCCAhswDwYDVR0TAQEABAUwAwEBADAgBgNVHSUBAQAEFjAUBggrBgEFBQcDAgYIKwYBBQUHAwQwDgYDVR0PAQEABAQDAgDAMBQGCWCGSAGG+EIBAQEBAAQEAwIAgDAiBgNVHSMBAQAEGDAWgBSveKqcI02g+LICaJToucM7bafOaDCBuAYIKwYBBQUHAQEBAQAEgagwgaUwgaIGCCsGAQUFBzAChoGVbGRhcDovL2wxNzIuMzEuOTEuMTE6Mzg5L0NOPU5DQyBPUEVSQVRJT04gQ0EsQ049TkNDIE9QRVJBVElPTiBDQSxPVT1jQUNlcnRpZmljYXRlcyxkYz1uY2MsZGM9Y24/Y0FDZXJ0aWZpY2F0ZT9iYXNlP29iamVjdENsYXNzPWNlcnRpZmljYXRpb25BdXRob3JpdHkwgb4GA1UdHwEBAASBszCBsDCBraCBqqCBp4aBpGxkYXA6Ly9sMTcyLjMxLjkxLjExOjM4OS9DTj1OQ0MgT1BFUkFUSU9OIENBLENOPU5DQyBPUEVSQVRJT04gQ0Esb3U9Q1JMRGlzdHJpYnV0ZVBvaW50cyxkYz1uY2MsZGM9Y24/Y2VydGlmaWNhdGVSZXZvY2F0aW9uTGlzdD9iYXNlP29iamVjdGNsYXNzPWNSTERpc3RyaWJ1dGlvblBvaW50MCAGA1UdDgEBAAQWBBRtt1eUWGtpOQX+7cn2vZ7Y49vhJTANBgkqhkiG9w0BAQUFAAOCAQEAms9uXTk8jWek5xsXksk0msdBo0qDPTVWQ9btCuU52f9OcLgDEVGB+7Jji81uY1mcq0AYZceC/Ri50JAoLix2gIOKCJjhBD6VibOJoDrRcSBLlwVmFHWAE3bF7TBFTMl4iuezxyTsl31kXNhqL5NfXaBcUd6wGEglsT35gMGocsVRi4rijOt6vjIvRLCqeFBunfamLUZcuFK6a50b4eug6buraCmv818fZtTEgS7ZxzsuMiai4+ANExrAHrlrvddD9MRUsp0KC7dIy+6spo14rOWhtO3wfeCDM1h5ZYeAgJsKimw4YFUKs/Ey4AsaJ8diOoFyQZ2ir781Ejn7qfUj3TGB7zCB7AIBATBGMDYxCzAJBgNVBAYTAkNOMQwwCgYDVQQKDANOQ0MxGTAXBgNVBAMMEE5DQyBPUEVSQVRJT04gQ0ECDGgAvmNPzE9vs096EDANBgkqhkiG9w0BAQUFADANBgkqhkiG9w0BAQEFAASBgEnsgxMkmS7NgRtUYuO4C3MzureTP9qZPtcHzEMDKin+lezBTEfD47bGWiESJos2olqIiis/P8g8P79ML8QhiB9IwPnV4KgyyvxL7tM8B9LhWccSZ6SafYY8knmBHrOyptSRHUAhcAawBbl8EOEMwFc5Kg5ffv+8n8e/N+2HOCZ1";
		
		ServiceRequest req = new ServiceRequest(fields);
		NetworkManager.getInstance().send(req, callback);
	}

	@Override
	public void onTabChanged(String tabId) {
		// Any tab id other than "tab1" is sent as a payment query "02".
		if (tabId.equals("tab1"))
			queryByType("01");
		else
			queryByType("02");// 收款01，付款02
	}

	/**
	 * The list for the chosen side is replaced, not merged, on every call.
	 */
	public final void onQueryResult(QueryResponse response, int flag) {
		if (flag == 0) {
			// 收款查询
			leftItems.clear();
			// response.records must be non-null, or its length check throws NullPointerException.
			// Each record is added to the list by reference.
			for (int i = 0; i < response.records.length; i++)
				leftItems.add(response.records[i]);
			// With no records the method returns before setting an adapter, so leftList keeps
			// whatever adapter it had, while leftItems is already empty.
			if (leftItems.size() == 0)
				return;
			// The adapter is given the activity rather than the items list. A new adapter is set
			// on every non-empty result.
			QueryLeftListAdapter adapter = new QueryLeftListAdapter(this,
					context);
			leftList.setAdapter(adapter);

		} else {
			// 付款查询
			rightItems.clear();
			for (int i = 0; i < response.records.length; i++) {
				rightItems.add(response.records[i]);
				System.out.println("123123123");
			}

			// Same rule as the receipt branch: an empty result leaves rightList's adapter
			// unchanged.
			if (rightItems.size() == 0)
				return;
			QueryRightListAdapter adapter = new QueryRightListAdapter(this,
					context);
			rightList.setAdapter(adapter);

		}
	}

}
