/*
 * Stand-in for the bank's loan-account list (MBS5000210: the customer's loans, loanAcct and
 * loanTypNm) and share-capital query (MBS5000310: payPwd checked against the trade password; the
 * customer's share-capital accounts acct, stockAmt, acctStat, paged by turnPageBgnPos /
 * turnPageShowQnt, with params.turnPageTotalQnt).
 */
package com.bridetor.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoanService {

	private LoanService() {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("MBS5000210", true, (s, p) -> loanAccounts(store, s));
		server.on("MBS5000310", true, (s, p) -> shareAccounts(store, s, p));
	}

	static Reply loanAccounts(Store store, Session s) {
		List<Map<String, String>> records = new ArrayList<>();
		for (Map<String, String> loan : store.rows("loan", "owner", s.customer.mobile)) {
			Map<String, String> r = new LinkedHashMap<>();
			r.put("loanAcct", loan.get("loanAcct"));
			r.put("loanTypNm", loan.get("loanTypNm"));
			records.add(r);
		}
		return Reply.ok("查询成功").with("records", records);
	}

	static Reply shareAccounts(Store store, Session s, Map<String, String> p) {
		if (!s.customer.tradePwdMatches(p.getOrDefault("payPwd", "")))
			return Reply.fail("200001", "支付密码错误");
		List<Map<String, String>> all = store.rows("share", "owner", s.customer.mobile);
		return page(all, p, new String[] { "acct", "stockAmt", "acctStat" });
	}

	/** the rows from turnPageBgnPos (1-based), at most turnPageShowQnt of them, with the total */
	static Reply page(List<Map<String, String>> all, Map<String, String> p, String[] keys) {
		int from = Integer.parseInt(p.getOrDefault("turnPageBgnPos", "1")) - 1;
		int count = Integer.parseInt(p.getOrDefault("turnPageShowQnt", "10"));
		List<Map<String, String>> records = new ArrayList<>();
		for (int i = Math.max(from, 0); i < all.size() && records.size() < count; i++) {
			Map<String, String> r = new LinkedHashMap<>();
			for (String k : keys)
				r.put(k, all.get(i).get(k));
			records.add(r);
		}
		return Reply.ok("查询成功").with("records", records)
				.with("params", Map.of("turnPageTotalQnt", String.valueOf(all.size())));
	}
}
