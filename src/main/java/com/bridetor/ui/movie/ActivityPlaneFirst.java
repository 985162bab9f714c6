/*
 * First payment step, opened by RunOnJS with a PlaneOrder in the "plane" extra. It lists the
 * order's id, amount, payment amount and memo, lets the user pick a payer account, and submits a
 * MBS9600190 request. Only the order's params map is read, so either parser in PlaneOrderParser
 * can feed it. On success FirstPaymentCallback opens ActivityPlaneConfirm with the labels, values
 * and the new sequence number. Result codes coming back are handed to this screen's caller, except
 * 1333, which fills in the account.
 */
package com.bridetor.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityPlaneFirst extends ActivityBase {
	
	private ListView listView;
    private Button moreButton;
    private SimpleAdapter adapter;
    private ArrayList items;
    Context context = this;
    int isScan;
    /**
     * leftLabels and rightValues share indexes: 0 order id, 1 amount, 2 payment amount, 3 memo.
     * Both arrays are also handed on to ActivityPlaneConfirm.
     */
    String[] leftLabels = { "订单号", "订单金额", "支付金额", "附言" };
    String[] rightValues;
    ScrollView scrollView;
    PlaneOrder order;
    TextView acctInput;       // 付款账号输入
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plane_first);
        order = (PlaneOrder) this.getIntent().getSerializableExtra("plane");
        Bundle bundle =  getIntent().getExtras();
        isScan =  bundle.getInt("isScan");
        // Values come only from order.params, and string concatenation adds the unit, so amout
        // "25" shows as "25元" and a missing amout shows as "null元".
        rightValues = new String[leftLabels.length];
        rightValues[0] = (String) order.params.get("orderId");
        rightValues[1] = (String) order.params.get("amout")+"元";
        rightValues[2] = (String) order.params.get("price")+"元";
        rightValues[3] = (String) order.params.get("memo");
        moreButton = (Button) findViewById(R.id.more_button);
        moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(new FirstClickListener(this));  // 提交按钮
		
		acctInput =  (TextView) this.findViewById(R.id.acct);  // 付款账号输入
		// Tapping the account field opens the account list, and the chosen account comes back
		// through onActivityResult with code 1333.
		acctInput.setOnClickListener(new AcctClickListener(this));// 账户监听
		
		initList();
		this.scrollView  = (ScrollView) findViewById(R.id.scroll);  // 最外层布局管理器
		// Posted so that the scroll to the top runs after the list has been filled and its height
		// fitted.
		this.scrollView.post(new FirstScrollTask(this));
    }
    
    private void initList()
    {
    	  listView = (ListView) findViewById(R.id.acctMagList);

	      items = new ArrayList();

	      for (int ii=0; ii<leftLabels.length; ii++) {
	    	
	            HashMap hashMap = new HashMap();

	            hashMap.put("LeftItemText", leftLabels[ii]+":");
	            hashMap.put("RightItemText", rightValues[ii]);

	            items.add(hashMap);
	        }

		  adapter = new SimpleAdapter(
										this,
										items,
										R.layout.default_info_list_item,
										new String[]{"LeftItemText", "RightItemText"},
										new int[]{R.id.LeftItemText, R.id.RightItemText}
										);
	
	  listView.setAdapter(adapter);
	  listView.invalidate();

	  CommonUtils.fitListViewHeight(listView);

    }
    
    
    public final void pay()
	{
		String  acct = this.acctInput.getText().toString();
		// Only the account is validated. commodityId is always sent empty, and a null memo is sent
		// as an empty string.
		if(CommonUtils.isEmpty(acct))
		{
			CommonUtils.showMessageDialog(context, "请输入付款账号");
		}
		else {
			// FirstPaymentCallback dismisses this progress dialog when the reply arrives.
			CommonUtils.showProgress(context);
			String[][] parm = new String[8][2];
			parm[0][0] = "serviceType";
			parm[0][1] = "MBS9600190";
			parm[1][0] = "orderId";
			parm[1][1] = (String) order.params.get("orderId");
			parm[2][0] = "merchantId";
			parm[2][1] = (String) order.params.get("merchantId");
			parm[3][0] = "commodityId";
			parm[3][1] = "";
			parm[4][0] = "amout";
			parm[4][1] = (String) order.params.get("amout");
			parm[5][0] = "price";
			parm[5][1] = (String) order.params.get("price");
			parm[6][0] = "pyrAcctNb";
			parm[6][1] = acct;
			parm[7][0] = "memo";
			parm[7][1] = order.params.get("memo")==null?"":(String)order.params.get("memo");
			ServiceRequest req = new ServiceRequest(parm);
			NetworkManager
					.getInstance()
					.send(req,
							new FirstPaymentCallback(this));

		}

	}
    
    
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		if( resultCode ==11){
			setResult(11);    //支付成功，将结果返回上一界面
			finish();
		}
		// Code 123422 is answered with the order's retUrl so that the web page screen can load it
		// or open it elsewhere.
		if(resultCode == 123422){
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("retUrl", (String) order.params.get("retUrl"));
			intent.putExtras(bundle);
			setResult(123422,intent);
			finish();
		}
		
		if(resultCode==1333)  // 返回银行账户管理
		{   
			// The chosen account arrives in the "search_acct" extra and replaces whatever the
			// field held.
			Bundle bundle = data.getExtras();
			this.acctInput.setText(bundle.getString("search_acct"));  		
		}
			
	}
	
}
