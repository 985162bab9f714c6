/*
 * Shows one record's fields as label and value rows. The "menu" extra picks a row of labelTable,
 * and each label is paired with the entry at the same index of the "right" array.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OceanLoanInquerySearchListDetails extends ActivityBase {
	private Context context = this;
	LinearLayout acctLayout;
	TextView acctText;
	ListView listView;
	int menuType;
	String acctNo;
	ArrayList items;
	SimpleAdapter adapter;
	String[] rightValues;
	/**
	 * Row 0 has ten loan labels and row 1 has eight repayment labels, so menuType must be 0 or 1
	 * and rightValues must be at least as long as the chosen row.
	 */
	String[][] labelTable = {
	    {
	    	"贷款序号",
	    	"贷款账号", 
	    	"贷款余额",
			"贷款金额",
	        "贷款日期",
	        "当前欠息",
	        "授信到期日",
	        "计息方式",
	        "利率",
	        "状态"
	    },
	    {
	    	"贷款序号",
	    	"贷款余额",
	        "还款金额",
	        "还款本金",
	        "还款利息",
	        "还款日期",
	        "还款方式",
	        "贷款当前余额"
	    }
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan_query_search_list_detail);
		
		Bundle b = getIntent().getExtras();
		menuType = b.getInt("menu");
		acctNo = b.getString("loan_menu_acctnum");
		rightValues = b.getStringArray("right");
		
		acctLayout = (LinearLayout) findViewById(R.id.loan_search_acct_layout);
		acctText = (TextView) findViewById(R.id.loan_search_acct);
		acctText.setText(acctNo);
		
		listView = (ListView) findViewById(R.id.acctMagList);

		items = new ArrayList();  
		// The loop length comes from the labels, so extra values in rightValues are not shown.
		for (int i = 0; i < labelTable[menuType].length; i++) {
			HashMap map = new HashMap(); 
			map.put("LeftItemText",labelTable[menuType][i]+":");
			map.put("RightItemText", rightValues[i]);
			items.add(map);  
		}

		//创建适配器对象
		adapter = new SimpleAdapter(this  
				,items  
				,R.layout.default_info_list_item
				,new String[] {"LeftItemText","RightItemText"}
				,new int[] {R.id.LeftItemText,R.id.RightItemText}
				);

		listView.setAdapter(adapter);
		listView.invalidate();

		CommonUtils.fitListViewHeight(listView);
	}
	
	
	//保存状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
