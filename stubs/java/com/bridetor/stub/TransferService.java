/*
 * Stand-in for the bank's same-bank transfer services and the transfer query:
 * - BalanceQuery (queryType "0" same-bank / "2" other-bank): the customer's saved payees of that
 *   kind (seed rows "payee"), payees[] {pyeAcctNb, pyeNm, pyeOthNm, pyeAcctSvcrNm}.
 * - Transfer, step 1 (payAccount, rcvAccount, rcvName, currency, amount, memo, transferType,
 *   sequence): checks the pay account (own, status 正常), the amount, the payee account (an
 *   account of this bank, not the pay account) and its holder's name, and amount plus fee against
 *   the balance. The fee comes from the seed rows "transferfee". Keeps the transfer under a new
 *   seqNb, texts the SMS code and replies seqNb and fee.
 * - InnerTransfer, step 2 (seqNb, smsCode, password as SHA-1, mobile): one try per seqNb; checks
 *   the trade password, the SMS code and the balance again, moves the money and records the
 *   transfer (rows "transfer", flowNo = seqNb). A payee account named in a "slowpayee" seed row
 *   answers too late: the money moves but the reply is "800005" (outcome unknown) and the transfer
 *   stays statusCode "10" (verifiable) until checked.
 * - TransferList (accNb, turnPageBgnPos, turnPageShowQnt): the transfers paid from one of the
 *   customer's accounts, newest first, paged, with total and items[].
 * - MBS0000370 (flowNo): the outcome of one of the customer's transfers, params.status and
 *   params.statusCode; a "10" transfer is settled from the store (its money has moved): "20" 成功.
 */
package com.bridetor.stub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TransferService {

	private TransferService() {
	}

	/** step 1 of a transfer, kept in the session under its seqNb */
	private record Pending(Account pay, Account rcv, BigDecimal amount, BigDecimal fee, String memo) {
	}

	static final String[] ITEM_KEYS = { "time", "payeeAccount", "payeeName", "amount", "type", "status",
			"statusCode", "fee", "flag", "openBranch", "memo", "flowNo" };

	static void register(BankServer server) {
		Store store = server.store();
		server.on("BalanceQuery", true, (s, p) -> payees(store, s, p.getOrDefault("queryType", "")));
		server.on("Transfer", true, (s, p) -> transfer(server, s, p));
		server.on("InnerTransfer", true, (s, p) -> confirm(server, s, p));
		server.on("TransferList", true, (s, p) -> list(store, s, p));
		server.on("MBS0000370", true, (s, p) -> outcome(store, s, p.get("flowNo")));
	}

	static Reply payees(Store store, Session s, String kind) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> r : store.rows("payee", "owner", s.customer.mobile)) {
			if (!kind.equals(r.get("kind")))
				continue;
			Map<String, String> row = new LinkedHashMap<>();
			for (String k : new String[] { "pyeAcctNb", "pyeNm", "pyeOthNm", "pyeAcctSvcrNm" })
				row.put(k, r.getOrDefault(k, ""));
			list.add(row);
		}
		return Reply.ok("查询成功").with("payees", list);
	}

	/** the fee of the first "transferfee" row (seed order) whose upTo is empty or not below amount */
	static BigDecimal fee(Store store, BigDecimal amount) {
		for (Map<String, String> r : store.rows("transferfee")) {
			String upTo = r.getOrDefault("upTo", "");
			if (upTo.isEmpty() || amount.compareTo(new BigDecimal(upTo)) <= 0)
				return new BigDecimal(r.get("fee")).setScale(2);
		}
		return BigDecimal.ZERO.setScale(2);
	}

	static Reply transfer(BankServer server, Session s, Map<String, String> p) {
		Store store = server.store();
		Account pay = AccountService.own(store, s, p.get("payAccount"));
		if (pay == null)
			return Reply.fail("400001", "付款账户不存在");
		if (!"正常".equals(pay.status))
			return Reply.fail("400007", "付款账户状态异常");
		BigDecimal amount;
		try {
			amount = new BigDecimal(p.getOrDefault("amount", ""));
		} catch (NumberFormatException e) {
			amount = null;
		}
		if (amount == null || amount.signum() <= 0 || amount.scale() > 2)
			return Reply.fail("400002", "转账金额不正确");
		Account rcv = store.account(p.get("rcvAccount"));
		if (rcv == null)
			return Reply.fail("400003", "收款账户不存在");
		if (rcv == pay)
			return Reply.fail("400004", "收款账户不能与付款账户相同");
		if (!store.customerByMobile(rcv.owner).name.equals(p.getOrDefault("rcvName", "").trim()))
			return Reply.fail("400005", "收款人户名与收款账户不符");
		BigDecimal fee = fee(store, amount);
		if (amount.add(fee).compareTo(pay.balance) > 0)
			return Reply.fail("400006", "可用余额不足");
		String seqNb = store.nextSeqNb();
		s.pending.put(seqNb, new Pending(pay, rcv, amount.setScale(2), fee, p.getOrDefault("memo", "")));
		server.sms().issueSms(s, seqNb);
		return Reply.ok("短信验证码已发送").with("seqNb", seqNb).with("fee", fee.toPlainString());
	}

	static Reply confirm(BankServer server, Session s, Map<String, String> p) {
		Store store = server.store();
		String seqNb = p.getOrDefault("seqNb", "");
		if (!(s.pending.get(seqNb) instanceof Pending t))
			return Reply.fail("400010", "交易流水号无效或已使用");
		s.pending.remove(seqNb);
		if (!s.customer.tradePwdMatches(p.get("password")))
			return Reply.fail("400011", "交易密码错误");
		if (!server.sms().checkSms(s, seqNb, p.get("smsCode")))
			return Reply.fail("400012", "短信验证码错误");
		if (t.amount().add(t.fee()).compareTo(t.pay().balance) > 0)
			return Reply.fail("400006", "可用余额不足");
		t.pay().balance = t.pay().balance.subtract(t.amount()).subtract(t.fee());
		t.rcv().balance = t.rcv().balance.add(t.amount());
		boolean slow = !store.rows("slowpayee", "acct", t.rcv().acct).isEmpty();
		Map<String, String> r = new LinkedHashMap<>();
		r.put("owner", s.customer.mobile);
		r.put("payAccount", t.pay().acct);
		r.put("time", Store.now());
		r.put("payeeAccount", t.rcv().acct);
		r.put("payeeName", store.customerByMobile(t.rcv().owner).name);
		r.put("amount", t.amount().toPlainString());
		r.put("type", "行内转账");
		r.put("status", slow ? "处理中" : "成功");
		r.put("statusCode", slow ? "10" : "20");
		r.put("fee", t.fee().toPlainString());
		r.put("flag", "1");
		r.put("openBranch", t.rcv().branch);
		r.put("memo", t.memo());
		r.put("flowNo", seqNb);
		store.rows("transfer").add(r);
		if (slow)
			return Reply.fail("800005", "交易超时，转账结果未知");
		return Reply.ok("转账成功");
	}

	static Reply list(Store store, Session s, Map<String, String> p) {
		Account a = AccountService.own(store, s, p.get("accNb"));
		if (a == null)
			return Reply.fail("300001", "账户不存在");
		List<Map<String, String>> all = store.rows("transfer", "payAccount", a.acct);
		// newest first; of two at the same second, the one recorded later
		Collections.reverse(all);
		all.sort(Comparator.comparing((Map<String, String> r) -> r.get("time")).reversed());
		Reply page = LoanService.page(all, p, ITEM_KEYS);
		return Reply.ok("查询成功").with("total", String.valueOf(all.size())).with("items", page.get("records"));
	}

	static Reply outcome(Store store, Session s, String flowNo) {
		for (Map<String, String> r : store.rows("transfer", "flowNo", flowNo)) {
			if (!r.get("owner").equals(s.customer.mobile))
				continue;
			if ("10".equals(r.get("statusCode"))) {
				r.put("status", "成功");
				r.put("statusCode", "20");
			}
			return Reply.ok("查询成功").with("params", Map.of("status", r.get("status"), "statusCode", r.get("statusCode")));
		}
		return Reply.fail("400020", "无此转账交易");
	}
}
