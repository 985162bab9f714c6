/*
 * Collects a start and end date for a loan-detail or repayment-detail query on one loan account.
 * The launching intent supplies the menu index, account and type, and the index picks the title.
 * Listener classes built with this activity handle the start and end rows, the buttons, the picker
 * and the dialog, sharing datePicker, selectedDate and calendar. updateDateText writes the chosen
 * date into the start or end view. Both dates start as today in compact form, and result code 11
 * from a child closes this screen with the same code.
 */
package com.bridetor.ln.ui.oceancard;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.Calendar;

public class OceanLoanInquerySearch extends ActivityBase {
	LinearLayout dateLayout;
	DatePicker datePicker;
	RelativeLayout startLayout;
	RelativeLayout endLayout;
	/**
	 * Static, so every instance of this activity shares one value.
	 */
	static int dateField = 0;
	TextView menuTitle;
	int menuIndex;
	Context context = this;
	/**
	 * Indexed by menuIndex from the "menu" extra: 0 is loan detail, 1 is repayment detail.
	 * menuCodes and emptyMessages keep the same order.
	 */
	public String[]menuNames = { "贷款明细查询", "还款明细查询"};
	String[]menuCodes = { "MBS5000230", "MBS5000250"};
	boolean dateChanged = false;
	String startDateText, endDateText, acctNo, typeName;
	/**
	 * Set in onCreate; it gives the picker and dialogs their first date and is the date
	 * updateDateText compares the picker against.
	 */
	Calendar calendar;
	TextView acctText;
	TextView typeText;
	Button dateButton;
	Button searchButton;
	TextView startDateView;
	TextView endDateView;
	String selectedDate;
	String[] emptyMessages={"无贷款明细记录","无还款明细记录"};
	String unusedDate;
	String todayDate;
	//实例化handler类，用于获取后台传回的数据
	ResponseListener queryCallback = new OceanLoanSearchResponseListener(this);

	DatePickerDialog.OnDateSetListener dateSetListener = new OceanLoanDateSetListener(this);

	
	View.OnTouchListener touchListener = new OceanLoanTouchListener(this);
	/**
	 * Used both as the type argument of updateDateText and as dialog ids in onCreateDialog.
	 */
	private final int TYPE_START = 1;
	private final int TYPE_END = 2;


	/**
	 * First shows selectedDate as it is in the chosen view. If the picker still shows calendar's
	 * date, selectedDate is rebuilt from the picker and shown again. DatePicker.getMonth and
	 * Calendar.MONTH are both zero-based, so the comparison lines up. Any type other than
	 * TYPE_START writes to the end view.
	 */
	public final void updateDateText(int type) {
		if (type == TYPE_START) {
			startDateView.setText(selectedDate);	
			if (datePicker.getYear() == calendar.get(Calendar.YEAR) &&
					datePicker.getMonth() == calendar.get(Calendar.MONTH) &&
					datePicker.getDayOfMonth() == calendar.get(Calendar.DATE)) {
				selectedDate = CommonUtils.formatCompactDate(CommonUtils.formatDate(
						datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				startDateView.setText(selectedDate);
			}
		} else {
			endDateView.setText(selectedDate);
			if (datePicker.getYear() == calendar.get(Calendar.YEAR) &&
					datePicker.getMonth() == calendar.get(Calendar.MONTH) &&
					datePicker.getDayOfMonth() == calendar.get(Calendar.DATE)) {
				selectedDate = CommonUtils.formatCompactDate(CommonUtils.formatDate(
						datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
				endDateView.setText(selectedDate);
			}
		}
	}
	
	//DatePicker控件初始化
	public final boolean initDatePicker() {
		// Starts the picker at the calendar's date. The return value is dateChanged unchanged.
		datePicker.init(calendar.get(Calendar.YEAR), calendar
				.get(Calendar.MONTH), calendar.get(Calendar.DATE),
				new OceanLoanDateChangedListener(this));
		return dateChanged;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 11 is handled; other results are ignored.
		switch (resultCode) {
		case 11:
			setResult(11);
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocean_loan_query_search);
		startLayout = (RelativeLayout) findViewById(R.id.loan_search_start_layout);
		endLayout = (RelativeLayout) findViewById(R.id.loan_search_end_layout);
		datePicker = (DatePicker) findViewById(R.id.loan_search_picker_date);
		dateButton = (Button) findViewById(R.id.loan_search_date_button);
		searchButton = (Button) findViewById(R.id.loan_search_button);
		dateLayout = (LinearLayout) findViewById(R.id.loan_search_dateLayout);
		acctText = (TextView) findViewById(R.id.loan_search_acct);
		typeText = (TextView) findViewById(R.id.loan_inquery_type);
		startDateView = (TextView) findViewById(R.id.loan_search_start_date);
		endDateView = (TextView) findViewById(R.id.loan_search_end_date);
		startLayout.setOnTouchListener(touchListener);
		endLayout.setOnTouchListener(touchListener);
		menuTitle = (TextView) findViewById(R.id.text_loan_menu);
		Bundle b = getIntent().getExtras();
		menuIndex = b.getInt("menu");
		// A "menu" value outside 0 to 1 does not index menuNames.
		menuTitle.setText(menuNames[menuIndex]);
		acctNo = b.getString("loan_menu_acctnum");
		acctText.setText(acctNo);
		
		typeName = b.getString("loan_menu_type");
		typeText.setText(typeName);

		// The inline picker area starts hidden.
		dateLayout.setVisibility(View.GONE);
		startLayout.setOnClickListener(new OceanLoanStartClickListener(this));
		endLayout.setOnClickListener(new OceanLoanEndClickListener(this));
		dateButton.setOnClickListener(new OceanLoanDateButtonClickListener(this));
		searchButton.setOnClickListener(new OceanLoanSearchClickListener(this));

		// Must be set before initDatePicker, which reads it.
		calendar = Calendar.getInstance();
		
		initDatePicker();
		
		startDateView.setText(CommonUtils.formatCompactDate(CommonUtils.formatDate(
				CommonUtils.getCurrentYear(), CommonUtils.getCurrentMonth(),
				CommonUtils.getDayOfMonth())));
		endDateView.setText(CommonUtils.formatCompactDate(CommonUtils.formatDate(
				CommonUtils.getCurrentYear(), CommonUtils.getCurrentMonth(),
				CommonUtils.getDayOfMonth())));
		
		// Holds the same compact string both date views start with.
		todayDate = CommonUtils.formatCompactDate(CommonUtils.formatDate(
				CommonUtils.getCurrentYear(), CommonUtils.getCurrentMonth(),
				CommonUtils.getDayOfMonth()));
		
		
	}

	//DateSet目的是使用DatePickerDialog
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Both ids build the same dialog, starting at calendar's date and reporting to
		// dateSetListener.
		case TYPE_START:
			dialog = new DatePickerDialog(this, dateSetListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE));
			break;
		case TYPE_END:
			dialog = new DatePickerDialog(this, dateSetListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE));
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	//保存状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies the shown texts back into the fields; outState gets only what the superclass
		// saves.
		acctNo = acctText.getText().toString();
		typeName = typeText.getText().toString();
		startDateText = startDateView.getText().toString();
		endDateText = endDateView.getText().toString();
	}
}
