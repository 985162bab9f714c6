/*
 * Stand-in for the bank's account services: AutoFlag (the customer's accounts: accountNo, typeName,
 * status, branchName, type, the names the app's AccountInfo reads) and AccountQuery (one own
 * account's available balance, availableBal, with its details openBrchNm, bal, saveCls, openDt,
 * currencyTyp, acctSt, savePeriod).
 */
package com.bridetor.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountService {

	private AccountService() {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("AutoFlag", true, (s, p) -> accounts(store, s));
		server.on("AccountQuery", true, (s, p) -> account(store, s, p.get("accountNo")));
	}

	static Reply accounts(Store store, Session s) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Account a : store.accountsOf(s.customer)) {
			Map<String, String> r = new LinkedHashMap<>();
			r.put("accountNo", a.acct);
			r.put("typeName", a.typeName);
			r.put("status", a.status);
			r.put("branchName", a.branch);
			r.put("type", a.type);
			list.add(r);
		}
		return Reply.ok("查询成功").with("accounts", list);
	}

	/** an account of the session's customer, or null */
	static Account own(Store store, Session s, String acct) {
		Account a = store.account(acct);
		return a != null && a.owner.equals(s.customer.mobile) ? a : null;
	}

	static Reply account(Store store, Session s, String acct) {
		Account a = own(store, s, acct);
		if (a == null)
			return Reply.fail("300001", "账户不存在");
		return Reply.ok("查询成功").with("availableBal", a.bal()).with("openBrchNm", a.branch).with("bal", a.bal())
				.with("saveCls", a.extra.getOrDefault("saveCls", "")).with("openDt", a.extra.getOrDefault("openDt", ""))
				.with("currencyTyp", a.extra.getOrDefault("currencyTyp", "")).with("acctSt", a.status)
				.with("savePeriod", a.extra.getOrDefault("savePeriod", ""));
	}
}
