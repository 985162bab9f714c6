/*
 * Second payment step: it lists the order rows handed over by FirstPaymentCallback, then collects
 * the trading password and the SMS check code. pay sends a MBS9600200 request with the order id
 * and sequence number from the first step and the CommonUtils.sha1Hex form of the password.
 * ConfirmPaymentCallback shows the server's message and then either returns 11 or just closes. A
 * result of 11 from any screen started here is also passed upward, so success unwinds the whole
 * chain.
 */
package com.bridetor.ui.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityPlaneConfirm extends ActivityBase {
	
	
	int isScan;
	String retUrl;
	private ListView listView;
    private Button moreButton;
    private SimpleAdapter adapter;
    private ArrayList items;
    Context context = this;
    EditText passEdit;
    EditText codeEdit;
    String seqNb;
    String orderId;
    private String[] leftItems;
    String[] rightItems;
    ScrollView scrollView; 
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plane_confirm);
		
		Bundle bundle = getIntent().getExtras();
		leftItems =  bundle.getStringArray("left");
		rightItems =  bundle.getStringArray("right");
		seqNb =  bundle.getString("seqNb");
		orderId =  bundle.getString("orderId");
		retUrl =  bundle.getString("retUrl");
		isScan =  bundle.getInt("isSscan");
		
		 moreButton = (Button) findViewById(R.id.more_button);
	    moreButton.setVisibility(View.VISIBLE);
		moreButton.setOnClickListener(new ConfirmClickListener(this));  // 确认按钮
		
		passEdit = (EditText) this.findViewById(R.id.pass);
		codeEdit = (EditText) this.findViewById(R.id.inner_msg_yanzheng);

		listView = (ListView) findViewById(R.id.acctMagList);
		items = new ArrayList();

		 // leftItems and rightItems are paired by index, so rightItems needs at least as many
		 // entries as leftItems. Each label gets a trailing colon, so the label "Price" shows as
		 // "Price:".
		 for (int ii=0; ii<leftItems.length; ii++) {
		    	
	            HashMap hashMap = new HashMap();

	            hashMap.put("LeftItemText", leftItems[ii]+":");
	            hashMap.put("RightItemText", rightItems[ii]);

	            items.add(hashMap);
	    }
		   
	  
		  // Each HashMap row maps the keys LeftItemText and RightItemText onto the two TextViews
		  // of default_info_list_item.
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
		  
		  this.scrollView  = (ScrollView) findViewById(R.id.scroll);  // 最外层布局管理器
	      // Posting delays the scroll until the current UI work is done, after the list has been
	      // filled and sized, so the page starts at its top.
	      this.scrollView.post(new ConfirmScrollTask(this));
		
		
	}
	
	public final void pay()
	{
		String pwd = this.passEdit.getText().toString();
		String checkCode = this.codeEdit.getText().toString();  
		// The password is checked first, so with both fields empty only the password prompt
		// appears and nothing is sent.
		if(CommonUtils.isEmpty(pwd))
		{
			CommonUtils.showMessageDialog(context, "请输入交易密码");
		}
		else if(CommonUtils.isEmpty(checkCode))
		{
			CommonUtils.showMessageDialog(context, "请输入短信验证码");
		}
		else {
			// ConfirmPaymentCallback closes this progress dialog when the reply arrives.
			CommonUtils.showProgress(context);
			String[][] parm = new String[5][2];
			parm[0][0] = "serviceType";
			parm[0][1] = "MBS9600200";
			parm[1][0] = "orderId";
			parm[1][1] = orderId;
			parm[2][0] = "seqNb";
			parm[2][1] = seqNb;
			parm[3][0] = "payPwd";
			parm[3][1] = CommonUtils.sha1Hex(pwd);
			parm[4][0] = "checkCode";
			parm[4][1] = checkCode;  //验证码
			ServiceRequest req = new ServiceRequest(parm);
			NetworkManager
					.getInstance()
					.send(req,
							new ConfirmPaymentCallback(this));

		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		if( resultCode ==11){
			setResult(11);    //支付成功，将结果返回上一界面
			finish();
		}
	}
	
}
