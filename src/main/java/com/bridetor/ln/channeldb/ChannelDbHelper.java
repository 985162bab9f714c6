/*
 * Opens or creates the SQLite file channel.db at schema version 1. The create and upgrade hooks do
 * nothing, and openDataBase only forces the file to open.
 */
package com.bridetor.ln.channeldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 渠道 1 的本地数据库
 */
public class ChannelDbHelper extends SQLiteOpenHelper {

	public ChannelDbHelper(Context context) {
		super(context, "channel.db", null, 1);
	}

	public void openDataBase() {
		getWritableDatabase();
	}

	public void onCreate(SQLiteDatabase db) {
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
