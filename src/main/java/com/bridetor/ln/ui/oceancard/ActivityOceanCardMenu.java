/*
 * Menu whose three layouts each get their own click listener holding this activity. selectItem
 * records which entry was chosen, shows progress and sends an AutoFlagRequest with flag "true".
 * The reply goes to the OceanCardMenuAccountListHandler created when the activity is constructed.
 * A result code 11 from a child screen closes this menu.
 */
package com.bridetor.ln.ui.oceancard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bridetor.ln.R;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

public class ActivityOceanCardMenu extends ActivityBase {

	LinearLayout outerLayout;

	LinearLayout transferLayout;

	LinearLayout notifyLayout;

	/**
	 * Set by selectItem before the request goes out; the reply arrives later through
	 * resultListener, so the choice has to outlive the call.
	 */
	int selectedIndex;

	AccountListCallback resultListener;

	{
		// Typed as AccountListCallback, so NetworkManager.send accepts it as the receiver of the
		// AutoFlagRequest reply.
		resultListener = new OceanCardMenuAccountListHandler(this);
	}

	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oceancard_menu);

		outerLayout = (LinearLayout) findViewById(R.id.ocean_inner_outer);
		transferLayout = (LinearLayout) findViewById(R.id.ocean_inner_transfer);
		notifyLayout = (LinearLayout) findViewById(R.id.ocean_inner_notify);

		outerLayout.setOnClickListener(new OceanCardMenuOption20Listener(this));
		transferLayout.setOnClickListener(new OceanCardMenuOption21Listener(this));
		notifyLayout.setOnClickListener(new OceanCardMenuOption22Listener(this));
	}

	public final void selectItem(int index) {
		selectedIndex = index;
		CommonUtils.showProgress(context);
		AutoFlagRequest req = new AutoFlagRequest();
		req.flag = "true";
		NetworkManager.getInstance().send(req, resultListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Unlike the other screens in this package, this one finishes on 11 without calling
		// setResult, so its own caller gets the default result.
		if (resultCode == 11) {
			finish();
		}
	}
}
