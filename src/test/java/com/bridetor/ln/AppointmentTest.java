/*
 * Exercises booking and querying appointment withdrawals under Robolectric against the stub bank
 * server. Helpers open the withdrawal menu after login, pick an account through the shared account
 * picker and type amounts. The tests check each refusal message, the success screen, the server's
 * stored booking and balance, and the posting the booking leaves. pick, amount and book are static
 * and visible to the package.
 */
package com.bridetor.ln;

import static com.bridetor.ln.CardLoanTest.opened;
import static com.bridetor.ln.CardLoanTest.refused;
import static com.bridetor.ln.CardLoanTest.rows;
import static com.bridetor.ln.CardLoanTest.tap;
import static com.bridetor.ln.CardLoanTest.text;
import static com.bridetor.ln.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bridetor.ln.ui.ActivityInnerSearch;
import com.bridetor.ln.ui.ActivityInnerTransferFail;
import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.Appointment.ActivityWithdrawFirst;
import com.bridetor.ln.ui.Appointment.ActivityWithdrawQueryFirst;
import com.bridetor.ln.ui.Appointment.ActivityWithdrawQueryList;
import com.bridetor.ln.ui.Appointment.ActivityWithdrawals;
import com.bridetor.ln.ui.Appointment.ActivitywithdrawOK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Appointment withdrawal (预约取款) from the main menu: booking and querying the bookings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends ServerTest {
	/**
	 * SAVINGS and CARD both belong to the MOBILE customer; CARD also appears in AccountTest's
	 * account list for that customer.
	 */
	static final String SAVINGS = "6230580000000000011", CARD = "6230580000000000037";
	/** logs in and taps 预约取款 on the main menu */
	private ActivityWithdrawals withdrawals(String mobile, String password) {
		ActivityLogin11 login = menu(server, mobile, password);
		clickMenu(login, "预约取款");
		return opened(login, ActivityWithdrawals.class);
	}

	/** taps the account row, picks the account in the list it opens (titled title) and takes it back */
	static void pick(Activity a, int row, String title, String acct) {
		click(a.findViewById(row));
		ActivityInnerSearch picker = opened(a, ActivityInnerSearch.class);
		// The picker's title shows which flow opened it.
		assertEquals(title, text(picker, R.id.inner_account_title));
		tap(picker, R.id.accountListview, acct);
		// The picker runs as a separate activity, so its result is delivered to the opener by
		// hand, and idle then runs the work that delivery queued.
		shadowOf(a).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		idle();
	}

	/** types the amount and confirms it */
	static void amount(ActivityWithdrawFirst first, String amount) {
		type(first, R.id.withdraw_amount, amount);
		// Confirm runs the app's amount checks without booking anything.
		click(first.findViewById(R.id.withdraw_confirm_button));
	}

	/** books an amount that passes the app's checks; the screen the reply opens */
	static <T extends Activity> T book(ActivityWithdrawFirst first, String amount, Class<T> result) {
		amount(first, amount);
		// Next sends the booking, and the reply decides which screen opens, the success screen or
		// the failure screen.
		click(first.findViewById(R.id.withdraw_next_button));
		return opened(first, result);
	}

	@Test
	public void bookAWithdrawal() {
		ActivityWithdrawals menu = withdrawals(MOBILE, PASSWORD);
		click(menu.findViewById(R.id.withdraw_menu_book));
		ActivityWithdrawFirst first = opened(menu, ActivityWithdrawFirst.class);
		// Without an account, both confirming the amount and tapping the balance row are refused.
		click(first.findViewById(R.id.withdraw_confirm_button));
		refused("请选择预约账户");
		click(first.findViewById(R.id.withdraw_bal_row));
		refused("请选择账号");
		pick(first, R.id.withdraw_acct_row, "预约取款", SAVINGS);
		assertEquals(SAVINGS, text(first, R.id.withdraw_acct));
		click(first.findViewById(R.id.withdraw_bal_row));
		// Tapping the balance row fetches the balance; 25,680.50元 is SAVINGS' seeded balance shown
		// with a separator.
		await(() -> text(first, R.id.withdraw_balance).equals("25,680.50元"));

		amount(first, "");
		refused("请输入您需要预约的金额");
		amount(first, ".5");
		refused("输入金额有误");
		amount(first, "0");
		refused("预约金额不能为0元");
		// A refused zero amount also clears the field.
		assertEquals("", text(first, R.id.withdraw_amount));
		// Amounts over 2000000 are refused with the limit message even when they are fractional or
		// huge. 2000100.5 is also not a multiple of 100, so the limit check comes before that
		// rule.
		for (String over : new String[] { "2000100.5", "3000000", "99999999999.5" }) {
			amount(first, over);
			refused("预约金额必须小于2000000元");
		}
		// Three decimal places fail the cent check.
		amount(first, "100.123");
		refused("最小单位必须为分");
		// Both amounts pass the limit and cent checks but are not multiples of 100.
		for (String odd : new String[] { "250", "1999900.01" }) {
			amount(first, odd);
			refused("预约金额必须为100的倍数,请重新输入");
		}
		// 30000 passes every check in the app but exceeds the balance, so the server's refusal
		// opens the failure screen.
		ActivityInnerTransferFail fail = book(first, "30000", ActivityInnerTransferFail.class);
		assertTrue(Screens.texts(fail).containsAll(java.util.Arrays.asList("取款预约", "账户可用余额不足")));

		ActivitywithdrawOK ok = book(first, "500", ActivitywithdrawOK.class);
		// The booking is stored for the next day, and its generated id is read back from the store
		// by that date.
		String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
		String resid = server.store().rows("booking", "expr", tomorrow).get(0).get("resid");
		assertEquals("预约账户: " + SAVINGS + "\n预约金额: 500.00元\n取款号: " + resid + "\n时间: " + tomorrow + "\n",
				rows(ok, R.id.withdraw_ok_list));
		// The server takes the amount at booking time: 25680.50 - 500 = 25180.50.
		assertEquals("25180.50", server.store().account(SAVINGS).bal());
		// The booking also shows up as today's debit posting, carrying the withdrawal id.
		AccountTest.newestPosting(server, MOBILE, PASSWORD, SAVINGS, "借", "500.00元", "预约取款", resid);
		click(ok.findViewById(R.id.withdraw_ok_button));
		// The OK button finishes the screen with result code 11.
		assertEquals(11, shadowOf(ok).getResultCode());
	}

	@Test
	public void queryListsTheBookingsOfAnAccount() {
		ActivityWithdrawals menu = withdrawals(MOBILE, PASSWORD);
		click(menu.findViewById(R.id.withdraw_menu_book));
		ActivityWithdrawFirst first = opened(menu, ActivityWithdrawFirst.class);
		pick(first, R.id.withdraw_acct_row, "预约取款", SAVINGS);
		// A fresh 1000 booking is made first, so the list must show it after the seeded one.
		book(first, "1000", ActivitywithdrawOK.class);

		click(menu.findViewById(R.id.withdraw_menu_query));
		ActivityWithdrawQueryFirst query = opened(menu, ActivityWithdrawQueryFirst.class);
		click(query.findViewById(R.id.withdraw_query_button));
		refused("请选择预约账户");
		// picking twice in a row: the second pick is taken too
		pick(query, R.id.withdraw_query_acct_row, "预约查询", SAVINGS);
		pick(query, R.id.withdraw_query_acct_row, "预约查询", CARD);
		assertEquals(CARD, text(query, R.id.withdraw_query_acct));
		click(query.findViewById(R.id.withdraw_query_button));
		// With an account chosen, the trade password is checked in order: present, six digits,
		// then correct.
		refused("交易密码不能为空");
		type(query, R.id.withdraw_query_pwd, "12345");
		click(query.findViewById(R.id.withdraw_query_button));
		refused("交易密码为6位");
		type(query, R.id.withdraw_query_pwd, "111111");
		click(query.findViewById(R.id.withdraw_query_button));
		refused("交易密码错误");
		type(query, R.id.withdraw_query_pwd, TRADE_PASSWORD);
		click(query.findViewById(R.id.withdraw_query_button));
		// CARD has no bookings, so a correct password ends in this message.
		refused("没有预约记录");

		pick(query, R.id.withdraw_query_acct_row, "预约查询", SAVINGS);
		click(query.findViewById(R.id.withdraw_query_button));
		ActivityWithdrawQueryList list = opened(query, ActivityWithdrawQueryList.class);
		String shown = rows(list, R.id.withdraw_list);
		// The seeded 60000.00 booking comes first, then the 1000.00 booking just made. rows
		// returns the list's text with one line per booking.
		assertTrue(shown, shown.startsWith("金额： 60000.00元 取款号： YY2026121500001 时间： 20261222 状态： 已预约 附言： 城关支行取款\n金额： 1000.00元 "));
	}

	@Test
	public void queryAccountRowOpensThePickerRightAfterLogin() {
		ActivityWithdrawals menu = withdrawals("13900139002", "654321");
		click(menu.findViewById(R.id.withdraw_menu_query));
		// Right after a fresh login as the second customer, the query's account row must open the
		// picker and take back that customer's account.
		pick(opened(menu, ActivityWithdrawQueryFirst.class), R.id.withdraw_query_acct_row, "预约查询", "6230580000000000045");
	}

	@Test
	public void serverRefusesAFrozenAccount() {
		ActivityWithdrawals menu = withdrawals("13900139002", "654321");
		click(menu.findViewById(R.id.withdraw_menu_book));
		ActivityWithdrawFirst first = opened(menu, ActivityWithdrawFirst.class);
		// This account of the second customer is held frozen on the server. 100 passes the app's
		// checks, so the refusal comes from the server.
		pick(first, R.id.withdraw_acct_row, "预约取款", "6230580000000000052");
		ActivityInnerTransferFail fail = book(first, "100", ActivityInnerTransferFail.class);
		assertTrue(Screens.texts(fail).contains("账户状态异常，不能预约"));
	}
}
