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

public class ActivityGatherSelect1 extends ActivityBase {

	/**
	 * Read by position in onCreate, with column 0 as the display name and column 1 as the number,
	 * for both the device and the SIM queries.
	 */
	private static final String[] projection = new String[]{
	    Phone.DISPLAY_NAME,
	    Phone.NUMBER,
	    Photo.PHOTO_ID,
	    Phone.CONTACT_ID };
	
	ListView listView;
	int unusedCount;
	LayoutInflater inflater;
	/**
	 * Maps an Integer row index to a Boolean; every index starts false once onCreate has built the
	 * rows.
	 */
	HashMap selectedMap;
	Select1Adapter adapter;
	Context context = ActivityGatherSelect1.this;
	Select1ViewHolder currentHolder = null;
	ScrollView scrollView;

	/**
	 * PayeeInfo entries in load order, device first and then SIM; duplicates across the two
	 * sources are kept. Index i lines up with itemViews and with each holder's position.
	 */
	private ArrayList contacts = new ArrayList();
	Context activity = ActivityGatherSelect1.this;

	ArrayList itemViews = new ArrayList();
	/**
	 * Rows to submit; their order becomes the order of the arrays sent on.
	 */
	ArrayList selectedViews = new ArrayList();

	Button deleteButton;
	Bundle extras;
	StringBuffer textBuffer = new StringBuffer();

	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == 11){
			this.setResult(11);
			this.finish();
		}
		if (resultCode == 1321) {
			ActivityGatherSelect1.this.setResult(resultCode);
			ActivityGatherSelect1.this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gathering_first_select);

		// Falls back to an empty Bundle when the intent has no extras, so submitSelection can
		// always add to it.
		extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

		// 获取手机联系人
		
		Cursor phoneCursor = this
				.getContentResolver()
				.query(Phone.CONTENT_URI,projection,
						 null,
						 null,
						 null);
		// A null cursor skips device contacts entirely, and the SIM query still runs.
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

		// Uses the same projection and positional reads as the device query, with no check against
		// numbers already loaded.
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
		
		

		// 删除按钮
        deleteButton = (Button) this.findViewById(R.id.delete);
        deleteButton.setOnClickListener(new Select1DeleteClickListener(this));

        scrollView = (ScrollView) this.findViewById(R.id.scrollow);
        // Posting waits until the scroll view is laid out before ScrollSelect1ToTopRunnable runs.
        scrollView.post(new ScrollSelect1ToTopRunnable(this));

        inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(int i=0;i<contacts.size();i++){
        	// All rows are inflated eagerly with no parent and kept in itemViews, one per contact.
        	View view = inflater.inflate(R.layout.gathering_select_list_item, null);
    		currentHolder = new Select1ViewHolder(this);
    		currentHolder.phoneText = (TextView) view.findViewById(R.id.LeftItemText);
    		currentHolder.phoneText.setText(((PayeeInfo) contacts.get(i)).phone);
		    currentHolder.checkBox = (CheckBox) view.findViewById(R.id.RightItemText);
		    currentHolder.checkBox.setText(((PayeeInfo) contacts.get(i)).name);
		    // The tag is set before the click listener is attached, so the view the listener
		    // receives already carries this holder.
		    view.setTag(currentHolder);
		    currentHolder.checkBox.setOnClickListener(new Select1CheckBoxClickListener(this,view));
		    // currentHolder is overwritten on each pass and ends up pointing at the last row.
		    currentHolder.position = i;
		    itemViews.add(view);
        }
		
		selectedMap = new HashMap();
		for(int i=0;i<contacts.size();i++){
			// Keys and values are autoboxed to Integer and Boolean.
			selectedMap.put(i, false);
		}
		

		listView = (ListView) findViewById(R.id.List);
		adapter = new Select1Adapter(this);
		listView.setAdapter(adapter);
		CommonUtils.fitListViewHeight(listView);
	}

	/**
	 * 添加联系人
	 * 
	 * @param name
	 * @param phone
	 */
	private void addContact(String name, String phone) {

		// There is no validation, so a null name from the provider is stored as is.
		PayeeInfo contact = new PayeeInfo();
        contact.name = name;
        contact.phone = phone;
        
        contacts.add(contact);
	}

	public final void submitSelection() {
		// Both arrays share selectedViews' size and index; an empty selection still opens the next
		// screen with totalMen 0 and empty arrays.
		String[] phones = new String[selectedViews.size()];
		String[] names = new String[selectedViews.size()];

		for (int i = 0; i < selectedViews.size(); i++) {
			Select1ViewHolder viewHolder = (Select1ViewHolder) ((View)selectedViews
					.get(i)).getTag();
			// "left" carries the number text and "right" carries the checkbox label, which holds
			// the contact name.
			phones[i] = viewHolder.phoneText.getText().toString();
			names[i] = viewHolder.checkBox.getText().toString();
		}

		extras.putInt("totalMen", selectedViews.size());
		extras.putStringArray("left", phones);
		extras.putStringArray("right", names);

		openActivity(activity,
				ActivityGatherReceiveNext.class, extras);

	}
}
