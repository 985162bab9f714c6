/*
 * Screen with one text field and an OK button whose listener receives this activity; the title it
 * shows depends on the integer "flag_ps" extra.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridetor.ln.R;

public class ActivityHandWork extends ActivityBase {
	EditText handWorkEdit;
	Button handWorkOkButton;
	TextView handWorkTitle;
	Context handWorkContext = this;
	/**
	 * Keeps 1111 when there are no extras; that value matches neither title case, so the layout's
	 * own title stays.
	 */
	public int flagPs = 1111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.account_hand_work);

		handWorkEdit = (EditText) findViewById(R.id.edit_hand_work);
		handWorkOkButton = (Button) findViewById(R.id.hand_work_ok);
		handWorkTitle = (TextView) findViewById(R.id.hand_account_title);

		handWorkOkButton.setOnClickListener(new HandWorkSubmitListener(this));

		Bundle accountBundle = getIntent().getExtras();
		if (accountBundle != null) {
			// getInt returns 0 when the key is missing, so extras without "flag_ps" select the
			// flag-0 title.
			flagPs = accountBundle.getInt("flag_ps");
		}
		
		if(flagPs == 0) {
			handWorkTitle.setText("行内转账");
		} else if(flagPs == 2) {
			handWorkTitle.setText("跨行转账");
		}
		
	}

}
