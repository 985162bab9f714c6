/*
 * Picks contacts and returns them to the caller. onCreate loads phone numbers from the device
 * contacts and then from the SIM card, normalising each and keeping only new 11-character numbers
 * in allContacts. buildIndexedNames merges the first pinyin letters of all names with each
 * contact's pinyin sort key into one sorted array. addIndexEntries turns that array into
 * displayList, where single-character strings become header entries and the rest become contact
 * entries. letterIndex maps sidebar letters to header positions, the sidebar is built on the first
 * window focus change once its height is measured, and confirmSelection returns the chosen names
 * and phones with resultCode.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.ui.ActivityBase;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.ContactInfo;
import com.bridetor.ln.util.PinyinHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class MainActivity extends ActivityBase {
	private LinearLayout indexLayout;
	ListView contactList;
	TextView hintView;
	String[] preselected;
	/**
	 * Maps a letter string to an Integer position in displayList; a letter with no header entry
	 * has no key.
	 */
	HashMap letterIndex;
	// 总与的字母表顺序排列
	String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
	private List allContacts = null;
	/**
	 * A mixed list of header entries and contact entries in display order; letterIndex positions
	 * refer to it.
	 */
	List displayList = new ArrayList();
	List selectedContacts = new ArrayList();
	// 是否已添加过索引标签
	private boolean indexAdded = false;
	private Context context = MainActivity.this;
	/**
	 * Height of one sidebar letter in pixels, set once in onWindowFocusChanged.
	 */
	int indexItemHeight;

	int pickedCount = 0;
	private ContactListAdapter adapter;
	Bundle extras;
	private static final String[] contactProjection = new String[] { 
		  Phone.DISPLAY_NAME, 
		  Phone.NUMBER, 
		  Photo.PHOTO_ID, 
		  Phone.CONTACT_ID
		 };
	
	
	/**
	 * Static and non-final, so its value is shared by every instance; confirmSelection returns it
	 * as the result code.
	 */
	public static  int resultCode = 9800;

	 
	/**
	 * Strips "-", "+86" and spaces, then one more pass removes either both brackets or "+", never
	 * both. The result is kept only if it is exactly 11 characters long and not already in
	 * allContacts. For example, "+86 138-0000-0000" becomes "13800000000" and is added, and "(010)
	 * 1234-5678" becomes "01012345678" and is added too.
	 */
	private void addPhone(String name, String phone) {
		String phoneNumber = phone.replace("-", "").replace("+86", "")
				.replace(" ", "");
		final String symbol = "-";
		final String symbol_bracket1 = "(";
		final String symbol_bracket2 = ")";
		final String symbol_add = "+";
		if (phoneNumber.contains(symbol))
			phoneNumber = phoneNumber.replace(symbol, "");
		else if (phoneNumber.contains(symbol_bracket1)
				|| phoneNumber.contains(symbol_bracket2)) {
			phoneNumber = phoneNumber.replace(symbol_bracket1, "").replace(
					symbol_bracket2, "");
		} else if (phoneNumber.contains(symbol_add)) {
			phoneNumber = phoneNumber.replace(symbol_add, "");
		} 
		boolean add = false;
		// The length counts characters, not digits, so any 11-character string passes.
		if (phoneNumber.length() == 11) {
			add = true;
		} else {
			add = false;
		}

		// A linear scan: the first source to supply a number wins, so device contacts take
		// precedence over SIM entries with the same number.
		for (int i = 0; i < allContacts.size(); i++) {
			if (((ContactInfo) allContacts.get(i)).getPhone().equals(phoneNumber)) {
				add = false;
				break;
			}
		}

		if (add) {
			// A space is appended to the name, and confirmSelection trims it off again.
			ContactInfo contact = new ContactInfo(name + " ", phoneNumber,(byte) 0);
			allContacts.add(contact);
			
			// Counts and prints added entries whose name is exactly "testuser"; matchCount is
			// declared further down.
			if(name.equals("testuser")){
				matchCount++;
				System.out.println(name+"|||||"+phoneNumber+"||||"+matchCount);
			}
		}
	}

	/**
	 * Walks the sorted array. A one-character string becomes a header entry built from that
	 * string, so a sort key that is itself one character becomes a header too. Any longer string
	 * is treated as a sort key, and every contact with that key is copied in with its name, sort
	 * key and phone. A copy is skipped when its phone is already in displayList, so contacts
	 * sharing a key are all added at the key's first occurrence and its repeats add nothing.
	 */
	private void addIndexEntries(String[] nameList) 
	{
		for (int i = 0; i < nameList.length; i++)
		{
			if (nameList[i].length() != 1) 
			{
				for (int j = 0; j < allContacts.size(); j++) 
				{
					if (nameList[i].equals(((ContactInfo) allContacts
							.get(j)).getSortKey())) 
					{
						ContactInfo data = new ContactInfo(
								((ContactInfo) allContacts.get(j))
										.getName(),
								((ContactInfo) allContacts.get(j))
										.getSortKey());
						data
								.setPhone(((ContactInfo) allContacts.get(j))
										.getPhone());
						boolean result = true;
						for (int k = 0; k < displayList
								.size(); k++) {
							if (data.getPhone().equals(
									((ContactInfo) displayList
											.get(k)).getPhone())) {
								result = false;
								break;
							}
						}
						if (result) {
							displayList.add(data);
						}
					}
				}
			} else {
				displayList.add(new ContactInfo(nameList[i]));
			}
		}
	}

	/**
	 * Also stores each contact's sort key, which addIndexEntries later matches on. The result
	 * holds one entry per distinct first pinyin letter plus one sort key per contact, sorted
	 * case-insensitively; for example, three contacts whose pinyin starts with L, L and Z give 2
	 * letters plus 3 keys, which is 5 strings.
	 */
	private static String[] buildIndexedNames(List pContacts) 
	{
		System.out.println();
		TreeSet indexLetters = new TreeSet();
		for (Iterator i = pContacts.iterator(); i.hasNext();) 
		{
			ContactInfo contact = (ContactInfo) i.next();
			// The TreeSet keeps each first letter once and in order.
			indexLetters.add(PinyinHelper.getPinyin(contact.getName()).substring(0,
					1));
		}

		// Letters fill the front slots and sort keys are copied in after them at offset
		// indexLetters.size(), before the final sort interleaves the two.
		String[] result = new String[pContacts.size()
				+ indexLetters.size()];
		int cursor = 0;
		for (Iterator i = indexLetters.iterator(); i.hasNext();) 
		{
			result[cursor++] = (String) i.next();
		}

		String[] sortKeys = new String[pContacts.size()];
		for (int i = 0; i < pContacts.size(); i++) {
			((ContactInfo) pContacts.get(i))
					.setSortKey(PinyinHelper.getSortKey(((ContactInfo) pContacts
							.get(i)).getName().toString()));
			sortKeys[i] = PinyinHelper.getSortKey(((ContactInfo) pContacts
					.get(i)).getName().toString());
		}

		System.arraycopy(sortKeys, 0, result, indexLetters.size(),
				sortKeys.length);
		Arrays.sort(result, String.CASE_INSENSITIVE_ORDER);

		return result;
	}

	private void loadContacts() 
	{
		Cursor phoneCursor = context.getContentResolver().query(Phone.CONTENT_URI,
				contactProjection, 
				null,null,null);
		
		// Rows with an empty number are skipped before normalising; addPhone decides whether the
		// rest are kept.
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				String phoneNumber = phoneCursor.getString(1);
				if (TextUtils.isEmpty(phoneNumber)) {
					continue;
				}
				String phoneName = phoneCursor.getString(0);
				addPhone(phoneName, phoneNumber);
			}
			phoneCursor.close();
		}
	}

	private void loadSimContacts() {
		Cursor phoneCursor = context.getContentResolver().query(Uri.parse("content://icc/adn"),
				                                                             contactProjection,
				                                                             null,       // Which rows to return (all rows)
				                                                             null,       // Selection arguments (none)
				                                                             null);     // Ordering
		// Same reading and filtering as loadContacts, applied to SIM entries after the device
		// ones.
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				String phoneNumber = phoneCursor.getString(1);
				if (TextUtils.isEmpty(phoneNumber)) {
					continue;
				}
				String phoneName = phoneCursor.getString(0);
				addPhone(phoneName, phoneNumber);
			}
			phoneCursor.close();
		}
	}
	
	int matchCount = 0;
    /**
     * Names are trimmed, which removes the space addPhone appended, and "-" and "+86" are stripped
     * from phones again; the two arrays are parallel by index. With nothing selected, a dialog
     * asks the user to pick someone and the screen stays open.
     */
    public final void confirmSelection() { 
       if (selectedContacts.size() != 0) { 
         String[] nameList = new String[selectedContacts.size()]; 
         String[] phoneList = new String[selectedContacts.size()]; 
         for (int i = 0; i < selectedContacts.size(); i++) { 
           ContactInfo data = (ContactInfo) selectedContacts  
                     .get(i); 
           nameList[i] = data.getName().trim(); 
           phoneList[i] = data.getPhone().replace("-", ""); 
           phoneList[i] = phoneList[i].replace("+86", ""); 
         } 
 
         Bundle bundle = new Bundle(); 
         bundle.putStringArray("name", nameList); 
         bundle.putStringArray("phone", phoneList); 
         Intent returnIntent = new Intent(); 
         returnIntent.putExtras(bundle); 
         // The caller reads the "name" and "phone" arrays from the returned intent's extras.
         setResult(resultCode, returnIntent); 
         MainActivity.this.finish(); 
       } else { 
         CommonUtils.showMessageDialog(context, "请选择小伙伴");
       } 
    } 
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tongxunlunlist);
		
		extras = getIntent().getExtras();
		// Requires intent extras; the array is handed to ContactListAdapter unchanged.
		preselected = extras.getStringArray("array");
		indexLayout = (LinearLayout) findViewById(R.id.layout);
		indexLayout.setBackgroundColor(Color.parseColor("#606060"));
		contactList = (ListView) findViewById(R.id.listView);
		hintView = (TextView) findViewById(R.id.tv);
		hintView.setVisibility(View.GONE);
		allContacts = new ArrayList();
		
		// Device contacts load first, so for a number present in both sources the device name is
		// kept.
		loadContacts();
		loadSimContacts();
		
		String[] allNames = MainActivity.buildIndexedNames(allContacts);
		addIndexEntries(allNames);
		System.out.println("allNames.length=>>>>>>>>>>>" + allNames.length);
		letterIndex = new HashMap();
		// If several entries match one letter, later positions overwrite earlier ones, so the last
		// match wins.
		for (int i = 0; i < letters.length; i++) {
			for (int j = 0; j < displayList.size(); j++) {
				if (((ContactInfo) displayList.get(j)).getName()
						.equals(letters[i])) {
					letterIndex.put(letters[i], j);
				}
			}
		}
		adapter = new ContactListAdapter(this, displayList, preselected);
		contactList.setAdapter(adapter);
		final Button mButton = (Button) findViewById(R.id.add);
		mButton.setOnClickListener(new ConfirmSelectionClickListener(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Builds the sidebar only once, on the first focus change of either kind, because the
		// layout's measured height is zero until it has been laid out.
		if (!indexAdded)
		{
			// Integer division over the 27 letters: a 540-pixel layout gives 20 pixels per letter,
			// and any remainder is left unused.
			indexItemHeight = indexLayout.getMeasuredHeight() / letters.length;
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, indexItemHeight);
			for (int i = 0; i < letters.length; i++) 
			{
				TextView tv = new TextView(this);

				tv.setLayoutParams(llp);
				tv.setText(letters[i]);
				tv.setPadding(10, 0, 10, 0);

				indexLayout.addView(tv);
				// A new listener of the same kind is set on the whole layout on each pass, and the
				// last one set is the one kept.
				indexLayout.setOnTouchListener(new IndexSidebarTouchListener(this));

			}
			indexAdded = true;
		}
	}

}
