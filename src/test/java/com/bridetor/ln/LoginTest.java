/*
 * Runs the launcher screen end to end: input checks on both login tabs, server rejections and
 * connection failures, the remembered mobile number, the welcome page, the two-page main menu,
 * logout, exit and session expiry. Checks that fail before any request read the dialog at once
 * through submit, while anything that waits on a server reply goes through await or awaitMessage.
 * Several tests point the app at a local HttpServer or overwrite static session state, relying on
 * a fresh server from ServerTest for each test.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;

import com.sun.net.httpserver.HttpServer;

import com.bridetor.ln.net.RequestParams;
import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.ActivitySetting;
import com.bridetor.ln.util.MyApplication;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login, welcome, main menu, log out, exit and relogin, from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {
	/**
	 * Reads the newest dialog immediately, so it only suits checks that the screen makes before
	 * sending anything.
	 */
	private String submit(ActivityLogin11 login, int button) {
		click(login.findViewById(button));
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void mobileLoginChecksInputInOrderThenShowsWelcome() {
		ActivityLogin11 login = launch(server);
		// The expected messages fix the order of checks: phone empty, then password empty, then
		// phone format, then password length. Ten digits ("1380013800") and an eleven-character
		// value containing a letter both fail the format check.
		assertEquals("请输入手机号", submit(login, R.id.loginokBtn));
		type(login, R.id.mobileedit, "1380013800");
		assertEquals("请输入密码", submit(login, R.id.loginokBtn));
		type(login, R.id.passedit, "123");
		assertEquals("请输入有效手机号", submit(login, R.id.loginokBtn));
		type(login, R.id.mobileedit, "1380013800a");
		assertEquals("请输入有效手机号", submit(login, R.id.loginokBtn));
		type(login, R.id.mobileedit, MOBILE);
		assertEquals("密码长度为6-12位", submit(login, R.id.loginokBtn));
		type(login, R.id.passedit, PASSWORD);
		// With valid input the click goes to the server, so the test waits for the welcome button
		// instead of a dialog.
		click(login.findViewById(R.id.loginokBtn));
		await(() -> login.findViewById(R.id.welcome_button) != null);
		assertTrue(Screens.texts(login).contains("张三"));
	}

	@Test
	public void serverRejectsWrongPasswordAndUnknownUser() {
		ActivityLogin11 login = launch(server);
		type(login, R.id.mobileedit, MOBILE);
		// The known number with a wrong password gets one server error; switching to an
		// unregistered number with the same password gets the other.
		type(login, R.id.passedit, "111111");
		click(login.findViewById(R.id.loginokBtn));
		awaitMessage("密码错误");
		type(login, R.id.mobileedit, "13000000000");
		click(login.findViewById(R.id.loginokBtn));
		awaitMessage("用户不存在");
	}

	@Test
	public void noServerOrARefusedHandshakeGivesAnError() throws Exception {
		// Launching with no server makes the first request fail to connect.
		ActivityLogin11 login = launch(null);
		type(login, R.id.mobileedit, MOBILE);
		type(login, R.id.passedit, PASSWORD);
		click(login.findViewById(R.id.loginokBtn));
		awaitMessage("连接错误，请检查网络！");
		// Dismisses the connection error so that the next awaitMessage can only match the new
		// dialog.
		press(DialogInterface.BUTTON_NEGATIVE);

		// a server that answers the handshake with a refusal
		HttpServer closed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Port 0 lets the system choose a free port, which is read back when the base address is
		// built.
		closed.createContext("/", x -> {
			// Every path gets status 200 with a non-success resultCode, so the app has to show the
			// server's own message text.
			byte[] reply = "{\"resultCode\":\"999999\",\"message\":\"系统维护中\"}".getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, reply.length);
			x.getResponseBody().write(reply);
			x.close();
		});
		closed.start();
		// Changing the shared base address redirects the same screen's next request without
		// relaunching it.
		MyApplication.session.baseUrl = "http://127.0.0.1:" + closed.getAddress().getPort();
		click(login.findViewById(R.id.loginokBtn));
		awaitMessage("系统维护中");
		// A delay of 0 stops the server at once, so it does not outlive the test.
		closed.stop(0);
	}

	@Test
	public void nicknameLoginChecksInputThenShowsWelcome() {
		ActivityLogin11 login = launch(server);
		((TabHost) login.findViewById(R.id.login_tabht)).setCurrentTab(1);
		// Switches to the nickname tab. Its checks run in this order: nickname empty, password
		// empty, password length (13 characters is over 12), then nickname length.
		type(login, R.id.nickedit, "");
		assertEquals("请输入昵称", submit(login, R.id.loginokBtn_nick));
		type(login, R.id.nickedit, "一二三四五六七八九十一");
		assertEquals("请输入密码", submit(login, R.id.loginokBtn_nick));
		type(login, R.id.nickpassedit, "1234567890123");
		assertEquals("密码长度为6-12位", submit(login, R.id.loginokBtn_nick));
		type(login, R.id.nickpassedit, "654321");
		assertEquals("昵称长度为1-20位字符", submit(login, R.id.loginokBtn_nick));
		type(login, R.id.nickedit, "lisi");
		click(login.findViewById(R.id.loginokBtn_nick));
		await(() -> login.findViewById(R.id.welcome_button) != null);
		assertTrue(Screens.texts(login).contains("李四"));
		// The nickname customer's phone is not bound, so after the welcome appears there is no
		// dialog at all.
		assertNull("no binding notice for an unbound phone", dialog());
	}

	@Test
	public void rememberedMobileIsMaskedAndStillSent() {
		// A successful login stores the mobile number. On the next launch the field shows only the
		// first three and last four digits.
		login(server, MOBILE, PASSWORD);
		ActivityLogin11 again = launch(server);
		EditText mobile = again.findViewById(R.id.mobileedit);
		assertEquals("138****8001", mobile.getText().toString());
		type(again, R.id.passedit, PASSWORD);
		// Login succeeds even though the field holds the masked text, so the stored full number
		// must be what is sent.
		click(again.findViewById(R.id.loginokBtn));
		await(() -> again.findViewById(R.id.welcome_button) != null);

		ActivityLogin11 third = launch(server);
		((CheckBox) third.findViewById(R.id.login_phone_Auto)).setChecked(false);
		// With the remember box unchecked, the login still succeeds, and the next launch shows an
		// empty field.
		type(third, R.id.passedit, PASSWORD);
		click(third.findViewById(R.id.loginokBtn));
		await(() -> third.findViewById(R.id.welcome_button) != null);
		assertEquals("", ((EditText) launch(server).findViewById(R.id.mobileedit)).getText().toString());
	}

	@Test
	public void welcomeShowsReplyAndBindingNoticeThenMenu() {
		ActivityLogin11 login = login(server, MOBILE, PASSWORD);
		// A bound phone gets a notice after login that mentions unbinding; pressing positive
		// dismisses it before the welcome texts are read.
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("【解除手机绑定】"));
		press(DialogInterface.BUTTON_POSITIVE);
		// The welcome page shows the customer's name along with other fields from the login reply.
		assertTrue(Screens.texts(login).containsAll(java.util.Arrays.asList("张三", "春暖花开", "28")));
		click(login.findViewById(R.id.welcome_button));
		assertTrue(login.findViewById(R.id.vp) != null);
	}

	@Test
	public void mainMenuHasTwoPagesAndGatesItemsBehindLogin() {
		ActivityLogin11 login = launch(server);
		// Back on the launch screen moves to the main menu without logging in. A gated item such
		// as settings then returns to the login form instead of opening.
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ViewPager pager = login.findViewById(R.id.vp);
		assertEquals(2, pager.getAdapter().getCount());
		clickMenu(login, "设置");
		assertTrue("logged out: login screen", login.findViewById(R.id.loginokBtn) != null);

		ActivityLogin11 in = login(server, MOBILE, PASSWORD);
		press(DialogInterface.BUTTON_POSITIVE);
		click(in.findViewById(R.id.welcome_button));
		clickMenu(in, "设置");
		// Once logged in, the same item starts the settings screen.
		assertEquals(ActivitySetting.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutAndExitAsk() {
		// This customer has no binding notice, so the welcome button can be clicked straight away.
		ActivityLogin11 login = login(server, "13900139002", "654321");
		click(login.findViewById(R.id.welcome_button));
		click(login.findViewById(R.id.login));
		assertEquals("您确定要退出登录？", shadowOf(dialog()).getMessage().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		// A logout the customer chooses does not mark the app as timed out.
		assertFalse(((MyApplication) login.getApplication()).isTimedOut());
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// On the menu, back asks for confirmation in the dialog title, not its message.
		assertEquals("您确定退出应用程序？", shadowOf(dialog()).getTitle().toString());
	}

	@Test
	public void logoutEndsTheServerSession() {
		ActivityLogin11 login = menu(server, MOBILE, PASSWORD);
		click(login.findViewById(R.id.login));
		press(DialogInterface.BUTTON_POSITIVE);
		// After logout the server no longer knows the old session, so the next gated request gets
		// the re-login message.
		LoanTest.payPassword(login, TRADE_PASSWORD);
		awaitMessage("尊敬的用户，由于您长时间未操作，需要重新登录！");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(login.findViewById(R.id.loginokBtn) != null);
	}

	@Test
	public void unknownSessionAsksToLoginAgain() {
		ActivityLogin11 login = login(server, "13900139002", "654321");
		click(login.findViewById(R.id.welcome_button));
		// Overwriting the static session token makes the next request carry an id that the server
		// has never issued.
		RequestParams.session = "expired";
		clickMenu(login, "贷款查询");
		awaitMessage("尊敬的用户，由于您长时间未操作，需要重新登录！");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(login.findViewById(R.id.loginokBtn) != null);
		// Returning to login this way also leaves the app not timed out.
		assertFalse(((MyApplication) login.getApplication()).isTimedOut());
	}

	@Test
	public void noticeBoardLoadsTheNoticePageAndShowsWhenFinished() {
		ActivityLogin11 login = launch(server);
		WebView notice = login.findViewById(R.id.webView1);
		// The notice board loads an https page under /notice/list.html with bnkid=1000 first in
		// the query; anything may follow.
		assertTrue(shadowOf(notice).getLastLoadedUrl().matches("https://[^/]+/notice/list\\.html\\?bnkid=1000.*"));
		assertEquals(View.GONE, notice.getVisibility());
		// No page actually loads under Robolectric, so the client's finish callback is called by
		// hand. The test expects it to make the view visible.
		shadowOf(notice).getWebViewClient().onPageFinished(notice, shadowOf(notice).getLastLoadedUrl());
		assertEquals(View.VISIBLE, notice.getVisibility());
	}
}
