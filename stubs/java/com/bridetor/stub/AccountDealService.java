/*
 * Stand-in for the bank's account services behind 账户查询 and 收款人管理:
 * - AccountDeal (balAcct, dealStDate, dealEndDate yyyyMMdd, turnPageBgnPos, turnPageShowQnt): the
 *   postings of one of the customer's accounts between the two dates (both included), oldest
 *   first, a page of them as deals[] {transChnl, debitAmt, creditAmt, bal, memo, remark,
 *   loanCreditFlg, tranDt, oppoAcct, oppoAcctNm} with total (all postings in the range).
 *   Postings are the account's "deal" rows (seeded: salary, cash, bills; added by Store.post for
 *   bookings, card loans, repayments, AA and movie payments) and the transfers in the
 *   "transfer" rows, those made in the app included, paid and received.
 * - AccountDealList: the same query for "load more", rows as items[] {date, type, amount, balance,
 *   summary, account, memo}, with total.
 * - ChildAccount (balAcct): the sub-accounts (下挂子账户) of one of the customer's accounts, as
 *   records[] {sonAccountNumber, acctKind, openDt, dueDt, bal, avlBal, acctRate, acctStt}.
 * - Gather (gatherNum): deletes the customer's saved payee with that account number.
 */
package com.bridetor.stub;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountDealService {

	private AccountDealService() {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("AccountDeal", true, (s, p) -> deals(store, s, p, false));
		server.on("AccountDealList", true, (s, p) -> deals(store, s, p, true));
		server.on("ChildAccount", true, (s, p) -> children(store, s, p.get("balAcct")));
		server.on("Gather", true, (s, p) -> deletePayee(store, s, p.getOrDefault("gatherNum", "")));
	}

	/** a posting: money in (credit) or out of the account at time (yyyyMMddHHmmss) */
	static Map<String, String> posting(String time, boolean credit, String amount, String transChnl, String remark,
			String memo, String oppoAcct, String oppoAcctNm) {
		Map<String, String> r = new LinkedHashMap<>();
		r.put("time", time);
		r.put("tranDt", time.substring(0, 8));
		r.put("loanCreditFlg", credit ? "贷" : "借");
		r.put("debitAmt", credit ? "" : amount);
		r.put("creditAmt", credit ? amount : "");
		r.put("transChnl", transChnl);
		r.put("remark", remark);
		r.put("memo", memo == null ? "" : memo);
		r.put("oppoAcct", oppoAcct == null ? "" : oppoAcct);
		r.put("oppoAcctNm", oppoAcctNm == null ? "" : oppoAcctNm);
		return r;
	}

	/**
	 * all postings of account a, oldest first: its "deal" rows and both sides of the "transfer" rows
	 * (the fee as a posting of its own). The balance after each is worked back from today's balance.
	 */
	static List<Map<String, String>> postings(Store store, Account a) {
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> d : store.rows("deal", "acct", a.acct))
			l.add(posting(d.get("time"), "贷".equals(d.get("loanCreditFlg")), d.get("amount"), d.get("transChnl"),
					d.get("remark"), d.get("memo"), d.get("oppoAcct"), d.get("oppoAcctNm")));
		for (Map<String, String> t : store.rows("transfer")) {
			if (a.acct.equals(t.get("payAccount"))) {
				l.add(posting(t.get("time"), false, t.get("amount"), "手机银行", t.get("type"), t.get("memo"),
						t.get("payeeAccount"), t.get("payeeName")));
				if (new BigDecimal(t.get("fee")).signum() > 0)
					l.add(posting(t.get("time"), false, t.get("fee"), "手机银行", "转账手续费", "", "", ""));
			}
			if (a.acct.equals(t.get("payeeAccount")))
				l.add(posting(t.get("time"), true, t.get("amount"), "手机银行", t.get("type"), t.get("memo"),
						t.get("payAccount"), store.customerByMobile(t.get("owner")).name));
		}
		l.sort(Comparator.comparing(d -> d.get("time"))); // stable: the same second keeps this order
		BigDecimal bal = a.balance;
		for (int i = l.size() - 1; i >= 0; i--) {
			Map<String, String> d = l.get(i);
			d.put("bal", bal.setScale(2).toPlainString());
			bal = d.get("debitAmt").isEmpty() ? bal.subtract(new BigDecimal(d.get("creditAmt")))
					: bal.add(new BigDecimal(d.get("debitAmt")));
		}
		return l;
	}

	static LocalDate day(String v) {
		try {
			return LocalDate.parse(v == null ? "" : v, Store.DAY);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	static Reply deals(Store store, Session s, Map<String, String> p, boolean items) {
		Account a = AccountService.own(store, s, p.get("balAcct"));
		if (a == null)
			return Reply.fail("300001", "账户不存在");
		LocalDate from = day(p.get("dealStDate")), to = day(p.get("dealEndDate"));
		if (from == null || to == null)
			return Reply.fail("300002", "日期格式有误，应为yyyyMMdd");
		if (from.isAfter(to))
			return Reply.fail("300003", "起始日期不能晚于终止日期");
		List<Map<String, String>> all = new ArrayList<>();
		for (Map<String, String> d : postings(store, a)) {
			LocalDate on = day(d.get("tranDt"));
			if (!on.isBefore(from) && !on.isAfter(to))
				all.add(d);
		}
		// the page: from turnPageBgnPos (1-based), at most turnPageShowQnt rows
		int first = Math.min(Math.max(Integer.parseInt(p.getOrDefault("turnPageBgnPos", "1")) - 1, 0), all.size());
		int count = Integer.parseInt(p.getOrDefault("turnPageShowQnt", "10"));
		List<Map<String, String>> rows = all.subList(first, Math.min(first + count, all.size()));
		Reply r = Reply.ok("查询成功").with("total", String.valueOf(all.size()));
		if (!items)
			return r.with("deals", rows);
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> d : rows) {
			Map<String, String> i = new LinkedHashMap<>();
			i.put("date", d.get("tranDt"));
			i.put("type", d.get("loanCreditFlg"));
			i.put("amount", d.get("debitAmt").isEmpty() ? d.get("creditAmt") : d.get("debitAmt"));
			i.put("balance", d.get("bal"));
			i.put("summary", d.get("remark"));
			i.put("account", d.get("oppoAcctNm").isEmpty() ? d.get("oppoAcct") : d.get("oppoAcct") + " " + d.get("oppoAcctNm"));
			i.put("memo", d.get("memo"));
			list.add(i);
		}
		return r.with("items", list);
	}

	static Reply children(Store store, Session s, String balAcct) {
		if (AccountService.own(store, s, balAcct) == null)
			return Reply.fail("300001", "账户不存在");
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> c : store.rows("child", "balAcct", balAcct)) {
			Map<String, String> r = new LinkedHashMap<>(c);
			r.remove("balAcct");
			list.add(r);
		}
		return Reply.ok("查询成功").with("records", list);
	}

	static Reply deletePayee(Store store, Session s, String gatherNum) {
		if (gatherNum.isEmpty())
			return Reply.fail("400001", "请选择收款人");
		for (Map<String, String> r : store.rows("payee", "owner", s.customer.mobile))
			if (gatherNum.equals(r.get("pyeAcctNb"))) {
				store.rows("payee").remove(r);
				return Reply.ok("删除收款人成功");
			}
		return Reply.fail("400002", "收款人不存在");
	}
}
