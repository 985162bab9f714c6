/*
 * Stand-in for the bank's appointment-withdrawal (预约取款) services; the app gives them no service
 * code, so they are named after their requests:
 * - WithdrawBook (acct, tranAmt): books a cash withdrawal from one of the customer's accounts in
 *   good standing: the amount is a whole multiple of 100 yuan below 2000000 and within the balance,
 *   and is held (taken off the available balance). Records a booking (resid, expr = the day it can
 *   be drawn, the next day; stt 已预约; memo) and replies resid, expr.
 * - WithdrawQuery (acct, payPwd = SHA-1 of the trade password): the account's bookings, records
 *   tranAmt, resid, expr, stt, memo.
 * Rows: booking (owner, resid, acct, tranAmt, expr, stt, memo) in stubs/bank-seed.txt.
 */
package com.bridetor.stub;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppointmentService {

	private AppointmentService() {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("WithdrawBook", true, (s, p) -> book(store, s, p));
		server.on("WithdrawQuery", true, (s, p) -> query(store, s, p));
	}

	static Reply book(Store store, Session s, Map<String, String> p) {
		Account a = AccountService.own(store, s, p.get("acct"));
		if (a == null)
			return Reply.fail("600001", "账户不存在");
		if (!"正常".equals(a.status))
			return Reply.fail("600002", "账户状态异常，不能预约");
		BigDecimal amt = CardLoanService.amount(p.get("tranAmt"));
		if (amt == null || amt.signum() <= 0 || amt.remainder(new BigDecimal(100)).signum() != 0)
			return Reply.fail("600003", "预约金额必须为100的倍数");
		if (amt.compareTo(new BigDecimal(2000000)) >= 0)
			return Reply.fail("600004", "预约金额必须小于2000000元");
		if (amt.compareTo(a.balance) > 0)
			return Reply.fail("600005", "账户可用余额不足");
		Map<String, String> b = new LinkedHashMap<>();
		b.put("owner", s.customer.mobile);
		b.put("resid", "YY" + store.nextSeqNb());
		b.put("acct", a.acct);
		b.put("tranAmt", CardLoanService.plain(amt));
		b.put("expr", LocalDate.now().plusDays(1).format(Store.DAY));
		b.put("stt", "已预约");
		b.put("memo", a.branch + "取款");
		store.rows("booking").add(b);
		store.post(a, Store.now(), false, amt, "预约取款", b.get("resid"), "", "");
		return Reply.ok("预约成功").with("params", Map.of("resid", b.get("resid"), "expr", b.get("expr")));
	}

	static Reply query(Store store, Session s, Map<String, String> p) {
		if (!s.customer.tradePwdMatches(p.get("payPwd")))
			return Reply.fail("600011", "交易密码错误");
		if (AccountService.own(store, s, p.get("acct")) == null)
			return Reply.fail("600001", "账户不存在");
		List<Map<String, String>> records = new ArrayList<>();
		for (Map<String, String> b : store.rows("booking", "acct", p.get("acct"))) {
			Map<String, String> r = new LinkedHashMap<>();
			for (String k : new String[] { "tranAmt", "resid", "expr", "stt", "memo" })
				r.put(k, b.get(k));
			records.add(r);
		}
		return Reply.ok("查询成功").with("records", records);
	}
}
