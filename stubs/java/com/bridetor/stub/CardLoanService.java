/*
 * Stand-in for the bank's 大海卡 card-loan services. The app sends most of them with serviceType ""
 * and the server tells them apart by their parameters:
 * - seqNb, payPwd, checkCode: step 2 of a loan or a repayment (whichever step 1 issued the seqNb);
 *   the trade password and the SMS code are checked.
 *   Loan: creates the loan, lowers the card's available credit and pays the amount into the card;
 *   params loanAcct, loanAmt, use_Lmt (used credit), loanProvDt, intrstRate, intrstType.
 *   Repayment: takes the money from the repayment account, lowers the loan's unsettled interest,
 *   overdue interest or balance and records the repayment; params acct, repayCardAcctNb,
 *   repayIntrst (interest repaid), repayAmt (principal repaid), totAmt.
 * - serialNo (with acct, repayAmt / repayIntrst / repaynoIntrst, repayCardAcctNb, repayType):
 *   repayment step 1. Unsettled interest (repayType 3) comes first, then overdue interest (2), then
 *   principal (1), each up to what is owed; the repayment account must hold the amount. Params acct,
 *   repayCardAcctNb, repaynoIntrst, repayIntrst, repayAmt, totAmt, seqNb; an SMS code is sent.
 * - loanAmt (with accNb, intrstType): loan step 1, the amount up to the available credit; params
 *   seqNb; an SMS code is sent.
 * - turnPageBgnPos (with accNb, or loanAcct on later pages): the card's loans, paged: serialNo,
 *   loanAcct, loanBal, loanAmt, loanProvDt, oweIntrst, noIntrst, intrstType.
 * - accNb alone: the card's credit line: creditLimit, avlCreditLimit, crStartDate, creditDueDate,
 *   intrstType, intrstRate.
 * Named ones: MBS5000230 (the card's loans issued between bgnDt and endDt, yyyyMMdd) and MBS5000250
 * (the repayments of the card's loans made between them), paged like the loan list.
 * Rows: credit, loan (accNb = the card it was drawn on) and repayment (stubs/bank-seed.txt).
 */
package com.bridetor.stub;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CardLoanService {

	private CardLoanService() {
	}

	/** step-1 data kept in the session until step 2 */
	private record Pending(String kind, Map<String, String> params) {
	}

	static void register(BankServer server) {
		Store store = server.store();
		server.on("", true, (s, p) -> unnamed(server, store, s, p));
		server.on("MBS5000230", true, (s, p) -> loanDetails(store, s, p));
		server.on("MBS5000250", true, (s, p) -> repayDetails(store, s, p));
	}

	static Reply unnamed(BankServer server, Store store, Session s, Map<String, String> p) {
		if (p.containsKey("seqNb"))
			return confirm(server, store, s, p);
		if (p.containsKey("serialNo"))
			return repay(server, store, s, p);
		if (p.containsKey("loanAmt"))
			return borrow(server, store, s, p);
		if (p.containsKey("turnPageBgnPos"))
			return loans(store, s, p);
		if (p.containsKey("accNb"))
			return credit(store, s, p.get("accNb"));
		return Reply.fail("999002", "请求参数错误");
	}

	static BigDecimal amount(String v) {
		try {
			return v == null || v.isEmpty() ? BigDecimal.ZERO.setScale(2) : new BigDecimal(v).setScale(2);
		} catch (NumberFormatException | ArithmeticException e) {
			return null;
		}
	}

	static String plain(BigDecimal v) {
		return v.setScale(2).toPlainString();
	}

	/** the credit line of one of the customer's cards, or null */
	static Map<String, String> creditOf(Store store, Session s, String acct) {
		for (Map<String, String> c : store.rows("credit", "accNb", acct))
			if (s.customer.mobile.equals(c.get("owner")))
				return c;
		return null;
	}

	/** the customer's loans drawn on the card, in seed order */
	static List<Map<String, String>> loansOf(Store store, Session s, String acct) {
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> loan : store.rows("loan", "accNb", acct))
			if (s.customer.mobile.equals(loan.get("owner")))
				l.add(loan);
		return l;
	}

	static Reply credit(Store store, Session s, String acct) {
		if (AccountService.own(store, s, acct) == null)
			return Reply.fail("300001", "账户不存在");
		Map<String, String> c = creditOf(store, s, acct);
		if (c == null)
			return Reply.fail("500001", "该账户没有授信额度");
		Map<String, String> params = new LinkedHashMap<>();
		for (String k : new String[] { "creditLimit", "avlCreditLimit", "crStartDate", "creditDueDate", "intrstType",
				"intrstRate" })
			params.put(k, c.get(k));
		return Reply.ok("查询成功").with("params", params);
	}

	static Reply loans(Store store, Session s, Map<String, String> p) {
		String acct = p.containsKey("accNb") ? p.get("accNb") : p.get("loanAcct");
		if (AccountService.own(store, s, acct) == null)
			return Reply.fail("300001", "账户不存在");
		return LoanService.page(loansOf(store, s, acct), p, new String[] { "serialNo", "loanAcct", "loanBal", "loanAmt",
				"loanProvDt", "oweIntrst", "noIntrst", "intrstType" });
	}

	static boolean between(String day, Map<String, String> p) {
		String from = p.getOrDefault("bgnDt", ""), to = p.getOrDefault("endDt", "");
		return day != null && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
	}

	static Reply loanDetails(Store store, Session s, Map<String, String> p) {
		String acct = p.containsKey("accNb") ? p.get("accNb") : p.get("loanAcct");
		if (AccountService.own(store, s, acct) == null)
			return Reply.fail("300001", "账户不存在");
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> loan : loansOf(store, s, acct))
			if (between(loan.get("loanProvDt"), p))
				found.add(loan);
		return LoanService.page(found, p, new String[] { "serialNo", "loanAcct", "loanBal", "loanAmt", "loanProvDt",
				"oweIntrst", "dueDt", "intrstType", "intrstRate", "repayStat" });
	}

	static Reply repayDetails(Store store, Session s, Map<String, String> p) {
		String acct = p.containsKey("accNb") ? p.get("accNb") : p.get("loanAcct");
		if (AccountService.own(store, s, acct) == null)
			return Reply.fail("300001", "账户不存在");
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> r : store.rows("repayment", "accNb", acct))
			if (s.customer.mobile.equals(r.get("owner")) && between(r.get("repayDate"), p))
				found.add(r);
		return LoanService.page(found, p, new String[] { "loanSeq", "loanBal", "repayAmt", "payCapAmt", "repayIntrst",
				"repayDate", "repayMode" });
	}

	// ---- borrowing

	static Reply borrow(BankServer server, Store store, Session s, Map<String, String> p) {
		String acct = p.get("accNb");
		Account card = AccountService.own(store, s, acct);
		if (card == null)
			return Reply.fail("300001", "账户不存在");
		Map<String, String> c = creditOf(store, s, acct);
		if (c == null)
			return Reply.fail("500001", "该账户没有授信额度");
		BigDecimal amt = amount(p.get("loanAmt"));
		if (amt == null || amt.signum() <= 0)
			return Reply.fail("500002", "贷款金额有误");
		if (amt.compareTo(new BigDecimal(c.get("avlCreditLimit"))) > 0)
			return Reply.fail("500003", "贷款金额超过可用授信额度");
		if (!"正常".equals(card.status))
			return Reply.fail("500004", "账户状态异常，不能贷款");
		String seqNb = store.nextSeqNb();
		Map<String, String> kept = new LinkedHashMap<>();
		kept.put("accNb", acct);
		kept.put("loanAmt", plain(amt));
		s.pending.put(seqNb, new Pending("loan", kept));
		server.sms().issueSms(s, seqNb);
		return Reply.ok("请输入短信验证码").with("params", Map.of("seqNb", seqNb));
	}

	static Reply confirm(BankServer server, Store store, Session s, Map<String, String> p) {
		String seqNb = p.get("seqNb");
		if (!(s.pending.get(seqNb) instanceof Pending pending))
			return Reply.fail("500010", "交易已失效，请重新发起");
		if (!s.customer.tradePwdMatches(p.get("payPwd")))
			return Reply.fail("500011", "交易密码错误");
		if (!server.sms().checkSms(s, seqNb, p.get("checkCode")))
			return Reply.fail("500012", "短信验证码错误");
		s.pending.remove(seqNb);
		return pending.kind().equals("loan") ? lend(store, s, pending.params()) : repaid(store, s, pending.params());
	}

	static Reply lend(Store store, Session s, Map<String, String> k) {
		Map<String, String> c = creditOf(store, s, k.get("accNb"));
		BigDecimal amt = new BigDecimal(k.get("loanAmt"));
		BigDecimal avl = new BigDecimal(c.get("avlCreditLimit"));
		if (amt.compareTo(avl) > 0)
			return Reply.fail("500003", "贷款金额超过可用授信额度");
		c.put("avlCreditLimit", plain(avl.subtract(amt)));
		Account card = store.account(k.get("accNb"));
		List<Map<String, String>> all = store.rows("loan");
		int serial = 0;
		for (Map<String, String> loan : all)
			if (s.customer.mobile.equals(loan.get("owner")))
				serial = Math.max(serial, Integer.parseInt(loan.get("serialNo")));
		String today = LocalDate.now().format(Store.DAY);
		Map<String, String> loan = new LinkedHashMap<>();
		loan.put("owner", s.customer.mobile);
		loan.put("accNb", card.acct);
		loan.put("serialNo", String.valueOf(serial + 1));
		// new loan accounts 70105810xxxxxxxx stay apart from the seeded 70105800xxxxxxxx
		loan.put("loanAcct", "70105810" + store.nextSeqNb().substring(8));
		loan.put("loanTypNm", "大海卡贷款");
		loan.put("loanAmt", plain(amt));
		loan.put("loanBal", plain(amt));
		loan.put("loanProvDt", today);
		loan.put("dueDt", c.get("creditDueDate"));
		loan.put("oweIntrst", "0.00");
		loan.put("noIntrst", "0.00");
		loan.put("intrstType", c.get("intrstType"));
		loan.put("intrstRate", c.get("intrstRate"));
		loan.put("repayStat", "正常");
		all.add(loan);
		store.post(card, Store.now(), true, amt, "大海卡贷款", loan.get("loanAcct"), "", "");
		Map<String, String> params = new LinkedHashMap<>();
		params.put("loanAcct", loan.get("loanAcct"));
		params.put("loanAmt", plain(amt));
		params.put("use_Lmt", plain(new BigDecimal(c.get("creditLimit")).subtract(new BigDecimal(c.get("avlCreditLimit")))));
		params.put("loanProvDt", today);
		params.put("intrstRate", c.get("intrstRate"));
		params.put("intrstType", c.get("intrstType"));
		return Reply.ok("贷款成功").with("params", params);
	}

	// ---- repaying

	/** the customer's loan with this account and serial number, or null */
	static Map<String, String> loan(Store store, Session s, String loanAcct, String serialNo) {
		for (Map<String, String> loan : store.rows("loan", "loanAcct", loanAcct))
			if (s.customer.mobile.equals(loan.get("owner")) && loan.get("serialNo").equals(serialNo))
				return loan;
		return null;
	}

	static Reply repay(BankServer server, Store store, Session s, Map<String, String> p) {
		Map<String, String> loan = loan(store, s, p.get("acct"), p.get("serialNo"));
		if (loan == null)
			return Reply.fail("500020", "贷款不存在");
		Account from = AccountService.own(store, s, p.get("repayCardAcctNb"));
		if (from == null)
			return Reply.fail("500021", "请选择还款账号");
		if (!"正常".equals(from.status))
			return Reply.fail("500022", "还款账户状态异常");
		String type = p.getOrDefault("repayType", "");
		String key = type.equals("1") ? "repayAmt" : type.equals("2") ? "repayIntrst" : type.equals("3") ? "repaynoIntrst" : null;
		BigDecimal amt = key == null ? null : amount(p.get(key));
		if (amt == null || amt.signum() <= 0)
			return Reply.fail("500023", "还款金额有误");
		BigDecimal noIntrst = new BigDecimal(loan.get("noIntrst")), oweIntrst = new BigDecimal(loan.get("oweIntrst"));
		if (type.equals("3")) {
			if (amt.compareTo(noIntrst) > 0)
				return Reply.fail("500024", "还款金额不能大于未结利息");
		} else if (noIntrst.signum() > 0) {
			return Reply.fail("500025", "您有未结利息未还，请先还未结利息");
		} else if (type.equals("2")) {
			if (amt.compareTo(oweIntrst) > 0)
				return Reply.fail("500026", "还款金额不能大于欠息金额");
		} else if (oweIntrst.signum() > 0) {
			return Reply.fail("500027", "您有欠息金额未还，请先还欠息金额");
		} else if (amt.compareTo(new BigDecimal(loan.get("loanBal"))) > 0) {
			return Reply.fail("500028", "还款金额不能大于贷款余额");
		}
		if (amt.compareTo(from.balance) > 0)
			return Reply.fail("500029", "还款账户余额不足");
		String seqNb = store.nextSeqNb();
		Map<String, String> kept = new LinkedHashMap<>();
		kept.put("acct", loan.get("loanAcct"));
		kept.put("serialNo", loan.get("serialNo"));
		kept.put("repayCardAcctNb", from.acct);
		kept.put("repayType", type);
		kept.put("amt", plain(amt));
		s.pending.put(seqNb, new Pending("repay", kept));
		server.sms().issueSms(s, seqNb);
		Map<String, String> params = new LinkedHashMap<>();
		params.put("acct", loan.get("loanAcct"));
		params.put("repayCardAcctNb", from.acct);
		params.put("repaynoIntrst", plain(type.equals("3") ? amt : BigDecimal.ZERO));
		params.put("repayIntrst", plain(type.equals("2") ? amt : BigDecimal.ZERO));
		params.put("repayAmt", plain(type.equals("1") ? amt : BigDecimal.ZERO));
		params.put("totAmt", plain(amt));
		params.put("seqNb", seqNb);
		return Reply.ok("请输入短信验证码").with("params", params);
	}

	static Reply repaid(Store store, Session s, Map<String, String> k) {
		Map<String, String> loan = loan(store, s, k.get("acct"), k.get("serialNo"));
		Account from = store.account(k.get("repayCardAcctNb"));
		BigDecimal amt = new BigDecimal(k.get("amt"));
		String type = k.get("repayType");
		String field = type.equals("1") ? "loanBal" : type.equals("2") ? "oweIntrst" : "noIntrst";
		BigDecimal owed = new BigDecimal(loan.get(field));
		if (amt.compareTo(owed) > 0)
			return Reply.fail("500028", "还款金额超过应还金额");
		if (amt.compareTo(from.balance) > 0)
			return Reply.fail("500029", "还款账户余额不足");
		store.post(from, Store.now(), false, amt, "贷款还款", loan.get("loanAcct"), "", "");
		loan.put(field, plain(owed.subtract(amt)));
		BigDecimal capital = type.equals("1") ? amt : BigDecimal.ZERO;
		BigDecimal interest = type.equals("1") ? BigDecimal.ZERO : amt;
		Map<String, String> r = new LinkedHashMap<>();
		r.put("owner", s.customer.mobile);
		r.put("accNb", loan.get("accNb"));
		r.put("loanSeq", loan.get("serialNo"));
		r.put("loanBal", loan.get("loanBal"));
		r.put("repayAmt", plain(amt));
		r.put("payCapAmt", plain(capital));
		r.put("repayIntrst", plain(interest));
		r.put("repayDate", LocalDate.now().format(Store.DAY));
		r.put("repayMode", "主动还款");
		store.rows("repayment").add(r);
		Map<String, String> params = new LinkedHashMap<>();
		params.put("acct", loan.get("loanAcct"));
		params.put("repayCardAcctNb", from.acct);
		params.put("repayIntrst", plain(interest));
		params.put("repayAmt", plain(capital));
		params.put("totAmt", plain(amt));
		return Reply.ok("还款成功").with("params", params);
	}
}
