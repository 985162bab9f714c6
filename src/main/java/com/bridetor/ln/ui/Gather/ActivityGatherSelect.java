package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityGatherSelect extends ActivityBase {
	/**
	 * Columns are read by position, with index 0 as the name and index 1 as the number; the same
	 * array is also used for the SIM query.
	 */
	private static final String[] projection = new String[] { 
			  Phone.DISPLAY_NAME, 
			  Phone.NUMBER, 
			  Photo.PHOTO_ID, 
			  Phone.CONTACT_ID
			 };
	ListView listView;
	int unusedCount;
	LayoutInflater inflater;
	/**
	 * Keyed by Integer row index; onCreate sets every index from 0 to contacts.size()-1 to false
	 * after the rows are built.
	 */
	HashMap selectedMap;
	SelectAdapter adapter;
	Context context = ActivityGatherSelect.this;
	SelectViewHolder currentHolder = null;
	ScrollView scrollView;
	/**
	 * Device contacts come first, then SIM entries, with no duplicate check, so one number can
	 * appear twice; index i here matches itemViews index i and the holder's position.
	 */
	private ArrayList contacts = new ArrayList();
	Context activity = ActivityGatherSelect.this;
	ArrayList itemViews = new ArrayList();
	/**
	 * Its order sets the order of the arrays that submitSelection sends on.
	 */
	ArrayList selectedViews = new ArrayList();
	Button deleteButton;
	/**
	 * Never null after onCreate; incoming keys are kept and passed on together with the keys
	 * submitSelection adds.
	 */
	Bundle extras;
	StringBuffer textBuffer = new StringBuffer();
	public final void submitSelection() {
		// Both arrays are sized from selectedViews and filled at the same index, so phones[i] and
		// names[i] describe one row; with nothing selected they are empty and the next screen
		// still opens with totalMen 0.
		String[] phones = new String[selectedViews.size()];
		String[] names = new String[selectedViews.size()];
		for (int i = 0; i < selectedViews.size(); i++) {
			SelectViewHolder viewHolder = (SelectViewHolder) ((View) selectedViews
					.get(i)).getTag();
			// phoneText shows the phone number and the checkbox shows the name (see onCreate), so
			// "left" carries numbers and "right" carries names.
			phones[i] = viewHolder.phoneText.getText().toString();
			names[i] = viewHolder.checkBox.getText().toString();
		}
		extras.putInt("totalMen", selectedViews.size());
		extras.putStringArray("left", phones);
		extras.putStringArray("right", names);
		openActivity(activity, ActivityGatherReceiveNext.class, extras);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 11) {
			ActivityGatherSelect.this.setResult(11);
			ActivityGatherSelect.this.finish();
		}
		if (resultCode == 1321) {
			ActivityGatherSelect.this.setResult(resultCode);
			ActivityGatherSelect.this.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_first_select);
		// getExtras returns null when the intent carries none, so a new Bundle keeps extras usable
		// for submitSelection.
		extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		// No selection or sort order is given, so every number row is returned and a contact with
		// two numbers yields two entries.
		Cursor phoneCursor = this
				.getContentResolver()
				.query(Phone.CONTENT_URI,
						projection,

						null,
						null,null);
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				String phoneNumber = phoneCursor.getString(1);
				// 手机号码
				if (TextUtils.isEmpty(phoneNumber)) {
					continue;
				}
				String phoneName = phoneCursor.getString(0);
				// 联系人姓名
				addContact(phoneName, phoneNumber);
			}
			phoneCursor.close();
		}
		// A null cursor, as when the SIM provider is absent, just skips this step.
		Cursor simContactCursor = this.getContentResolver().query(Uri.parse("content://icc/adn"),
				 projection, // Which columns to return
		         null,       // Which rows to return (all rows)
		         null,       // Selection arguments (none)
		         null);     // Ordering
		if (simContactCursor != null) {
			while (simContactCursor.moveToNext()) {
				String name = simContactCursor.getString(0);
				String phoneNumber = simContactCursor.getString(1);
				if (TextUtils.isEmpty(phoneNumber)) {
					continue;
				}
				addContact(name, phoneNumber);
			}
			simContactCursor.close();
		}
		deleteButton = (Button) findViewById(R.id.delete);
		deleteButton.setOnClickListener(new SelectDeleteClickListener(this));

		scrollView = (ScrollView) findViewById(R.id.scrollow);
		// Posting defers ScrollSelectToTopRunnable until the scroll view has been laid out.
		scrollView.post(new ScrollSelectToTopRunnable(this));
		inflater =  (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < contacts.size(); i++) {
			// Rows are inflated up front, one per contact and without a parent, so the whole list
			// lives in itemViews.
			View view = inflater.inflate(
	                R.layout.gathering_select_list_item, null);
			// currentHolder is reused on every pass; after the loop it refers to the last row's
			// holder.
			currentHolder = new SelectViewHolder(this);
			currentHolder.phoneText = ((TextView) view
					.findViewById(R.id.LeftItemText));
			currentHolder.phoneText
					.setText(((PayeeInfo) this.contacts.get(i)).phone);
			currentHolder.checkBox = ((CheckBox) view
					.findViewById(R.id.RightItemText));
			currentHolder.checkBox
					.setText(((PayeeInfo) this.contacts.get(i)).name);
			view.setTag(currentHolder);
			this.currentHolder.checkBox
					.setOnClickListener(new SelectCheckBoxClickListener(this,
							view));
			this.currentHolder.position = i;
			this.itemViews.add(view);
		}
		selectedMap = new HashMap();
		for (int i = 0; i < contacts.size(); i++) {
			selectedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
		}
		listView = ((ListView) findViewById(R.id.List));
		adapter = new SelectAdapter(this);
		listView.setAdapter(adapter);
		CommonUtils.fitListViewHeight(listView);
	}

	/**
	 * Stores the pair unchanged; name may be null if the provider row has none.
	 */
	private void addContact(String name, String phone) {
		PayeeInfo contact = new PayeeInfo();
        contact.name = name;
        contact.phone = phone;
        contacts.add(contact);
	}
}
