/*
 * Stand-in for the phone's contacts (Robolectric has none): a ContentProvider answering the two
 * queries the AA collection's contact picker makes, the address book's phone numbers
 * (content://com.android.contacts/data/phones: the projection asked for, of display_name, data1,
 * photo_id, contact_id) and the SIM card (content://icc/adn: name, number, emails, _id whatever
 * is asked, as a real SIM provider does), with rows from stubs/contacts-seed.txt. A run registers
 * it with register() before the picker opens.
 */
package com.bridetor.stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.Robolectric;

public class ContactsProvider extends ContentProvider {

	public static Path seed = Path.of("stubs/contacts-seed.txt");

	private static final String[] PHONE_COLUMNS = { "display_name", "data1", "photo_id", "contact_id" };
	private static final String[] SIM_COLUMNS = { "name", "number", "emails", "_id" };

	/** answers both authorities in the running Robolectric application */
	public static void register() {
		Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
		Robolectric.setupContentProvider(ContactsProvider.class, "icc");
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		boolean sim = "icc".equals(uri.getAuthority());
		if (!(sim ? "/adn" : "/data/phones").equals(uri.getPath()))
			return null;
		String[] columns = sim ? SIM_COLUMNS : projection != null ? projection : PHONE_COLUMNS;
		MatrixCursor c = new MatrixCursor(columns);
		int id = 0;
		try {
			for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
				String[] f = line.split("\\|");
				if (line.startsWith("#") || f.length != 3 || !f[0].equals(sim ? "sim" : "phone"))
					continue;
				id++;
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals("display_name") || columns[i].equals("name"))
						row[i] = f[1];
					else if (columns[i].equals("data1") || columns[i].equals("number"))
						row[i] = f[2];
					else if (columns[i].equals("contact_id") || columns[i].equals("_id"))
						row[i] = id;
				}
				c.addRow(row);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return c;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("read only");
	}
}
