/*
 * Stand-in for the bank's AA collection services ("AA收款"), on the store's "aa" rows (a collection:
 * rcvFlowNo, owner, rcvNm, rcvSubDt, rcvTotalAmt, payAmt, totalMen, memo, rstt) and "aapayer" rows
 * (one payer of it: rcvFlowNo, payNm, payMobile, pstt, paySubTime):
 * - MBS9600080 start a collection (totalMen, totalAmt, memo, aveAmt, totalNm / totalPhone joined
 *   by '|'): a payer row for each person, unpaid; replies params.totalNm / totalPhone = those who
 *   are no customers of the bank (they can only be told by SMS: step MBS9600090).
 * - MBS9600090 texts those people (totalMen, totalNm, totalPhone) a notice through the SMS outbox.
 * - MBS9600100 the unpaid requests to the logged-in customer: records rcvname, rcvmobile, amt,
 *   rcvFlowNo.
 * - MBS9600110 pay step 1 (rcvname, rcvmobile, payacct, amt, rcvFlowNo, memo, payname): checks the
 *   request and the account, issues params.seqNb and an SMS code.
 * - MBS9600120 pay step 2 (payPwd SHA-1, checkCode, seqNb): moves the amount to the initiator's
 *   first normal current account (01) and marks the payer paid (the collection too when all have
 *   paid).
 * - MBS9600130 my collections (opertFlg 01: rcvSubDt, rcvTotalAmt, rstt, rcvFlowNo) or the
 *   requests to me (02: rcvSubDt, rcvTotalAmt, rstt = my payment's state, rcvNm) started between
 *   bgnDt and endDt (yyyyMMdd), newest first.
 * - MBS9600180 one of my collections (rcvFlowNo): records (the collection), params.rcvSubTime /
 *   rcvTotalAmt / payAmt and children paySubTime, payNm, pstt, payMobile; no records if it is not
 *   mine.
 */
package com.bridetor.stub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GatherService {

	private GatherService() {
	}

	/** step-1 state of a payment, kept in session.pending under its seqNb */
	private record Payment(String rcvFlowNo, String payacct, BigDecimal amt) {
	}

	/** session.pending key of the people MBS9600080 left to be told by SMS */
	private static final String NOTIFY = "aa-notify";

	static void register(BankServer server) {
		Store store = server.store();
		server.on("MBS9600080", true, (s, p) -> collect(store, s, p));
		server.on("MBS9600090", true, (s, p) -> smsNotice(server, s, p));
		server.on("MBS9600100", true, (s, p) -> requests(store, s));
		server.on("MBS9600110", true, (s, p) -> payStart(server, s, p));
		server.on("MBS9600120", true, (s, p) -> payConfirm(store, server, s, p));
		server.on("MBS9600130", true, (s, p) -> query(store, s, p));
		server.on("MBS9600180", true, (s, p) -> detail(store, s, p.get("rcvFlowNo")));
	}

	private static String[] split(String joined) {
		return joined == null || joined.isEmpty() ? new String[0] : joined.split("\\|", -1);
	}

	/** an amount with at most two decimals, above zero, or null */
	static BigDecimal amount(String s) {
		try {
			BigDecimal a = new BigDecimal(s.trim());
			return a.signum() > 0 && a.scale() <= 2 ? a.setScale(2) : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	static Reply collect(Store store, Session s, Map<String, String> p) {
		String[] names = split(p.get("totalNm")), phones = split(p.get("totalPhone"));
		if (phones.length == 0)
			return Reply.fail("600001", "请选择收款人");
		if (names.length != phones.length)
			return Reply.fail("600002", "收款人姓名与手机号不符");
		if (phones.length > 20)
			return Reply.fail("600003", "收款人不能超过20人");
		if (new HashSet<>(Arrays.asList(phones)).size() != phones.length)
			return Reply.fail("600004", "收款人手机号重复");
		for (String phone : phones) {
			if (!phone.matches("\\d{11}"))
				return Reply.fail("600005", "手机号码有误：" + phone);
			if (phone.equals(s.customer.mobile))
				return Reply.fail("600006", "不能向本人收款");
		}
		BigDecimal total = amount(p.getOrDefault("totalAmt", ""));
		if (total == null)
			return Reply.fail("600007", "收款金额有误");
		int men;
		try {
			men = Integer.parseInt(p.getOrDefault("totalMen", ""));
		} catch (NumberFormatException e) {
			men = -1;
		}
		// the people listed, or one more when the initiator pays a share too
		if (men != phones.length && men != phones.length + 1)
			return Reply.fail("600008", "收款人数有误");
		BigDecimal each = total.divide(BigDecimal.valueOf(men), 2, RoundingMode.HALF_UP);
		if (!each.equals(amount(p.getOrDefault("aveAmt", "")))) {
			return Reply.fail("600009", "人均金额有误");
		}
		String flowNo = "AA" + store.nextSeqNb();
		Map<String, String> aa = new LinkedHashMap<>();
		aa.put("rcvFlowNo", flowNo);
		aa.put("owner", s.customer.mobile);
		aa.put("rcvNm", s.customer.name);
		aa.put("rcvSubDt", Store.now());
		aa.put("rcvTotalAmt", total.toPlainString());
		aa.put("payAmt", each.toPlainString());
		aa.put("totalMen", String.valueOf(men));
		aa.put("memo", p.getOrDefault("memo", ""));
		aa.put("rstt", "0");
		store.rows("aa").add(aa);
		List<String> otherNames = new ArrayList<>(), otherPhones = new ArrayList<>();
		for (int i = 0; i < phones.length; i++) {
			Map<String, String> payer = new LinkedHashMap<>();
			payer.put("rcvFlowNo", flowNo);
			payer.put("payNm", names[i]);
			payer.put("payMobile", phones[i]);
			payer.put("pstt", "0");
			payer.put("paySubTime", "");
			store.rows("aapayer").add(payer);
			if (store.customerByMobile(phones[i]) == null) {
				otherNames.add(names[i]);
				otherPhones.add(phones[i]);
			}
		}
		if (!otherPhones.isEmpty())
			s.pending.put(NOTIFY, new Object[] { aa, new HashSet<>(otherPhones) });
		return Reply.ok("收款请求已发送").with("params",
				Map.of("totalNm", String.join("|", otherNames), "totalPhone", String.join("|", otherPhones)));
	}

	static Reply smsNotice(BankServer server, Session s, Map<String, String> p) {
		Object[] left = (Object[]) s.pending.get(NOTIFY);
		String[] names = split(p.get("totalNm")), phones = split(p.get("totalPhone"));
		if (left == null)
			return Reply.fail("600011", "没有需要短信通知的收款人");
		@SuppressWarnings("unchecked")
		Map<String, String> aa = (Map<String, String>) left[0];
		if (phones.length == 0 || names.length != phones.length
				|| !((HashSet<?>) left[1]).containsAll(Arrays.asList(phones)))
			return Reply.fail("600012", "通知的收款人有误");
		for (String phone : phones)
			sendNotice(server, phone, aa.get("rcvFlowNo"),
					aa.get("rcvNm") + "向您发起AA收款" + aa.get("payAmt") + "元，请登录手机银行付款");
		s.pending.remove(NOTIFY);
		return Reply.ok("已短信通知" + phones.length + "人");
	}

	/** a notice, not a code: one line "<stamp> <mobile> <rcvFlowNo> <text>" in the SMS outbox */
	private static void sendNotice(BankServer server, String mobile, String flowNo, String text) {
		try {
			Files.writeString(server.sms().file(), Store.now() + " " + mobile + " " + flowNo + " " + text + "\n",
					StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, String> collection(Store store, String flowNo) {
		List<Map<String, String>> l = store.rows("aa", "rcvFlowNo", flowNo);
		return l.isEmpty() ? null : l.get(0);
	}

	/** the session customer's unpaid row in the collection, or null */
	private static Map<String, String> unpaid(Store store, Session s, String flowNo) {
		for (Map<String, String> r : store.rows("aapayer", "rcvFlowNo", flowNo))
			if (r.get("payMobile").equals(s.customer.mobile) && "0".equals(r.get("pstt")))
				return r;
		return null;
	}

	static Reply requests(Store store, Session s) {
		List<Map<String, String>> records = new ArrayList<>();
		for (Map<String, String> r : store.rows("aapayer", "payMobile", s.customer.mobile)) {
			Map<String, String> aa = collection(store, r.get("rcvFlowNo"));
			if (aa == null || !"0".equals(r.get("pstt")))
				continue;
			Map<String, String> rec = new LinkedHashMap<>();
			rec.put("rcvname", aa.get("rcvNm"));
			rec.put("rcvmobile", aa.get("owner"));
			rec.put("amt", aa.get("payAmt"));
			rec.put("rcvFlowNo", aa.get("rcvFlowNo"));
			records.add(rec);
		}
		return Reply.ok("查询成功").with("records", records);
	}

	static Reply payStart(BankServer server, Session s, Map<String, String> p) {
		Store store = server.store();
		String flowNo = p.getOrDefault("rcvFlowNo", "");
		Map<String, String> aa = collection(store, flowNo);
		if (aa == null || unpaid(store, s, flowNo) == null)
			return Reply.fail("600021", "该收款请求不存在或已付款");
		Account a = AccountService.own(store, s, p.get("payacct"));
		if (a == null)
			return Reply.fail("600022", "付款账户不存在");
		if (!"正常".equals(a.status))
			return Reply.fail("600023", "付款账户状态异常");
		BigDecimal amt = amount(p.getOrDefault("amt", ""));
		if (amt == null || !amt.equals(new BigDecimal(aa.get("payAmt"))))
			return Reply.fail("600024", "付款金额有误");
		if (a.balance.compareTo(amt) < 0)
			return Reply.fail("600025", "账户余额不足");
		String seqNb = store.nextSeqNb();
		s.pending.put(seqNb, new Payment(flowNo, a.acct, amt));
		server.sms().issueSms(s, seqNb);
		return Reply.ok("短信验证码已发送").with("params", Map.of("seqNb", seqNb));
	}

	static Reply payConfirm(Store store, BankServer server, Session s, Map<String, String> p) {
		String seqNb = p.getOrDefault("seqNb", "");
		if (!(s.pending.get(seqNb) instanceof Payment pay))
			return Reply.fail("600031", "交易已失效，请重新发起");
		if (!s.customer.tradePwdMatches(p.get("payPwd")))
			return Reply.fail("600032", "交易密码错误");
		if (!server.sms().checkSms(s, seqNb, p.get("checkCode")))
			return Reply.fail("600033", "短信验证码错误或已失效");
		s.pending.remove(seqNb);
		Map<String, String> payer = unpaid(store, s, pay.rcvFlowNo());
		Account from = store.account(pay.payacct());
		if (payer == null)
			return Reply.fail("600021", "该收款请求不存在或已付款");
		if (from.balance.compareTo(pay.amt()) < 0)
			return Reply.fail("600025", "账户余额不足");
		Map<String, String> aa = collection(store, pay.rcvFlowNo());
		Account to = null;
		for (Account a : store.accountsOf(store.customerByMobile(aa.get("owner"))))
			if (to == null && "01".equals(a.type) && "正常".equals(a.status))
				to = a;
		if (to == null)
			return Reply.fail("600034", "收款人账户不存在");
		payer.put("pstt", "1");
		payer.put("paySubTime", Store.now());
		store.post(from, payer.get("paySubTime"), false, pay.amt(), "AA收款", pay.rcvFlowNo(), to.acct, aa.get("rcvNm"));
		store.post(to, payer.get("paySubTime"), true, pay.amt(), "AA收款", pay.rcvFlowNo(), from.acct, s.customer.name);
		boolean all = true;
		for (Map<String, String> r : store.rows("aapayer", "rcvFlowNo", pay.rcvFlowNo()))
			all &= !"0".equals(r.get("pstt"));
		if (all)
			aa.put("rstt", "1");
		return Reply.ok("付款成功");
	}

	static Reply query(Store store, Session s, Map<String, String> p) {
		String flag = p.getOrDefault("opertFlg", ""), from = p.getOrDefault("bgnDt", ""), to = p.getOrDefault("endDt", "");
		if (!flag.equals("01") && !flag.equals("02"))
			return Reply.fail("600041", "操作标识有误");
		if (!from.matches("\\d{8}") || !to.matches("\\d{8}") || from.compareTo(to) > 0)
			return Reply.fail("600042", "查询日期有误");
		List<Map<String, String>> records = new ArrayList<>();
		for (Map<String, String> aa : store.rows("aa")) {
			String day = aa.get("rcvSubDt").substring(0, 8);
			if (day.compareTo(from) < 0 || day.compareTo(to) > 0)
				continue;
			Map<String, String> rec = new LinkedHashMap<>();
			rec.put("rcvSubDt", aa.get("rcvSubDt"));
			rec.put("rcvTotalAmt", aa.get("rcvTotalAmt"));
			if (flag.equals("01") && aa.get("owner").equals(s.customer.mobile)) {
				rec.put("rstt", aa.get("rstt"));
				rec.put("rcvFlowNo", aa.get("rcvFlowNo"));
				records.add(rec);
			} else if (flag.equals("02")) {
				for (Map<String, String> r : store.rows("aapayer", "rcvFlowNo", aa.get("rcvFlowNo")))
					if (r.get("payMobile").equals(s.customer.mobile)) {
						rec.put("rstt", r.get("pstt"));
						rec.put("rcvNm", aa.get("rcvNm"));
						records.add(rec);
					}
			}
		}
		records.sort((x, y) -> y.get("rcvSubDt").compareTo(x.get("rcvSubDt")));
		return Reply.ok("查询成功").with("records", records);
	}

	static Reply detail(Store store, Session s, String flowNo) {
		Map<String, String> aa = collection(store, flowNo);
		if (aa == null || !aa.get("owner").equals(s.customer.mobile))
			return Reply.ok("查询成功").with("records", List.of()).with("children", List.of());
		List<Map<String, String>> children = new ArrayList<>();
		for (Map<String, String> r : store.rows("aapayer", "rcvFlowNo", flowNo)) {
			Map<String, String> c = new LinkedHashMap<>();
			for (String k : new String[] { "paySubTime", "payNm", "pstt", "payMobile" })
				c.put(k, r.get(k));
			children.add(c);
		}
		return Reply.ok("查询成功").with("records", List.of(aa))
				.with("params", Map.of("rcvSubTime", aa.get("rcvSubDt"), "rcvTotalAmt", aa.get("rcvTotalAmt"),
						"payAmt", aa.get("payAmt")))
				.with("children", children);
	}
}
