/*
 * Stand-in for the bank's database: customers, accounts and the other records (payees, loans,
 * credit lines, AA collections and their payers, bookings), loaded from one seed file and changed
 * in memory by the services. Nothing is written back to the seed.
 *
 * Seed format (UTF-8, one record a line): "type|key=value|key=value...". Blank lines and lines
 * starting with '#' are skipped. Types "customer" and "account" become Customer / Account; every
 * other type is kept as a plain row (a mutable map) under its type name, see rows(type). Rows
 * with an "owner" field must name a customer's mobile.
 */
package com.bridetor.stub;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

	public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

	private final Map<String, Customer> byMobile = new LinkedHashMap<>();
	private final Map<String, Customer> byNick = new LinkedHashMap<>();
	private final Map<String, Account> accounts = new LinkedHashMap<>();
	private final Map<String, List<Map<String, String>>> rows = new LinkedHashMap<>();
	private final AtomicLong seq = new AtomicLong();

	public static Store load(Path seed) throws IOException {
		Store s = new Store();
		int n = 0;
		for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
			n++;
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			try {
				s.add(line);
			} catch (RuntimeException e) {
				throw new IOException(seed + ":" + n + ": " + e.getMessage(), e);
			}
		}
		return s;
	}

	private void add(String line) {
		String[] parts = line.split("\\|");
		String type = parts[0].strip();
		Map<String, String> f = new LinkedHashMap<>();
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq < 0)
				throw new IllegalArgumentException("field without '=': " + parts[i]);
			f.put(parts[i].substring(0, eq).strip(), parts[i].substring(eq + 1).strip());
		}
		if (f.containsKey("owner") && !byMobile.containsKey(f.get("owner")))
			throw new IllegalArgumentException("owner is no customer: " + f.get("owner"));
		switch (type) {
		case "customer":
			Customer c = new Customer(f);
			if (byMobile.containsKey(c.mobile) || byNick.containsKey(c.nickName))
				throw new IllegalArgumentException("customer twice: " + c.mobile + " / " + c.nickName);
			byMobile.put(c.mobile, c);
			byNick.put(c.nickName, c);
			break;
		case "account":
			Account a = new Account(f);
			if (accounts.containsKey(a.acct))
				throw new IllegalArgumentException("account twice: " + a.acct);
			accounts.put(a.acct, a);
			break;
		default:
			rows(type).add(f);
		}
	}

	static String need(Map<String, String> f, String key) {
		String v = f.get(key);
		if (v == null || v.isEmpty())
			throw new IllegalArgumentException("missing " + key);
		return v;
	}

	// ---- customers and accounts

	public synchronized Customer customerByMobile(String mobile) {
		return byMobile.get(mobile);
	}

	public synchronized Customer customerByNick(String nick) {
		return byNick.get(nick);
	}

	public synchronized List<Customer> customers() {
		return new ArrayList<>(byMobile.values());
	}

	public synchronized Account account(String acct) {
		return accounts.get(acct);
	}

	/** the customer's accounts, in seed order */
	public synchronized List<Account> accountsOf(Customer c) {
		List<Account> l = new ArrayList<>();
		for (Account a : accounts.values())
			if (a.owner.equals(c.mobile))
				l.add(a);
		return l;
	}

	// ---- other records, as rows

	/** the live list of rows of a type (payee, loan, credit, aa, aapayer, booking, ...) */
	public synchronized List<Map<String, String>> rows(String type) {
		return rows.computeIfAbsent(type, k -> new ArrayList<>());
	}

	/** rows of a type whose field key equals value */
	public synchronized List<Map<String, String>> rows(String type, String key, String value) {
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> r : rows(type))
			if (value != null && value.equals(r.get(key)))
				l.add(r);
		return l;
	}

	/**
	 * moves amount into (credit) or out of account a and keeps it as a "deal" row, a posting in
	 * 手机银行 at time (yyyyMMddHHmmss); oppoAcct, oppoAcctNm "" when there is no other side
	 */
	public synchronized void post(Account a, String time, boolean credit, BigDecimal amount, String remark, String memo,
			String oppoAcct, String oppoAcctNm) {
		a.balance = credit ? a.balance.add(amount) : a.balance.subtract(amount);
		rows("deal").add(new LinkedHashMap<>(Map.of("acct", a.acct, "time", time, "loanCreditFlg", credit ? "贷" : "借",
				"amount", amount.setScale(2).toPlainString(), "transChnl", "手机银行", "remark", remark, "memo", memo,
				"oppoAcct", oppoAcct, "oppoAcctNm", oppoAcctNm)));
	}

	// ---- numbers and time

	/** a new sequence number (seqNb, flow numbers): yyyyMMdd + 8 digits, unique in this run */
	public String nextSeqNb() {
		return LocalDateTime.now().format(DAY) + String.format("%08d", seq.incrementAndGet());
	}

	public static String now() {
		return LocalDateTime.now().format(STAMP);
	}
}
