/*
 * Stand-in for the bank's SMS gateway: step 1 of a two-step operation issues a 6-digit code for
 * its seqNb; instead of texting the customer's phone, the server appends
 * "<yyyyMMddHHmmss> <mobile> <seqNb> <code>" to a plain text file (the outbox). Step 2 checks the
 * code the user typed against the one kept here. Tests read the code with lastSmsCode(mobile).
 */
package com.bridetor.stub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SmsOutbox {

	/** how long a code stays valid */
	public static long validMillis = 5 * 60 * 1000;

	private static final class Sent {
		final String mobile, code;
		final long at;

		Sent(String mobile, String code, long at) {
			this.mobile = mobile;
			this.code = code;
			this.at = at;
		}
	}

	private final Path file;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Sent> bySeqNb = new HashMap<>();
	private final Map<String, String> lastByMobile = new HashMap<>();

	public SmsOutbox(Path file) {
		this.file = file;
	}

	public Path file() {
		return file;
	}

	/** makes a code for seqNb, sends it to the session's customer (the outbox file) and keeps it */
	public synchronized String issueSms(Session s, String seqNb) {
		String mobile = s.customer.mobile;
		String code = String.format("%06d", random.nextInt(1000000));
		String line = Store.now() + " " + mobile + " " + seqNb + " " + code + "\n";
		try {
			Path dir = file.toAbsolutePath().getParent();
			if (dir != null)
				Files.createDirectories(dir);
			Files.writeString(file, line, StandardCharsets.UTF_8, StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		bySeqNb.put(seqNb, new Sent(mobile, code, System.currentTimeMillis()));
		lastByMobile.put(mobile, code);
		return code;
	}

	/**
	 * true when code is the one sent for seqNb to this session's customer and is still valid.
	 * A matching code is used up.
	 */
	public synchronized boolean checkSms(Session s, String seqNb, String code) {
		Sent sent = bySeqNb.get(seqNb);
		if (sent == null || code == null || s.customer == null || !sent.mobile.equals(s.customer.mobile))
			return false;
		if (System.currentTimeMillis() - sent.at > validMillis) {
			bySeqNb.remove(seqNb);
			return false;
		}
		if (!sent.code.equals(code.trim()))
			return false;
		bySeqNb.remove(seqNb);
		return true;
	}

	/** the last code sent to mobile, or null */
	public synchronized String lastSmsCode(String mobile) {
		return lastByMobile.get(mobile);
	}
}
