/*
 * Shows one loan's details and lets the user repay principal, overdue interest or unsettled
 * interest from a chosen card account. onCreate copies the launching intent's "right" array into
 * details and lists it beside the prompts, with the unsettled-interest option checked. The picked
 * account comes back through onActivityResult and fills selectedAcct and repayCardNo. submitRepay
 * checks the amount against the chosen option and the balances in details, then sends a
 * ServiceRequest whose reply goes to repayCallback.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityOceanCardRepayPre extends ActivityBase {
	Context context = this;
	RadioGroup group ;
	RadioButton principalRadio, overdueInterestRadio, unsettledInterestRadio;
	TableRow tablerow_num;
	TextView repayAccountText;
	EditText inner_transfer_money;
	Button inner_confirm_next_button;
	/**
	 * Labels line up by index with details; submitRepay reads index 0 (serial number), 1 (loan
	 * account), 3 (loan amount), 5 (overdue interest) and 6 (unsettled interest).
	 */
	String[] prompts={"贷款序号","贷款账号","贷款余额","贷款金额","贷款日期","欠息金额","未结利息","计息方式"};
	ListView listView;
	/**
	 * One map per prompt, holding the label and value keys that mSimpleAdapter binds to the row
	 * views.
	 */
	ArrayList arraylist;
	SimpleAdapter mSimpleAdapter;//需要的适配器
	/**
	 * Set together with repayCardNo in onActivityResult; selectedAcct is only checked for
	 * emptiness, while repayCardNo is what gets sent as repayCardAcctNb.
	 */
	String selectedAcct;
	String repayAmount;
	String[] details ;
	String repayCardNo ;
	
	
	
	/**
	 * Needs details filled and tablerow_num found first, which is why onCreate calls it last; each
	 * row is the label plus a colon next to the detail at the same index.
	 */
	private void initList(){
		listView = (ListView)findViewById(R.id.acctMagList);

		arraylist = new ArrayList();  
		for (int i = 0; i < prompts.length; i++) {
			HashMap map = new HashMap(); 
			map.put("LeftItemText",prompts[i]+":");
			map.put("RightItemText", details[i]);
			arraylist.add(map);  
		}

		//创建适配器对象
		mSimpleAdapter = new SimpleAdapter(this  
				,arraylist  
				,R.layout.default_info_list_item//ListView显示的每一个Item的Layout布局

				,new String[] {"LeftItemText","RightItemText"}//list中的每个item包含的元素，这个数组定。

				,new int[] {R.id.LeftItemText,R.id.RightItemText}//Item的Layout中对应id的控件显示对应List中item的值
				);

		listView.setAdapter(mSimpleAdapter);
		listView.invalidate();

		CommonUtils.fitListViewHeight(listView);
		
		
		tablerow_num.setOnClickListener(new OceanCardRepayPreActionListener(this));
		
	}
	/**
	 * Shows progress and asks for the account list; the reply goes to accountListCallback.
	 */
	public final void requestAccounts(){
		CommonUtils.showProgress(context);
		AutoFlagRequest req = new AutoFlagRequest();
		req.flag = "true";
		NetworkManager.getInstance().send(req, accountListCallback);
	}
	
	/**
	 * Checks run in order: account chosen, amount present, amount well-formed, then the balance
	 * rules. Each failure shows a dialog and returns before any progress is shown or request is
	 * sent.
	 */
	public final void submitRepay() {
		repayAmount = inner_transfer_money.getText().toString();
		if(CommonUtils.isEmpty(selectedAcct)){
			CommonUtils.showMessageDialog(context, "请选择还款账号");
			return;
		}
		if(CommonUtils.isEmpty(repayAmount)){
			CommonUtils.showMessageDialog(context, "请输入还款金额");
			return;
		}
		if(!CommonUtils.isValidAmount(repayAmount)){
			CommonUtils.showMessageDialog(context, "请输入合法的还款金额");
			return;
		}
		
		// details[3], details[5], details[6] and repayAmount must parse as numbers, or parseDouble
		// throws. Unsettled interest comes first: only that option is allowed, capped at details[6].
		if (Double.parseDouble(details[6])>0) {
			if (unsettledInterestRadio.isChecked()) {
				if (Double.parseDouble(repayAmount)>Double.parseDouble(details[6])) {
					CommonUtils.showMessageDialog(context, "还款金额不能大于未结利息");
					return;
				}
			}else {
				CommonUtils.showMessageDialog(context, "您有未结利息未还，请先还未结利息");
				return;
			}
		}
		// With no unsettled interest, overdue interest (details[5]) must be paid before principal. For
		// example, details[5]="12.5" with overdueInterestRadio and amount "20" is
		// rejected.
		if (Double.parseDouble(details[6])==0) {
			// The negated test sends zero and negative overdue interest alike to the
			// principal-only branch, capped at the loan amount in details[3]; a negative
			// details[6] skips both rule blocks.
			if (!(Double.parseDouble(details[5]) > 0)) {
				if (principalRadio.isChecked()) {
					if (Double.parseDouble(repayAmount)>Double.parseDouble(details[3])) {
						CommonUtils.showMessageDialog(context, "还款金额不能大于贷款金额");
						return;
					}
				}else {
					CommonUtils.showMessageDialog(context, "请选择还本");
					return;
				}
				
			}else {
				if (overdueInterestRadio.isChecked()) {
					if (Double.parseDouble(repayAmount)>Double.parseDouble(details[5])) {
						CommonUtils.showMessageDialog(context, "还款金额不能大于欠息金额");
						return;
					}
				}else {
					CommonUtils.showMessageDialog(context, "您有欠息金额未还，请先还欠息金额");
					return;
				}
				
			}
			
		}
		
		// Progress appears only after every check has passed.
		CommonUtils.showProgress(context);
		
		// The radio decides which one of repayAmt, repayIntrst and repaynoIntrst carries the
		// amount; the other two are sent empty. Rows 3 to 5 get their keys only inside these
		// branches.
		String[][] extras = new String[10][2];
		extras[0][0] = "serviceType"; extras[0][1] = "";
		extras[1][0] = "acct"; extras[1][1] = details[1];
		extras[2][0] = "serialNo" ; extras[2][1] = details[0];
		
		if (principalRadio.isChecked()) {//判断当前单选框是否往被选中
			extras[3][0] = "repayAmt" ; extras[3][1] = repayAmount;
			extras[4][0] = "repayIntrst" ; extras[4][1] = "";
			extras[5][0] = "repaynoIntrst" ; extras[5][1] = "";
		}
		else if (overdueInterestRadio.isChecked()) {
			extras[3][0] = "repayAmt" ; extras[3][1] = "";
			extras[4][0] = "repayIntrst" ; extras[4][1] = repayAmount;
			extras[5][0] = "repaynoIntrst" ; extras[5][1] = "";
		}else if (unsettledInterestRadio.isChecked()) {
			extras[3][0] = "repayAmt" ; extras[3][1] = "";
			extras[4][0] = "repayIntrst" ; extras[4][1] = "";
			extras[5][0] = "repaynoIntrst" ; extras[5][1] = repayAmount;
		}
		extras[6][0] = "totAmt" ; extras[6][1] = "";
		extras[7][0] = "repayCardAcctNb" ; extras[7][1] = repayCardNo;
		// "2" for principal, "1" for either interest option.
		extras[8][0] = "payFlag" ; extras[8][1] = principalRadio.isChecked()?"2":"1";
		// repayType 1/2/3 follows principal, overdue interest and unsettled interest.
		if (principalRadio.isChecked()) {
			extras[9][0]= "repayType"; extras[9][1]= "1";
		}else if (overdueInterestRadio.isChecked()) {
			extras[9][0]= "repayType"; extras[9][1]= "2";
		}else if (unsettledInterestRadio.isChecked()) {
			extras[9][0]= "repayType"; extras[9][1]= "3";
		}
		
		ServiceRequest req = new ServiceRequest(extras);
		NetworkManager.getInstance().send(req, repayCallback);
	}
	/**
	 * Built when the activity is constructed, each handler holding this activity so it can reach
	 * its fields.
	 */
	AccountListCallback accountListCallback = new OceanCardRepayPreAccountListHandler(ActivityOceanCardRepayPre.this);
	
	ResponseListener repayCallback = new OceanCardRepayPreResponseHandler(ActivityOceanCardRepayPre.this);
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Branches on resultCode, not requestCode: 1333 brings the picked account under
		// "search_acct", and 11 passes the same code up and closes this screen.
		switch (resultCode) {
		case 1333:
			if(data!=null){
				Bundle b = data.getExtras();
				if(b!=null){
					selectedAcct = repayCardNo = b.getString("search_acct");
					repayAccountText.setText(b.getString("search_acct"));
				}
			}
			break;
		case 11:
			setResult(11);
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_query_repay_pre);
		

		group = (RadioGroup)findViewById(R.id.gender);
	
		principalRadio = (RadioButton)findViewById(R.id.orderBy1);
		overdueInterestRadio = (RadioButton)findViewById(R.id.orderBy2);
		unsettledInterestRadio = (RadioButton)findViewById(R.id.orderBy3);
		// Checked by default, because submitRepay asks for unsettled interest first whenever
		// details[6] is above zero.
		unsettledInterestRadio.setChecked(true);
		
		
		tablerow_num = (TableRow)findViewById(R.id.tablerow_num);
		repayAccountText = (TextView)findViewById(R.id.inner_pay_num);
		
		inner_transfer_money = (EditText)findViewById(R.id.inner_transfer_money);
		
		inner_confirm_next_button = (Button) findViewById(R.id.inner_confirm_next_button);
		inner_confirm_next_button.setOnClickListener(new OceanCardRepayPreSubmitListener(this));
		// The intent must carry a "right" array with at least prompts.length entries; only the
		// first eight are copied.
		String[] right = getIntent().getExtras().getStringArray("right");
		details =new String[prompts.length];
		
		for(int i=0;i<prompts.length;i++){
			details[i]=right[i];
		}
		
		initList();
	}

}
