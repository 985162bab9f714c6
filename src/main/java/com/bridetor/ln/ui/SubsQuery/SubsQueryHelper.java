/*
 * Singleton that turns one share-account record into an array of values for display.
 */
package com.bridetor.ln.ui.SubsQuery;

import java.util.Hashtable;

/**
 * 股金账户记录转成显示行：账号、股金金额、状态
 */
public final class SubsQueryHelper {
	private static final SubsQueryHelper instance = new SubsQueryHelper();
	static final String[] labels = { "股金账号：", "股金金额：", "账户状态：" };
	private static final String[] keys = { "acct", "stockAmt", "acctStat" };

	public static SubsQueryHelper getInstance() {
		return instance;
	}

	public String[] toRow(Hashtable record) {
		String[] row = new String[keys.length];
		// Values follow the order of keys, which matches labels by index; a missing key gives
		// null.
		for (int i = 0; i < keys.length; i++)
			row[i] = (String) record.get(keys[i]);
		return row;
	}
}
