/*
 * Sends a bank-list query built from three typed ids: bank category, province and city. On each
 * click the three fields are read into the id fields, progress is shown, and a ServiceRequest is
 * sent. Every reply goes to the single BankListCallback held in bankCallback, which was made with
 * this screen.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.entity.callback.BankQueryCallback;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.util.CommonUtils;

/**
 * 测试界面：按银行类别、省份、城市查询银行列表，结果在 ActivityBankData2 显示
 */
public class ActivityTestDemo extends ActivityBase implements View.OnClickListener {
	Context context = this;
	/**
	 * These hold the ids of the latest query and are overwritten on each click, before sending.
	 */
	String bankTypeId, bankProId, bankCityId;
	TextView bankNameView;
	EditText bankTypeEdit, bankProEdit, bankCityEdit;
	/**
	 * One callback instance is created with the screen and reused for every query.
	 */
	BankQueryCallback bankCallback = new BankListCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_demo);
		bankNameView = (TextView) findViewById(R.id.demo_bank_name);
		bankTypeEdit = (EditText) findViewById(R.id.demo_bank_type);
		bankProEdit = (EditText) findViewById(R.id.demo_bank_pro);
		bankCityEdit = (EditText) findViewById(R.id.demo_bank_city);
		findViewById(R.id.demo_bank_query).setOnClickListener(this);
	}

	public void onClick(View view) {
		// A tap that CommonUtils.isDoubleClick reports as a repeat sends nothing.
		if (CommonUtils.isDoubleClick()) return;
		bankTypeId = bankTypeEdit.getText().toString();
		bankProId = bankProEdit.getText().toString();
		bankCityId = bankCityEdit.getText().toString();
		CommonUtils.showProgress(context);
		// The ids are not checked, so empty fields are sent as empty strings.
		ServiceRequest request = new ServiceRequest(new String[][]{
				{"serviceType", "BankList"},
				{"bankTypeId", bankTypeId},
				{"bankProId", bankProId},
				{"bankCityId", bankCityId}
		});
		NetworkManager.getInstance().send(request, bankCallback);
	}
}
