/*
 * Drives the main-menu loan and share-capital entries against the bank server that ServerTest
 * starts for each test, and checks both the listed account text and the message shown to a
 * customer without accounts. opened waits for the login screen to queue a start request, checks
 * which screen it targets, then builds that screen from the same intent so its extras reach it.
 * payPassword is package-visible because LoginTest reuses it to trigger a server request after
 * logout.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.LoanInquiry.LoanInquiryAccountList;
import com.bridetor.ln.ui.SubsQuery.SubsQueryAccountList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Loan accounts (贷款查询) and share capital (股金查询) from the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTest extends ServerTest {
	private Activity opened(ActivityLogin11 login, Class<? extends Activity> screen) {
		// Polls rather than reading at once, because the start request can be queued after the
		// click returns.
		await(() -> shadowOf(login).peekNextStartedActivity() != null);
		// get (unlike peek) removes the intent, so a later call only sees the next start.
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs the screen through create, start and resume with the intent the app sent.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void loanAccountsAreListedOrReportedMissing() {
		ActivityLogin11 login = menu(server, MOBILE, PASSWORD);
		clickMenu(login, "贷款查询");
		Activity list = opened(login, LoanInquiryAccountList.class);
		assertTrue(Screens.texts(list).contains("贷款账号：7010580000000002\n贷款种类：个人消费贷款"));

		// A second customer logs in on a fresh screen; the server has no loan account for this
		// number, so only the message appears and no list opens.
		ActivityLogin11 other = menu(server, "13900139002", "654321");
		clickMenu(other, "贷款查询");
		awaitMessage("无贷款帐号");
	}

	static void payPassword(ActivityLogin11 login, String password) {
		clickMenu(login, "股金查询");
		java.util.List<EditText> edits = new java.util.ArrayList<EditText>();
		// Searches the whole dialog window, because the password field is not reachable from the
		// activity's own views.
		Screens.find(dialog().getWindow().getDecorView(), EditText.class, edits);
		edits.get(0).setText(password);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void shareCapitalAsksForThePayPasswordThenLists() {
		ActivityLogin11 login = menu(server, MOBILE, PASSWORD);
		// Tries are ordered so each one fails one check later than the last: empty, three
		// characters (under the 6-12 range), a wrong six-digit password, then the right one. Each
		// call clicks the menu item again.
		payPassword(login, "");
		awaitMessage("请输入密码");
		payPassword(login, "123");
		awaitMessage("密码长度为6-12位");
		payPassword(login, "111111");
		awaitMessage("支付密码错误");
		payPassword(login, TRADE_PASSWORD);
		Activity list = opened(login, SubsQueryAccountList.class);
		assertTrue(Screens.texts(list).contains("股金账号：8800580000000011\n股金金额：10000.00\n账户状态：正常"));

		ActivityLogin11 other = menu(server, "13900139002", "654321");
		// Six digits pass the local length check, so the request reaches the server, which reports
		// no share account.
		payPassword(other, "123456");
		awaitMessage("无股金帐号");
	}
}
