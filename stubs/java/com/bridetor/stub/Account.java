/*
 * Stand-in for an account record of the bank. Field names on the wire are the ones the app's
 * account lists read (acct, acctTyp, acctTypNm, acctStat, openBrchNm); any further seed fields
 * (openDt, currencyTyp, saveCls, savePeriod, ...) are kept in extra and sent as they are.
 * Seed line: account|acct=..|owner=<customer mobile>|acctTyp=..|acctTypNm=..|acctStat=..|
 *   openBrchNm=..|bal=0.00|...
 */
package com.bridetor.stub;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

public class Account {

	public final String acct;
	public final String owner;
	public String type, typeName, status, branch;
	public BigDecimal balance;
	public final Map<String, String> extra = new LinkedHashMap<>();

	Account(Map<String, String> f) {
		Map<String, String> rest = new LinkedHashMap<>(f);
		acct = Store.need(rest, "acct");
		owner = Store.need(rest, "owner");
		type = Store.need(rest, "acctTyp");
		typeName = Store.need(rest, "acctTypNm");
		status = Store.need(rest, "acctStat");
		branch = Store.need(rest, "openBrchNm");
		balance = new BigDecimal(Store.need(rest, "bal")).setScale(2);
		for (String k : new String[] { "acct", "owner", "acctTyp", "acctTypNm", "acctStat", "openBrchNm", "bal" })
			rest.remove(k);
		extra.putAll(rest);
	}

	/** balance as the bank writes amounts: two decimals, no grouping */
	public String bal() {
		return balance.setScale(2).toPlainString();
	}

	/** the account as a reply row */
	public Map<String, Object> toRow() {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("acct", acct);
		r.put("acctTyp", type);
		r.put("acctTypNm", typeName);
		r.put("acctStat", status);
		r.put("openBrchNm", branch);
		r.put("bal", bal());
		r.putAll(extra);
		return r;
	}
}
