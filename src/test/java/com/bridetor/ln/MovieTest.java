/*
 * Follows a movie-ticket order from the ticket site's web page through payment. menu() logs in and
 * reaches the main menu, and the menu field it fills is what site() clicks on. handOver calls the
 * page's JavaScript bridge the way the page would, which opens the order screen for result. From
 * there, pickFirstAccount and submit open child screens, and back feeds each finished child's
 * result into its parent by hand. Balances are read directly from the server's store, so each
 * payment can be checked against the account it debits.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;

import com.bridetor.ln.ui.ActivityInnerSearch;
import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ui.movie.ActivityPlane;
import com.bridetor.ui.movie.ActivityPlaneConfirm;
import com.bridetor.ui.movie.ActivityPlaneFirst;
import com.bridetor.ui.movie.PlaneOrderParser;
import com.bridetor.ui.movie.RunOnJS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Movie tickets (电影票): the ticket site's page hands an order to the app (mbcpay), which pays it.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieTest extends ServerTest {
	/**
	 * The account the first listed choice resolves to; balance() reads it from the server store.
	 */
	static final String ACCT = "6230580000000000011";
	ActivityLogin11 menu;

	private ActivityLogin11 menu() {
		ActivityLogin11 login = login(server, MOBILE, PASSWORD);
		// Dismisses the binding notice so that the welcome button can be clicked.
		press(DialogInterface.BUTTON_POSITIVE);
		click(login.findViewById(R.id.welcome_button));
		return login;
	}

	private ActivityPlane site() {
		clickMenu(menu, "电影票");
		// Builds the ticket site from the intent the menu queued, consuming it.
		return Robolectric.buildActivity(ActivityPlane.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	/** the page calls mbcpay as it would; the order screen opens for result */
	private ActivityPlaneFirst handOver(ActivityPlane site, String form, String order) {
		RunOnJS mbcpay = (RunOnJS) shadowOf((WebView) site.findViewById(R.id.webView1)).getJavascriptInterface("mbcpay");
		// The b2c entry takes the comma-separated key=value form, and the other entry takes XML.
		if (form.equals("b2c"))
			mbcpay.b2c(order);
		else
			mbcpay.runOnAndroidJavaScript(order);
		IntentForResult i = shadowOf(site).getNextStartedActivityForResult();
		// The order screen must be started for result with request code 10.
		assertEquals(10, i.requestCode);
		return Robolectric.buildActivity(ActivityPlaneFirst.class, i.intent).setup().get();
	}

	/** the screen started for result (Robolectric keeps one stack of started activities for all) */
	private <T extends Activity> T opened(Activity from, Class<T> screen) {
		// Waits until the newest queued start-for-result targets the wanted class (compared by
		// name), since other starts may be queued before it.
		await(() -> shadowOf(from).peekNextStartedActivityForResult() != null && screen.getName()
				.equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
		return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
	}

	/** passes a finished child's result back to the screen that started it */
	private void back(Activity parent, Activity child) {
		// Only a finished child has a final result. The child's own intent serves as the request,
		// so the parent's request code is matched.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	private void pickFirstAccount(ActivityPlaneFirst first) {
		click(first.findViewById(R.id.acct));
		ActivityInnerSearch list = opened(first, ActivityInnerSearch.class);
		ListView accounts = list.findViewById(R.id.accountListview);
		// Selects position 0 with no row view, which the list's click listener receives.
		accounts.performItemClick(null, 0, 0);
		back(first, list);
	}

	private ActivityPlaneConfirm submit(ActivityPlaneFirst first) {
		click(first.findViewById(R.id.more_button));
		return opened(first, ActivityPlaneConfirm.class);
	}

	/**
	 * Types the trade password and the SMS code, submits, waits for the outcome, then dismisses
	 * it.
	 */
	private void confirm(ActivityPlaneConfirm confirm, String pwd, String code, String message) {
		type(confirm, R.id.pass, pwd);
		type(confirm, R.id.inner_msg_yanzheng, code);
		click(confirm.findViewById(R.id.more_button));
		awaitMessage(message);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	private String balance() {
		return server.store().account(ACCT).bal();
	}

	@Test
	public void menuOpensTheSignedTicketSiteAfterLogin() throws Exception {
		// Without login, back reaches the menu; the ticket item shows the login form and starts
		// nothing.
		menu = launch(server);
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		clickMenu(menu, "电影票");
		assertTrue("logged out: login screen", menu.findViewById(R.id.loginokBtn) != null);
		assertNull(shadowOf(menu).getNextStartedActivity());

		menu = menu();
		ActivityPlane site = site();
		// The expected address carries the user id and a signature, which is the SHA-1 hex of the
		// id followed by the configured secret.
		String url = "https://m.komovie.cn/?access=YOUR_ACCESS_ID&nxy_uid=U10000001&nxy_sign="
				+ CommonUtils.sha1Hex("U10000001YOUR_SIGN_SECRET");
		assertEquals(url, shadowOf((WebView) site.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertTrue(Screens.texts(site).contains("扣扣电影票"));
		Object mbcpay = shadowOf((WebView) site.findViewById(R.id.webView1)).getJavascriptInterface("mbcpay");
		// Both bridge methods must carry @JavascriptInterface; without it, page script on newer
		// Android versions cannot call them.
		for (String call : new String[] { "b2c", "runOnAndroidJavaScript" }) // what the page may call
			assertTrue(call, mbcpay.getClass().getMethod(call, String.class).isAnnotationPresent(JavascriptInterface.class));
		// the site's links stay in the view that can pay; a link to another site opens in the browser
		WebView web = site.findViewById(R.id.webView1);
		// Both links are handled by the client (it returns true). The same-site link is loaded in
		// this view, and the foreign one is started as a view intent.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.komovie.cn/film/1"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/help"));
		assertEquals("https://m.komovie.cn/film/1", shadowOf(web).getLastLoadedUrl());
		assertEquals("https://www.example.com/help", shadowOf(site).getNextStartedActivity().getDataString());
	}

	@Test
	public void ordersFromThePageArePaidAndTheChainClosesToTheMenu() {
		menu = menu();
		ActivityPlane site = site();
		ActivityPlaneFirst first = handOver(site, "b2c",
				"orderId=A1,merchantId=M1,amout=35.00,price=30.00,memo=2张,retUrl=http://h/r?a=1&b=2");
		assertTrue(Screens.texts(first).containsAll(Arrays.asList("订单号:", "A1", "35.00元", "30.00元", "2张")));
		// Submitting before an account is chosen is refused locally.
		click(first.findViewById(R.id.more_button));
		awaitMessage("请输入付款账号");
		press(DialogInterface.BUTTON_NEGATIVE);
		pickFirstAccount(first);

		ActivityPlaneConfirm confirm = submit(first);
		click(confirm.findViewById(R.id.more_button));
		awaitMessage("请输入交易密码");
		press(DialogInterface.BUTTON_NEGATIVE);
		type(confirm, R.id.pass, TRADE_PASSWORD);
		click(confirm.findViewById(R.id.more_button));
		awaitMessage("请输入短信验证码");
		press(DialogInterface.BUTTON_NEGATIVE);
		// A wrong trade password with a valid SMS code fails on the server, and the confirm screen
		// finishes back to the order, which stays open.
		confirm(confirm, "111111", server.lastSmsCode(MOBILE), "交易密码错误");
		back(first, confirm);
		assertFalse("failure goes back to the order", first.isFinishing());

		confirm = submit(first);
		// The debit is the price (30.00), not amout (35.00); after both payments the balance drops
		// by 30.00 and then by 75.50, from 25650.50 to 25575.00.
		confirm(confirm, TRADE_PASSWORD, server.lastSmsCode(MOBILE), "支付成功，订单A1已从账户" + ACCT + "扣款30.00元");
		back(first, confirm);
		// Passing the order's result to the site finishes the site too, so the whole chain closes
		// back to the menu.
		back(site, first);
		assertTrue(site.isFinishing());
		assertEquals("25650.50", balance());

		// the same order again is refused; an XML order (memo empty) is paid
		first = handOver(site(), "b2c", "orderId=A1,merchantId=M1,amout=35.00,price=30.00");
		pickFirstAccount(first);
		click(first.findViewById(R.id.more_button));
		awaitMessage("该订单已支付");
		press(DialogInterface.BUTTON_NEGATIVE);
		// The XML form is sent through runOnAndroidJavaScript; the empty memo element must still
		// parse.
		first = handOver(site(), "xml", "<root><order><orderId>B2</orderId><merchantId>M1</merchantId>"
				+ "<amout>80.00</amout><price>75.50</price><quantity>2</quantity><memo/></order></root>");
		assertTrue(Screens.texts(first).containsAll(Arrays.asList("B2", "80.00元", "75.50元")));
		pickFirstAccount(first);
		confirm(submit(first), TRADE_PASSWORD, server.lastSmsCode(MOBILE), "支付成功，订单B2已从账户" + ACCT + "扣款75.50元");
		assertEquals("25575.00", balance());
		// The newest posting on the account is a 75.50 debit labelled with the service and order
		// B2.
		AccountTest.newestPosting(server, MOBILE, PASSWORD, ACCT, "借", "75.50元", "电影票", "B2");
	}

	@Test
	public void orderParsersOnGoodAndBrokenInput() {
		// Each pair is split at its first '=' only, so "memo=x=y" gives memo "x=y". An empty
		// string, or any pair without '=', yields null for the whole order.
		HashMap p = field(PlaneOrderParser.parseOrderString("orderId=A1,memo=x=y"));
		assertEquals("A1", p.get("orderId"));
		assertEquals("x=y", p.get("memo"));
		assertNull(PlaneOrderParser.parseOrderString(""));
		assertNull(PlaneOrderParser.parseOrderString("orderId=A1,price"));

		// Whitespace between elements is ignored, and an empty element gives "". A DOCTYPE or
		// input that is not XML yields null.
		p = field(PlaneOrderParser.parseOrderXml("<r><o>\n <orderId>B2</orderId>\n <price>1.00</price>\n <memo/></o></r>"));
		assertEquals("B2", p.get("orderId"));
		assertEquals("1.00", p.get("price"));
		assertEquals("", p.get("memo"));
		assertEquals("", field(PlaneOrderParser.parseOrderXml("<r><o><price/></o></r>")).get("price"));
		assertNull(PlaneOrderParser.parseOrderXml("<!DOCTYPE r><r><o><orderId>B2</orderId></o></r>"));
		assertNull(PlaneOrderParser.parseOrderXml("orderId=B2"));
	}

	private static HashMap field(Object order) {
		try {
			// Reads the private params map by reflection; a renamed field fails the test with an
			// AssertionError.
			java.lang.reflect.Field f = order.getClass().getDeclaredField("params");
			f.setAccessible(true);
			return (HashMap) f.get(order);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
