/*
 * Drives the card-loan screens under Robolectric against the test server. Each test logs in and
 * opens the card menu by an Intent. It then taps an account and follows the screens that each step
 * starts, building every next activity from the Intent the previous one recorded. Helpers read
 * list rows as joined text, tap rows by their text, and dismiss refusal dialogs with the negative
 * button, so each validation message is checked in the order the screen tests its input. After the
 * flows that move money, the server's store is read to confirm loan rows, credit limits and
 * balances.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bridetor.ln.ui.ActivityInnerSearch;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardLoan;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardLoanConfirm;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardLoanOK;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardMenu;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardQueryDetail;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardQueryMenu;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardRepayConfirm;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardRepayOK;
import com.bridetor.ln.ui.oceancard.ActivityOceanCardRepayPre;
import com.bridetor.ln.ui.oceancard.OceanLoanInquerySearch;
import com.bridetor.ln.ui.oceancard.OceanLoanInquerySearchList;
import com.bridetor.ln.ui.oceancard.OceanLoanInquerySearchListDetails;
import com.bridetor.ln.ui.oceancard.TableFieldMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Card loans (大海卡) from the card menu the host starts: queries, borrowing and repaying.
 */
@RunWith(RobolectricTestRunner.class)
public class CardLoanTest extends ServerTest {
	/**
	 * CARD carries the credit line and the loans; SAVINGS has neither, so the flows below refuse
	 * it first.
	 */
	static final String CARD = "6230580000000000037", SAVINGS = "6230580000000000011";
	/** logs in, starts the card menu by an Intent as the host does and taps a row: the account list */
	private ActivityInnerSearch cardMenu(int row) {
		// The row id picks the flow as the tests use it: ocean_inner_outer leads to queries,
		// ocean_inner_transfer to borrowing and ocean_inner_notify to repayment. The account list
		// must show the card title before any flow goes on.
		login(server, MOBILE, PASSWORD);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityOceanCardMenu.class);
		ActivityOceanCardMenu menu = Robolectric.buildActivity(ActivityOceanCardMenu.class, intent).setup().get();
		click(menu.findViewById(row));
		ActivityInnerSearch search = opened(menu, ActivityInnerSearch.class);
		assertEquals("大海卡", text(search, R.id.inner_account_title));
		return search;
	}

	static <T extends Activity> T opened(Activity from, Class<T> screen) {
		// Waits for from to record a started activity, takes it off the queue and checks it names
		// screen. It then builds that screen from the same Intent so the extras reach it; a start
		// aimed at another class fails the test.
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** taps the row of a list whose text views hold this text */
	static void tap(Activity a, int listId, String text) {
		// Each row is built afresh with a null convertView, so the match sees every adapter item
		// and not only the laid-out ones. The first row whose joined text contains text is
		// clicked, with position and id both i. When no row matches, the test fails.
		ListView list = a.findViewById(listId);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (rowText(row).contains(text)) {
				list.performItemClick(row, i, i);
				idle();
				return;
			}
		}
		fail("no row " + text);
	}

	static String rowText(View row) {
		// Gathers every TextView under the row in the order Screens.find yields them and joins
		// their texts with single spaces. Empty texts still add a space, and trim removes only the
		// two ends.
		List<TextView> views = new java.util.ArrayList<TextView>();
		Screens.find(row, TextView.class, views);
		StringBuilder b = new StringBuilder();
		for (TextView v : views)
			b.append(v.getText()).append(' ');
		return b.toString().trim();
	}

	/** the rows of a list as their texts */
	static String rows(Activity a, int listId) {
		// Each row is followed by a newline, so a two-row list compares against "a\nb\n" and an
		// empty list gives "".
		ListView list = a.findViewById(listId);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			b.append(rowText(list.getAdapter().getView(i, null, list))).append('\n');
		return b.toString();
	}

	static void refused(String message) {
		// Waits for the dialog with this message and dismisses it with its negative button, which
		// leaves the same screen in front for the next attempt.
		awaitMessage(message);
		press(DialogInterface.BUTTON_NEGATIVE);
	}

	/** picks a date for the start or end field of the search screen */
	static void date(OceanLoanInquerySearch search, int field, int year, int month, int day) {
		// month is 1-based here while DatePicker.updateDate takes a 0-based month, so date(...,
		// 2026, 1, 1) ends up as 2026-01-01. The field click opens the picker and the date button
		// applies it.
		click(search.findViewById(field));
		((DatePicker) search.findViewById(R.id.loan_search_picker_date)).updateDate(year, month - 1, day);
		click(search.findViewById(R.id.loan_search_date_button));
	}

	Map<String, String> row(String type, String key, String value) {
		// Returns the first store row of that type whose key holds value; with no match, get(0)
		// throws and the test fails.
		return server.store().rows(type, key, value).get(0);
	}

	/**
	 * Starts with savings: without credit the credit menu is refused, and a loan search with no
	 * dates finds nothing. It then uses the card to check the credit detail, the loans issued
	 * since 2026-01-01 and the repayment records, which come in pages.
	 */
	@Test
	public void queryShowsLoanAndRepaymentDetails() {
		ActivityInnerSearch search = cardMenu(R.id.ocean_inner_outer);
		tap(search, R.id.accountListview, SAVINGS);
		ActivityOceanCardQueryMenu menu = opened(search, ActivityOceanCardQueryMenu.class);
		click(menu.findViewById(R.id.in_menu0));
		refused("该账户没有授信额度");
		click(menu.findViewById(R.id.in_menu1));
		OceanLoanInquerySearch query = opened(menu, OceanLoanInquerySearch.class);
		assertEquals("贷款明细查询", text(query, R.id.text_loan_menu));
		assertEquals("城关支行", text(query, R.id.loan_inquery_type));
		click(query.findViewById(R.id.loan_search_button));
		refused("无贷款明细记录");

		tap(search, R.id.accountListview, CARD);
		menu = opened(search, ActivityOceanCardQueryMenu.class);
		// Used 5000.00 plus available 45000.00 make up the 50000.00 limit; the status line has no
		// value.
		assertEquals("授信开始日: 2024-01-05\n授信到期日: 2027-01-04\n授权期限: 36月\n授信额度: 50000.00元\n已用额度: 5000.00元\n"
				+ "可用额度: 45000.00元\n计息方式: 按月付息\n利率: 6.5250\n状态:\n", creditDetail(menu));

		click(menu.findViewById(R.id.in_menu1));
		query = opened(menu, OceanLoanInquerySearch.class);
		date(query, R.id.loan_search_start_layout, 2026, 1, 1);
		assertEquals("2026-01-01", text(query, R.id.loan_search_start_date));
		click(query.findViewById(R.id.loan_search_button));
		OceanLoanInquerySearchList list = opened(query, OceanLoanInquerySearchList.class);
		// Two loans fall in range, each row reading its first field, amount and issue date: 1 is
		// the 5000.00 loan of 2026-10-20 and 3 the 6000.00 loan of 2026-01-10. With both shown,
		// the search-list button is hidden.
		assertEquals("1 5000.00元 2026-10-20\n3 6000.00元 2026-01-10\n", rows(list, R.id.acctMagList));
		assertEquals(View.GONE, list.findViewById(R.id.loan_search_button).getVisibility());
		// The 6000.00 loan is the one overdueInterestComesBeforePrincipal repays; its 12.50
		// overdue interest shows here.
		tap(list, R.id.acctMagList, "6000.00元");
		String detail = rows(opened(list, OceanLoanInquerySearchListDetails.class), R.id.acctMagList);
		assertTrue(detail, detail.contains("当前欠息: 12.50元") && detail.contains("状态: 欠息"));

		click(menu.findViewById(R.id.in_menu2));
		query = opened(menu, OceanLoanInquerySearch.class);
		date(query, R.id.loan_search_start_layout, 2026, 1, 1);
		click(query.findViewById(R.id.loan_search_button));
		list = opened(query, OceanLoanInquerySearchList.class);
		ListView records = list.findViewById(R.id.acctMagList);
		// The first page holds five records; the search-list button fetches more, making six, and
		// is then hidden.
		assertEquals(5, records.getAdapter().getCount());
		click(list.findViewById(R.id.loan_search_button));
		await(() -> records.getAdapter().getCount() == 6);
		assertEquals(View.GONE, list.findViewById(R.id.loan_search_button).getVisibility());
		tap(list, R.id.acctMagList, "2026-07-10");
		detail = rows(opened(list, OceanLoanInquerySearchListDetails.class), R.id.acctMagList);
		assertTrue(detail, detail.contains("还款金额: 1005.44元") && detail.contains("还款日期: 2026-07-10"));
	}

	/** 授信信息 of the query menu's account */
	static String creditDetail(ActivityOceanCardQueryMenu menu) {
		// Taps the first menu item and reads the detail list; the menu's account must have credit,
		// or a refusal dialog comes up in place of a new screen.
		click(menu.findViewById(R.id.in_menu0));
		return rows(opened(menu, ActivityOceanCardQueryDetail.class), R.id.acctMagList);
	}

	/** types the trade password and the SMS code the stand-in sent, and confirms */
	void confirm(Activity a, String password, String code) {
		// Fills both fields and taps next; passing empty strings exercises the empty-field checks.
		type(a, R.id.inner_msg_pass, password);
		type(a, R.id.inner_msg_yanzheng, code);
		click(a.findViewById(R.id.next_button));
	}

	/**
	 * Checks the amount before anything else: empty, more than two decimals (12.345), above the
	 * 45000.00 available, and then 3000 passes. The confirm screen then checks the password and
	 * the code in a fixed order. The loan is made only after both match, and a repeated
	 * confirmation makes no second loan.
	 */
	@Test
	public void borrowLowersTheAvailableCredit() {
		ActivityInnerSearch search = cardMenu(R.id.ocean_inner_transfer);
		tap(search, R.id.accountListview, SAVINGS);
		refused("该账户没有授信额度");
		tap(search, R.id.accountListview, CARD);
		ActivityOceanCardLoan loan = opened(search, ActivityOceanCardLoan.class);
		assertTrue(rows(loan, R.id.acctMagList).contains("可用授信额度: 45000.00元"));
		click(loan.findViewById(R.id.next_button));
		refused("请输入贷款金额");
		type(loan, R.id.loan_money, "12.345");
		click(loan.findViewById(R.id.next_button));
		refused("请输入合法的贷款金额");
		type(loan, R.id.loan_money, "50000");
		click(loan.findViewById(R.id.next_button));
		refused("贷款金额超过可用授信额度");
		type(loan, R.id.loan_money, "3000");
		click(loan.findViewById(R.id.next_button));
		ActivityOceanCardLoanConfirm confirm = opened(loan, ActivityOceanCardLoanConfirm.class);
		assertEquals("账号: " + CARD + "\n可用授信额度: 45000.00元\n贷款金额: 3000元\n授信开始日期: 2024-01-05\n计息方式: 按月付息\n利率: 6.5250\n",
				rows(confirm, R.id.acctMagList));
		// The code is read once, after the confirm screen opens, and the same code still succeeds
		// after the failed attempts below.
		String code = server.lastSmsCode(MOBILE);
		confirm(confirm, "", "");
		refused("交易密码不能为空");
		confirm(confirm, "65432", "");
		refused("交易密码为6位");
		confirm(confirm, TRADE_PASSWORD, "");
		refused("短信验证码不能为空");
		confirm(confirm, TRADE_PASSWORD, "12345");
		refused("短信验证码长度为4位或者6位");
		confirm(confirm, "111111", code);
		refused("交易密码错误");
		// Picks a six-digit code that differs from the one sent, whatever that was, so the check
		// gets as far as comparing codes.
		confirm(confirm, TRADE_PASSWORD, code.equals("000000") ? "111111" : "000000");
		refused("短信验证码错误");
		confirm(confirm, TRADE_PASSWORD, code);
		ActivityOceanCardLoanOK ok = opened(confirm, ActivityOceanCardLoanOK.class);
		// The new loan takes serial 4; its loan account is read from the store because the test
		// does not fix it.
		Map<String, String> made = row("loan", "serialNo", "4");
		// Used credit becomes 5000.00 + 3000.00 = 8000.00.
		assertTrue(rows(ok, R.id.acctMagList).startsWith("账号: " + made.get("loanAcct") + "\n贷款金额: 3000.00元\n已用额度: 8000.00元\n"));
		// Available credit drops 45000.00 - 3000.00 = 42000.00. The card balance of 4200.00 means
		// the 3000 loan was paid into a card holding 1200.00.
		assertEquals("42000.00", row("credit", "accNb", CARD).get("avlCreditLimit"));
		assertEquals("4200.00", server.store().account(CARD).bal());
		AccountTest.newestPosting(server, MOBILE, PASSWORD, CARD, "贷", "3000.00元", "大海卡贷款", made.get("loanAcct"));
		click(ok.findViewById(R.id.inner_ok_button));
		// The OK button hands result code 11 back to its caller.
		assertEquals(11, shadowOf(ok).getResultCode());
		// the same confirmation again makes no second loan
		confirm(confirm, TRADE_PASSWORD, code);
		refused("交易已失效，请重新发起");
		// A fresh login and query menu show the same 8000.00 used and 42000.00 available, so the
		// change persists past the borrowing screens.
		ActivityInnerSearch cards = cardMenu(R.id.ocean_inner_outer);
		tap(cards, R.id.accountListview, CARD);
		String credit = creditDetail(opened(cards, ActivityOceanCardQueryMenu.class));
		assertTrue(credit, credit.contains("已用额度: 8000.00元\n可用额度: 42000.00元"));
	}

	/** the card's loans, then the repayment screen of the one issued on this day (yyyyMMdd) */
	static ActivityOceanCardRepayPre repayPre(ActivityInnerSearch search, String issued) {
		// In the repayment flow, tapping the card lists its loans directly; issued is matched
		// against each row's text to choose one.
		tap(search, R.id.accountListview, CARD);
		OceanLoanInquerySearchList loans = opened(search, OceanLoanInquerySearchList.class);
		tap(loans, R.id.acctMagList, issued);
		return opened(loans, ActivityOceanCardRepayPre.class);
	}

	/** picks the repayment account in the account list the screen opens (flag 23) */
	static void payFrom(ActivityOceanCardRepayPre pre, String acct) {
		// The account picker finishes itself on a tap. Its result code and Intent are handed back
		// through receiveResult as the framework would do, and the pay-from field must then show
		// acct.
		click(pre.findViewById(R.id.tablerow_num));
		ActivityInnerSearch picker = opened(pre, ActivityInnerSearch.class);
		tap(picker, R.id.accountListview, acct);
		assertTrue(picker.isFinishing());
		shadowOf(pre).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		idle();
		assertEquals(acct, text(pre, R.id.inner_pay_num));
	}

	static void submit(ActivityOceanCardRepayPre pre, int radio, String amount) {
		((RadioButton) pre.findViewById(radio)).setChecked(true);
		type(pre, R.id.inner_transfer_money, amount);
		click(pre.findViewById(R.id.inner_confirm_next_button));
	}

	/**
	 * Loan 1 (issued 2026-10-20, 5000.00) carries 52.40 of unsettled interest, which must be paid
	 * first and not overpaid. Once it is cleared, the unsettled-interest choice is refused.
	 * Principal may then be repaid within both the loan amount and the payer's balance.
	 */
	@Test
	public void repayUnsettledInterestFirstThenPrincipal() {
		ActivityInnerSearch search = cardMenu(R.id.ocean_inner_notify);
		tap(search, R.id.accountListview, SAVINGS);
		refused("无贷款记录");
		ActivityOceanCardRepayPre pre = repayPre(search, "20261020");
		assertTrue(rows(pre, R.id.acctMagList).contains("未结利息: 52.40"));
		click(pre.findViewById(R.id.inner_confirm_next_button));
		refused("请选择还款账号");
		payFrom(pre, SAVINGS);
		submit(pre, R.id.orderBy3, "");
		refused("请输入还款金额");
		submit(pre, R.id.orderBy3, "1.234");
		refused("请输入合法的还款金额");
		submit(pre, R.id.orderBy1, "100");
		refused("您有未结利息未还，请先还未结利息");
		submit(pre, R.id.orderBy3, "60");
		refused("还款金额不能大于未结利息");
		submit(pre, R.id.orderBy3, "52.40");
		ActivityOceanCardRepayConfirm confirm = opened(pre, ActivityOceanCardRepayConfirm.class);
		assertEquals("贷款账号: 7010580000000001\n还款账号: " + SAVINGS + "\n贷款金额: 5000.00元\n欠息金额: 52.40元\n还息金额: 0.00元\n还本金额: 0.00元\n还款方式: 还未结利息\n本息合计: 52.40元\n",
				rows(confirm, R.id.acctMagList));
		confirm(confirm, TRADE_PASSWORD, server.lastSmsCode(MOBILE));
		ActivityOceanCardRepayOK ok = opened(confirm, ActivityOceanCardRepayOK.class);
		assertEquals("贷款账号: 7010580000000001\n还款账号: " + SAVINGS + "\n还息金额: 52.40元\n还本金额: 0.00元\n本息合计: 52.40\n",
				rows(ok, R.id.acctMagList));
		// Unsettled interest falls to 0.00 and savings drops by 52.40 to 25628.10, so it held
		// 25680.50 before.
		assertEquals("0.00", row("loan", "serialNo", "1").get("noIntrst"));
		assertEquals("25628.10", server.store().account(SAVINGS).bal());

		pre = repayPre(search, "20261020");
		payFrom(pre, CARD);
		// The card holds 1200.00 here. 6000 is over the 5000.00 loan, 4500 is within the loan but
		// over the balance, and 1000 fits both.
		submit(pre, R.id.orderBy3, "100");
		refused("请选择还本");
		submit(pre, R.id.orderBy1, "6000");
		refused("还款金额不能大于贷款金额");
		submit(pre, R.id.orderBy1, "4500");
		refused("还款账户余额不足");
		submit(pre, R.id.orderBy1, "1000");
		confirm = opened(pre, ActivityOceanCardRepayConfirm.class);
		confirm(confirm, TRADE_PASSWORD, server.lastSmsCode(MOBILE));
		ok = opened(confirm, ActivityOceanCardRepayOK.class);
		assertTrue(rows(ok, R.id.acctMagList).contains("还本金额: 1000.00元"));
		// 5000.00 - 1000.00 leaves 4000.00 on the loan and 1200.00 - 1000.00 leaves 200.00 on the
		// card; this test's two repayments are loan 1's only repayment rows.
		assertEquals("4000.00", row("loan", "serialNo", "1").get("loanBal"));
		assertEquals("200.00", server.store().account(CARD).bal());
		assertEquals(2, server.store().rows("repayment", "loanSeq", "1").size());
		AccountTest.newestPosting(server, MOBILE, PASSWORD, CARD, "借", "1000.00元", "贷款还款", "7010580000000001");
	}

	/**
	 * Loan 3 (issued 2026-01-10) owes 12.50 of overdue interest, which blocks both
	 * unsettled-interest and principal repayment until it is paid. Paying exactly 12.50 with
	 * orderBy2 brings oweIntrst to 0.00, and the await lets the store update after the
	 * confirmation.
	 */
	@Test
	public void overdueInterestComesBeforePrincipal() {
		ActivityOceanCardRepayPre pre = repayPre(cardMenu(R.id.ocean_inner_notify), "20260110");
		payFrom(pre, SAVINGS);
		submit(pre, R.id.orderBy3, "10");
		refused("您有欠息金额未还，请先还欠息金额");
		submit(pre, R.id.orderBy1, "10");
		refused("您有欠息金额未还，请先还欠息金额");
		submit(pre, R.id.orderBy2, "20");
		refused("还款金额不能大于欠息金额");
		submit(pre, R.id.orderBy2, "12.50");
		confirm(opened(pre, ActivityOceanCardRepayConfirm.class), TRADE_PASSWORD, server.lastSmsCode(MOBILE));
		await(() -> "0.00".equals(row("loan", "serialNo", "3").get("oweIntrst")));
	}

	/**
	 * Every field holds its own name, so positions can be read straight off the output. The
	 * exception is three dates in yyyyMMdd form, which show what toMap does to dates.
	 */
	@Test
	public void tableFieldMapperTakesTheMenusTable() {
		Hashtable<String, String> record = new Hashtable<String, String>();
		String[] keys = { "serialNo", "loanAcct", "loanBal", "loanAmt", "loanProvDt", "oweIntrst", "dueDt", "intrstType",
				"intrstRate", "repayStat", "noIntrst", "loanSeq", "repayAmt", "payCapAmt", "repayIntrst", "repayDate", "repayMode" };
		for (String k : keys)
			record.put(k, k);
		record.put("loanProvDt", "20260110");
		record.put("dueDt", "20270104");
		record.put("repayDate", "20260710");
		TableFieldMapper mapper = TableFieldMapper.getInstance();
		// the 0-based menu's table is number menu + 1
		String[] loanDetail = mapper.toArrayFromTable(record, 0 + 1);
		// In the loan-detail table, position 9 is repayStat. toMap for menu 0 turns 20270104 into
		// 2027-01-04, and menu 1 does the same for the repayment date.
		assertEquals("repayStat", loanDetail[9]);
		assertEquals("2027-01-04", mapper.toMap(loanDetail, 0).get("dueDt"));
		assertEquals("2026-07-10", mapper.toMap(mapper.toArrayFromTable(record, 1 + 1), 1).get("repayDate"));
		// Menu 2's loan list keeps eight fields, and the map-then-array round trip returns them in
		// this order with the issue date still 20260110.
		String[] loan = mapper.toArrayFromTable(record, 2 + 1);
		assertArrayEquals(new String[] { "serialNo", "loanAcct", "loanBal", "loanAmt", "20260110", "oweIntrst", "noIntrst",
				"intrstType" }, mapper.toArray(mapper.toMap(loan, 2), 2 + 1));
	}

	/**
	 * Builds the search screen directly with menu 1 and the card number. The end date is checked
	 * against today first, then the range must run forward. Neither refusal starts the result
	 * list.
	 */
	@Test
	public void searchRangeMustEndByTodayAndRunForward() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OceanLoanInquerySearch.class)
				.putExtra("menu", 1).putExtra("loan_menu_acctnum", CARD);
		OceanLoanInquerySearch query = Robolectric.buildActivity(OceanLoanInquerySearch.class, intent).setup().get();
		assertEquals("还款明细查询", text(query, R.id.text_loan_menu));
		// Tomorrow comes from the device clock, so the first refusal holds on whatever day the
		// test runs.
		LocalDate tomorrow = LocalDate.now().plusDays(1);
		date(query, R.id.loan_search_end_layout, tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
		click(query.findViewById(R.id.loan_search_button));
		refused("截止日期大于当日日期");
		// An end of 2026-06-30 with a start of 2026-07-01 runs backward and is refused.
		date(query, R.id.loan_search_end_layout, 2026, 6, 30);
		date(query, R.id.loan_search_start_layout, 2026, 7, 1);
		click(query.findViewById(R.id.loan_search_button));
		refused("起始日期应小于截止日期");
		assertNull(shadowOf(query).getNextStartedActivity());
	}
}
