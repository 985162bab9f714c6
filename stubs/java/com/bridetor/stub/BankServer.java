/*
 * Stand-in for the bank's mobile-banking server (the real one can't be had). Listens on loopback
 * only, at POST /mbank/service:
 * - HandShake: a body that is not a form carrying serviceType. The app sends a 128-byte RSA block
 *   (its fresh session key encrypted with the certificate built into the app). No private key for
 *   that certificate exists, so the stand-in cannot decrypt it and does not try; it checks the
 *   size, opens a new session and replies {"serviceType":"HandShake","sessionId":...}.
 * - everything else: an application/x-www-form-urlencoded UTF-8 form with serviceType, sessionId
 *   and the request's parameters, answered by the Handler registered for the serviceType.
 * Replies are one JSON object with resultCode ("000000" = success) and message; "401" = unknown or
 * expired session, or not logged in.
 *
 * Run on its own: java com.bridetor.stub.BankServer [port [seed [outbox]]]
 * (defaults 8480, stubs/bank-seed.txt, target/sms-outbox.txt).
 */
package com.bridetor.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BankServer {

	public static final String PATH = "/mbank/service";
	public static final int HANDSHAKE_SIZE = 128;

	private record Service(Handler handler, boolean loginRequired) {
	}

	private final HttpServer http;
	private final Store store;
	private final SmsOutbox sms;
	private final Map<String, Service> services = new HashMap<>();
	private final Map<String, Session> sessions = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	/** idle time after which a session is gone */
	public volatile long sessionTimeoutMillis = 15 * 60 * 1000;
	/** print one line per request on stderr */
	public volatile boolean log;

	private BankServer(int port, Store store, SmsOutbox sms) throws IOException {
		this.store = store;
		this.sms = sms;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext(PATH, this::exchange);
		registerServices();
	}

	/** the services this stand-in answers; each area adds its register call here */
	private void registerServices() {
		LoginService.register(this);
		LoanService.register(this);
		AccountService.register(this);
		AccountDealService.register(this);
		SettingService.register(this);
		CardLoanService.register(this);
		AppointmentService.register(this);
		GatherService.register(this);
		TransferService.register(this);
		MovieService.register(this);
	}

	public static BankServer start(int port, Path seedFile, Path smsOutbox) throws IOException {
		BankServer s = new BankServer(port, Store.load(seedFile), new SmsOutbox(smsOutbox));
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** the URL the app posts to */
	public String url() {
		return "http://127.0.0.1:" + port() + PATH;
	}

	public void stop() {
		http.stop(0);
	}

	public Store store() {
		return store;
	}

	public SmsOutbox sms() {
		return sms;
	}

	public String lastSmsCode(String mobile) {
		return sms.lastSmsCode(mobile);
	}

	/** adds a service: handler answers serviceType; loginRequired = the session must be logged in */
	public synchronized void on(String serviceType, boolean loginRequired, Handler handler) {
		services.put(serviceType, new Service(handler, loginRequired));
	}

	public synchronized Session session(String id) {
		return id == null ? null : sessions.get(id);
	}

	// ---- HTTP

	private void exchange(HttpExchange ex) throws IOException {
		try (ex) {
			if (!PATH.equals(ex.getRequestURI().getPath())) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			if (!"POST".equals(ex.getRequestMethod())) {
				ex.getResponseHeaders().add("Allow", "POST");
				ex.sendResponseHeaders(405, -1);
				return;
			}
			byte[] body = readAll(ex.getRequestBody());
			Map<String, String> form = parseForm(body);
			Reply reply;
			try {
				reply = form == null ? handshake(body) : dispatch(form);
			} catch (RuntimeException e) {
				e.printStackTrace();
				reply = Reply.fail("999999", "系统错误，请稍后再试");
			}
			if (log)
				System.err.println(Store.now() + " " + (form == null ? "HandShake(" + body.length + " bytes)"
						: form.get("serviceType")) + " -> " + reply.code() + " " + reply.get("message"));
			byte[] out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		in.transferTo(b);
		return b.toByteArray();
	}

	/**
	 * the body as a form, or null if it is no form with a serviceType field. A urlencoded form is
	 * printable ASCII only, which a random RSA block practically never is.
	 */
	static Map<String, String> parseForm(byte[] body) {
		if (body.length == 0)
			return null;
		for (byte b : body)
			if (b < 0x20 || b > 0x7e)
				return null;
		Map<String, String> f = new LinkedHashMap<>();
		for (String pair : new String(body, StandardCharsets.US_ASCII).split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			try {
				String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				f.put(k, v);
			} catch (IllegalArgumentException e) {
				return null; // bad %-escape: not a form
			}
		}
		return f.containsKey("serviceType") ? f : null;
	}

	// ---- sessions and dispatch

	private synchronized Reply handshake(byte[] block) {
		// The block is the app's session key under the certificate's public key. Without the
		// private key it stays unread; only its size is checked.
		if (block.length != HANDSHAKE_SIZE)
			return Reply.fail("999997", "握手数据无效");
		dropIdle();
		String id = HexFormat.of().formatHex(bytes(16)).toUpperCase();
		sessions.put(id, new Session(id, System.currentTimeMillis()));
		return Reply.ok("握手成功").with("serviceType", "HandShake").with("sessionId", id);
	}

	private byte[] bytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}

	private void dropIdle() {
		long now = System.currentTimeMillis();
		sessions.values().removeIf(s -> now - s.lastUsed > sessionTimeoutMillis);
	}

	/** one request at a time: services change the store */
	private synchronized Reply dispatch(Map<String, String> form) {
		dropIdle();
		Session s = sessions.get(form.getOrDefault("sessionId", ""));
		if (s == null)
			return Reply.fail(Reply.SESSION_INVALID, "会话不存在或已超时，请重新登录");
		s.lastUsed = System.currentTimeMillis();
		String type = form.get("serviceType");
		Service svc = services.get(type);
		if (svc == null)
			return Reply.fail("999001", "不支持的交易类型：" + type);
		if (svc.loginRequired && !s.loggedIn())
			return Reply.fail(Reply.SESSION_INVALID, "您尚未登录或登录已超时，请重新登录");
		Map<String, String> params = new LinkedHashMap<>(form);
		params.remove("serviceType");
		params.remove("sessionId");
		return svc.handler.handle(s, params);
	}

	// ---- on its own

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8480;
		Path seed = Path.of(args.length > 1 ? args[1] : "stubs/bank-seed.txt");
		Path outbox = Path.of(args.length > 2 ? args[2] : "target/sms-outbox.txt");
		BankServer s = start(port, seed, outbox);
		s.log = true;
		System.out.println("Stand-in bank server listening on " + s.url());
		System.out.println("seed " + seed.toAbsolutePath() + ", SMS outbox " + outbox.toAbsolutePath());
	}
}
