/*
 * Opens or creates the SQLite file local.db at schema version 1. The create and upgrade hooks do
 * nothing, and openDataBase only forces the file to open.
 */
package com.bridetor.ln.localdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 渠道 0 的本地数据库
 */
public class LocalDbHelper extends SQLiteOpenHelper {

	public LocalDbHelper(Context context) {
		super(context, "local.db", null, 1);
	}

	public void openDataBase() {
		getWritableDatabase();
	}

	public void onCreate(SQLiteDatabase db) {
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
