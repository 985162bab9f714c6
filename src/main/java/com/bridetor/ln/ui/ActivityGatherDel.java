/*
 * Shows one payee's number and name from the intent extras and lets the user delete that payee.
 * The delete button's listener receives this activity. submitGatherDel sends a GatherRequest built
 * from the displayed number, and queryGatherDel sends a balance query of type "0". Both responses
 * go to callback fields that are created with this activity at construction.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.model.listener.BalanceListener;
import com.bridetor.ln.model.listener.GatherCallback;
import com.bridetor.ln.model.request.BalanceQueryRequest;
import com.bridetor.ln.model.request.GatherRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.util.CommonUtils;

public class ActivityGatherDel extends ActivityBase {
	
	TextView gatherNumView, gatherNameView;
	Button gatherDelButton;
	Context gatherDelContext = this;
	/**
	 * Created once per activity instance and reused for every submission.
	 */
	GatherCallback gatherDelCallback = new GatherCallbackImpl(this);
	BalanceListener gatherQueryCallback = new GatherQueryCallbackImpl(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mag_gather_inner);
		
		gatherNumView = (TextView)findViewById(R.id.mag_gather_inner_num);
		gatherNameView = (TextView)findViewById(R.id.mag_gather_inner_name);
		gatherDelButton = (Button)findViewById(R.id.mag_gather_inner_button);
		gatherDelButton.setOnClickListener(new GatherDelClickListener(this));
		
		Bundle accountBundle = getIntent().getExtras(); 
		if(accountBundle != null) {
			// Without extras, both views keep their layout text, and submitGatherDel then sends
			// that text as the number.
			gatherNumView.setText(accountBundle.getString("inner_gather_num"));
			gatherNameView.setText(accountBundle.getString("inner_gather_nm"));
		}
	}

	final void submitGatherDel() {
		
		CommonUtils.showProgress(this);
		
		GatherRequest request = new GatherRequest();
		// The number is read back from the view rather than from the extras, so it reflects
		// whatever the view shows at submit time.
		request.gatherNum = gatherNumView.getText().toString();
		
		NetworkManager.getInstance().send(request, gatherDelCallback);
	}

	public final void queryGatherDel() {
		// Unlike submitGatherDel, this shows no progress indicator before sending.
		BalanceQueryRequest req = new BalanceQueryRequest();
		req.queryType = "0";

		NetworkManager.getInstance().send(req, gatherQueryCallback);
	}

}
