/*
 * Drives the account screens end to end under Robolectric against the stub bank server inherited
 * from ServerTest. Each test logs in through the main menu, taps through the screens with the
 * shared TestApp and TransferTest helpers, and checks the rows and messages the app shows. The
 * account numbers, dates and amounts must match the data held by the stub server, so changing that
 * seed data changes these expectations. newestPosting is static so that flows in other test
 * classes can confirm the posting their transaction left.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static com.bridetor.ln.TransferTest.opened;
import static com.bridetor.ln.TransferTest.pickAccount;
import static com.bridetor.ln.TransferTest.result;
import static com.bridetor.ln.TransferTest.rowOf;
import static com.bridetor.ln.TransferTest.rows;
import static com.bridetor.ln.TransferTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.bridetor.ln.ui.*;
import com.bridetor.stub.BankServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/**
 * Accounts: 账户查询 (transaction details), account details, sub-accounts and payee management.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
	/**
	 * Seeded account numbers. SAVINGS and FIXED belong to the MOBILE customer, and LISI belongs to
	 * the customer who logs in as 13900139002.
	 */
	static final String SAVINGS = "6230580000000000011", FIXED = "6230580000000000029", LISI = "6230580000000000045";
	/** 账户查询 from the main menu of a logged-in customer */
	private ActivityAccountInquiry inquiry(String mobile, String password) {
		ActivityLogin11 login = menu(server, mobile, password);
		clickMenu(login, "账户查询");
		return opened(login, ActivityAccountInquiry.class);
	}

	/**
	 * Types both dates as raw yyyyMMdd text; the app, not this helper, validates them.
	 */
	private static void dates(Activity a, String start, String end) {
		type(a, R.id.deal_search_start, start);
		type(a, R.id.deal_search_end, end);
	}

	/** from the launcher: 账户查询 over today lists acct's newest posting with these texts, its balance the transfer form's */
	static void newestPosting(BankServer server, String mobile, String password, String acct, String... texts) {
		ActivityLogin11 login = menu(server, mobile, password);
		clickMenu(login, "账户查询");
		ActivityAccountInquiry inquiry = opened(login, ActivityAccountInquiry.class);
		pickAccount(inquiry, R.id.deal_search_acct_row, acct);
		// BASIC_ISO_DATE gives yyyyMMdd, e.g. 20261205, the form that both the search fields and
		// the list rows use.
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		dates(inquiry, today, today);
		click(inquiry.findViewById(R.id.deal_search_button));
		List<List<String>> rows = rows(opened(inquiry, ActivityAccountDealList.class), R.id.deal_listview);
		// The last row is taken as the newest, because the list runs oldest first (20261102 comes
		// before 20261120 in the first test).
		List<String> newest = rows.get(rows.size() - 1);
		// The row must carry the given texts and today's date; the row itself serves as the
		// failure message.
		assertTrue(newest.toString(), newest.containsAll(Arrays.asList(texts)) && newest.contains(today));
		clickMenu(login, "转账汇款");
		ActivityInnerTransfer it = TransferTest.form(opened(login, ActivityTransMenu.class));
		pickAccount(it, R.id.tablerow_num, acct);
		// Tapping the balance row makes the form fetch the balance; await waits until the text
		// ends with 元.
		click(it.findViewById(R.id.tablerow_bal));
		await(() -> TransferTest.text(it, R.id.inner_remain).endsWith("元"));
		// The form shows the balance with separators, e.g. 25,180.50元. Dropping the commas gives
		// 25180.50元, which must match the balance in the posting row.
		assertTrue(newest.toString(), newest.contains(TransferTest.text(it, R.id.inner_remain).replace(",", "")));
	}

	@Test
	public void inquiryListsTheDealsBetweenTwoDatesAndLoadsMore() {
		ActivityAccountInquiry inquiry = inquiry(MOBILE, PASSWORD);
		pickAccount(inquiry, R.id.deal_search_acct_row, SAVINGS);
		dates(inquiry, "20261101", "20261120");
		click(inquiry.findViewById(R.id.deal_search_button));
		ActivityAccountDealList list = opened(inquiry, ActivityAccountDealList.class);
		// The header shows the account, the period and the total of 6 matches; the load-more step
		// later confirms that count.
		assertTrue(Screens.texts(list).containsAll(Arrays.asList(SAVINGS, "20261101 至 20261120", "6")));
		// The first page holds 4 rows, the page size the request asks for.
		assertEquals(4, rows(list, R.id.deal_listview).size());
		assertTrue(rows(list, R.id.deal_listview).get(0).containsAll(Arrays.asList("20261102", "借", "800.00元",
				"22371.90元", "行内转账", LISI + " 李四", "房租")));
		View more = list.findViewById(R.id.deal_list_more);
		click(more);
		// Loading more appends the last 2 rows. With all 6 shown, the more button is hidden.
		await(() -> rows(list, R.id.deal_listview).size() == 6);
		assertTrue(rows(list, R.id.deal_listview).get(5).containsAll(Arrays.asList("20261120", "1000.00元", "27569.40元", "取款")));
		assertEquals(View.GONE, more.getVisibility());

		// The search screen is still open under the list. This search reuses the dates already
		// typed and changes only the account; FIXED has no deals in that period.
		pickAccount(inquiry, R.id.deal_search_acct_row, FIXED);
		click(inquiry.findViewById(R.id.deal_search_button));
		awaitMessage("无交易明细记录");
	}

	@Test
	public void inquiryAndServerCheckTheAccountAndDates() {
		ActivityAccountInquiry inquiry = inquiry("13900139002", "654321");
		// With no account picked, the search is refused before any date is checked.
		click(inquiry.findViewById(R.id.deal_search_button));
		awaitMessage("请选择账户");
		pickAccount(inquiry, R.id.deal_search_acct_row, LISI);
		// Each row holds a start date, an end date and the expected refusal. A seven-digit start
		// fails the format check, and a start after the end fails the order check.
		String[][] refused = { { "2026120", "20261231", "日期格式有误，应为yyyyMMdd" },
				{ "20261206", "20261205", "起始日期不能晚于终止日期" } };
		for (String[] r : refused) {
			dates(inquiry, r[0], r[1]);
			click(inquiry.findViewById(R.id.deal_search_button));
			awaitMessage(r[2]);
		}
		// both dates are included; a page that holds the total shows no "load more"
		dates(inquiry, "20261205", "20261212");
		click(inquiry.findViewById(R.id.deal_search_button));
		ActivityAccountDealList list = opened(inquiry, ActivityAccountDealList.class);
		// Balances go from 3050.00 after a 500.00 debit to 3150.00 after a 100.00 credit from
		// SAVINGS, since 3050 + 100 = 3150.
		assertTrue(rows(list, R.id.deal_listview).get(0).containsAll(Arrays.asList("20261205", "借", "500.00元", "3050.00元")));
		assertTrue(rows(list, R.id.deal_listview).get(1).containsAll(Arrays.asList("20261212", "贷", "100.00元", "3150.00元", SAVINGS + " 张三")));
		assertEquals(View.GONE, list.findViewById(R.id.deal_list_more).getVisibility());
		dates(inquiry, "20261101", "20261212"); // the seeded history stays above zero
		click(inquiry.findViewById(R.id.deal_search_button));
		// Over the longer period, the first row is the 800.00 credit of 20261102, which leaves
		// 1250.00.
		assertTrue(rows(opened(inquiry, ActivityAccountDealList.class), R.id.deal_listview).get(0)
				.containsAll(Arrays.asList("20261102", "贷", "800.00元", "1250.00元")));
	}

	/** 账户管理 from the main menu of a logged-in customer */
	private ActivityAccountManageFirst manage(String mobile, String password) {
		ActivityLogin11 login = menu(server, mobile, password);
		clickMenu(login, "账户管理");
		return opened(login, ActivityAccountManageFirst.class);
	}

	@Test
	public void detailSearchConfirmsTheQueryThenListsThePeriod() {
		ActivityAccountManageFirst manage = manage(MOBILE, PASSWORD);
		// This path asks for confirmation in a popup before listing, unlike the 账户查询 inquiry.
		click(manage.findViewById(R.id.account_manage_deal));
		ActivityAccountDealDetailSearch search = opened(manage, ActivityAccountDealDetailSearch.class);
		click(search.findViewById(R.id.deal_search_button));
		awaitMessage("请选择账户");
		pickAccount(search, R.id.deal_search_acct_row, SAVINGS);
		dates(search, "20261110", "20261120");
		click(search.findViewById(R.id.deal_search_button));
		// The popup joins the account and the period with a newline.
		assertTrue(Screens.texts(search).contains("查询账户：" + SAVINGS + "\n查询日期：20261110 至 20261120"));
		click(search.findViewById(R.id.deal_search_confirm));
		ActivityAccountDealList list = opened(search, ActivityAccountDealList.class);
		// Confirming hides the popup and opens the list.
		assertEquals(View.GONE, search.findViewById(R.id.deal_search_popup).getVisibility());
		// Only two deals fall between 20261110 and 20261120.
		assertEquals(2, rows(list, R.id.deal_listview).size());
		assertTrue(rows(list, R.id.deal_listview).get(1).containsAll(Arrays.asList("20261120", "借", "1000.00元", "27569.40元", "取款")));
	}

	@Test
	public void myAccountsShowTheirDetailsOnALongPressAndATapOpensATransfer() {
		ActivityLogin11 out = launch(server);
		// Back on the launcher ends the session, so 账户管理 must leave the login form on screen
		// instead of opening the menu.
		out.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		clickMenu(out, "账户管理");
		assertTrue("logged out: login screen", out.findViewById(R.id.loginokBtn) != null);

		// Each customer row holds the mobile number and password, then two groups of account,
		// balance and branch.
		String[][] customers = { { MOBILE, PASSWORD, FIXED, "50000.00", "城关支行", "6230580000000000037", "1200.00", "东湖支行" },
				{ "13900139002", "654321", LISI, "3150.00", "东湖支行", "6230580000000000052", "88.60", "西山支行" } };
		ActivityInnerList mine = null;
		for (String[] c : customers) {
			ActivityAccountManageFirst manage = manage(c[0], c[1]);
			click(manage.findViewById(R.id.account_manage_mine));
			mine = opened(manage, ActivityInnerList.class);
			// i takes 2 and then 5, the start of each account group; i + 1 and i + 2 are that
			// account's balance and branch.
			for (int i = 2; i < 8; i += 3) {
				ListView list = mine.findViewById(R.id.accountGatherlist);
				int row = rowOf(mine, R.id.accountGatherlist, c[i]);
				// The long-press listener is called directly, with the row index as both position
				// and id.
				list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
				ActivityAccountDetail detail = opened(mine, ActivityAccountDetail.class);
				assertTrue(rows(detail, R.id.account_detail_list).containsAll(Arrays.asList(
						Arrays.asList("余额:", c[i + 1]), Arrays.asList("开户网点:", c[i + 2]))));
			}
		}
		// A plain tap on the last customer's LISI row opens a transfer form instead of the
		// details.
		tapRow(mine, R.id.accountGatherlist, LISI);
		opened(mine, ActivityInnerTransfer.class);
	}

	@Test
	public void subAccountsOfThePickedAccount() {
		ActivityAccountManageFirst manage = manage(MOBILE, PASSWORD);
		// Picking an account from the sub-account row opens the sub-account list for that account.
		pickAccount(manage, R.id.account_manage_child, SAVINGS);
		ActivityChildMsg list = opened(manage, ActivityChildMsg.class);
		assertTrue(Screens.texts(list).contains(SAVINGS));
		// Labels alternate with values. The sub-account number is the account number followed by
		// 001.
		assertEquals(Arrays.asList("储种：", "整存整取一年", "开户日期：", "20260301", "到期日期：", "20270301", "子账号：",
				SAVINGS + "001", "余额：", "20000.00", "可用余额：", "20000.00", "利率：", "1.75", "状态：", "正常"),
				rows(list, R.id.acctChildListview).get(0));
		assertEquals(2, rows(list, R.id.acctChildListview).size());
		pickAccount(manage, R.id.account_manage_child, FIXED);
		// FIXED has no sub-accounts, so its list opens empty.
		assertEquals(0, rows(opened(manage, ActivityChildMsg.class), R.id.acctChildListview).size());
	}

	@Test
	public void payeeManagementDeletesASameBankPayee() {
		ActivityAccountManageFirst manage = manage(MOBILE, PASSWORD);
		click(manage.findViewById(R.id.account_manage_payee));
		ActivityGatherMag mag = opened(manage, ActivityGatherMag.class);
		// The other-bank payee list opens in the same ActivityInnerGather screen as the same-bank
		// list.
		click(mag.findViewById(R.id.acct_mag_gather_outer));
		assertEquals(Arrays.asList("6222020200112233445", "王五"), rows(opened(mag, ActivityInnerGather.class), R.id.accountGatherlist).get(0));
		click(mag.findViewById(R.id.acct_mag_gather_inner));
		ActivityInnerGather payees = opened(mag, ActivityInnerGather.class);
		tapRow(payees, R.id.accountGatherlist, "李四");
		// result hands the picker's result back to mag, which then opens the delete screen.
		result(mag, payees);
		ActivityGatherDel del = opened(mag, ActivityGatherDel.class);
		assertTrue(Screens.texts(del).containsAll(Arrays.asList(LISI, "李四")));
		click(del.findViewById(R.id.mag_gather_inner_button));
		awaitMessage("确定删除该收款人？");
		// The first press confirms the delete. The second closes the success message, after which
		// the delete screen finishes.
		press(DialogInterface.BUTTON_POSITIVE);
		awaitMessage("删除收款人成功");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(del.isFinishing());

		// With the same-bank payee deleted, opening that list again shows the empty message.
		click(mag.findViewById(R.id.acct_mag_gather_inner));
		awaitMessage("无收款人信息");
	}
}
