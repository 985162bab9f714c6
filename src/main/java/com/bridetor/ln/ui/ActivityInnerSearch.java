/*
 * Account list used as the first screen of many functions, chosen by the integer "flag_transfer"
 * extra, which only changes the title. Accounts arrive as parallel "acct"+i, "acctTyp"+i and
 * "openBrchNm"+i extras. querySearch and queryAccountDetail both record the account in
 * accountNumber, show progress and send a ServiceRequest built from key-value pairs; each uses its
 * own callback holding this activity. A result of 11 from a child is passed up before this screen
 * closes.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.AccountInfo;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

public class ActivityInnerSearch extends ActivityBase {
	private ListView searchListView;
	TextView searchTitleView;
	TextView acctNumView, acctTypeView, acctOrgView;
	AccountInfo searchAccounts[] = null;
	String searchAcctNumbers[] = null;
	String searchOpenBranches[] = null;
	String searchAcctTypes[] = null;
	int searchCount = 0;
	int searchFlag = 0;

	boolean searchLoaded = false;
	/**
	 * Set by both query methods, so it holds the account of whichever request was sent last.
	 */
	String accountNumber;	
	
	Context searchContext = this;
	
	/**
	 * Two separate callback objects, one for each query method.
	 */
	ResponseListener searchCallback = new InnerSearchLoanListener(this);
	ResponseListener searchDetailCallback = new InnerSearchCreditListener(this);
	
	///////////////////////////////////////////////////////////////////////////
	// The Processes
	///////////////////////////////////////////////////////////////////////////
	/**
	 * 发请求，分页查询账户
	 * @param acct 查询的账户号
	 */
	public final void querySearch(String acct) {
		accountNumber = acct;
		
		CommonUtils.showProgress(searchContext);
		
		// Requests the first page: it starts at position 1 and holds up to 5 entries.
		String[][] reqParams = new String[][]{
				{"serviceType", ""},
				{"accNb", acct},
				{"turnPageBgnPos", "1"},
				{"turnPageShowQnt", "5"}
		};
		ServiceRequest request = new ServiceRequest(reqParams);
		NetworkManager.getInstance().send(request, searchCallback);
	}
	
	/**
	 * 查询账户信息
	 * @param accountId 查询的账户号
	 */
	public final void queryAccountDetail(String accountId) {
		accountNumber = accountId;
		CommonUtils.showProgress(searchContext);
		
		// Carries only the account number, with no paging fields.
		String[][] reqParams = new String[][]{
				{"serviceType", ""},
				{"accNb", accountId}
		};
		ServiceRequest childRequest = new ServiceRequest(reqParams);
		NetworkManager.getInstance().send(childRequest,searchDetailCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other result code is ignored and leaves this screen open.
		if (resultCode == 11) {
			setResult(11);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.account_inner_list);

		searchListView = (ListView) findViewById(R.id.accountListview);
		searchTitleView = (TextView) findViewById(R.id.inner_account_title);

		Bundle searchBundle = getIntent().getExtras();
		if (searchBundle != null) {
			// Missing keys read as 0, so without "flag_transfer" the default title is used.
			searchFlag = searchBundle.getInt("flag_transfer");
			searchCount = searchBundle.getInt("length");
			searchAccounts = new AccountInfo[searchCount];
			searchAcctNumbers = new String[searchCount];
			searchAcctTypes = new String[searchCount];
			searchOpenBranches = new String[searchCount];
			
			// The loop bound is the array sized by "length", which keeps all three string arrays
			// aligned by index.
			for (int i = 0; i < searchAccounts.length; i++) {
				searchAcctNumbers[i] = searchBundle.getString("acct" + i);
				searchAcctTypes[i] = searchBundle.getString("acctTyp"
						+ i);
				searchOpenBranches[i] = searchBundle.getString("openBrchNm" + i);
			}
		}

		InnerSearchAdapter innerSearchAdapter = new InnerSearchAdapter(this, searchContext);
		searchListView.setAdapter(innerSearchAdapter);
		searchListView.setOnItemClickListener(new InnerSearchItemClickListener(this));
		
		// 根据功能标志设置标题
		switch (searchFlag) {
		case 1:
			searchTitleView.setText("行内转账");
			break;
		case 2:
			searchTitleView.setText("跨行转账");
			break;
		case 5:
			searchTitleView.setText("下挂账户间转账");
			break;
		case 6:
			searchTitleView.setText("活期转定期");
			break;
		case 7:
			searchTitleView.setText("定期转活期");
			break;
		case 3:
			searchTitleView.setText("转账交易查询");
			break;
		case 4:
			searchTitleView.setText("手机充值");
			break;
		// Flags 20 through 23 all share one title.
		case 20: 
		case 21:
		case 22:
		case 23:
			searchTitleView.setText("大海卡");
			break;
		case 30:
			searchTitleView.setText("助农取款");
			break;
		case 10:
			searchTitleView.setText("支付宝");
			break;
		case 8:
			searchTitleView.setText("预约取款");
			break;
		case 9:
			searchTitleView.setText("预约查询");
			break;
		// Covers 0 and any unlisted flag, including the value read when "flag_transfer" is absent.
		default:
			searchTitleView.setText("账户查询");
			break;
		}
	}
	
}
