/*
 * Drives the same-bank transfer screens end to end under Robolectric against the bank server
 * inherited from ServerTest. A test logs in through transMenu, then walks from screen to screen.
 * opened waits until an activity has started the next screen and builds it from that intent, and
 * result hands a finished screen's result back to the one that started it, because Robolectric
 * does not chain activities by itself. Input is typed straight into the fields, lists are read
 * through their adapters, and assertions check both the screen texts and the balances in the
 * server's store.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bridetor.ln.ui.ActivityDealTransQuery;
import com.bridetor.ln.ui.ActivityHandWork;
import com.bridetor.ln.ui.ActivityInnerConfirm;
import com.bridetor.ln.ui.ActivityInnerGather;
import com.bridetor.ln.ui.ActivityInnerSearch;
import com.bridetor.ln.ui.ActivityInnerTransfer;
import com.bridetor.ln.ui.ActivityInnerTransferFail;
import com.bridetor.ln.ui.ActivityInnerTransferOK;
import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.ActivityOuterTransfer;
import com.bridetor.ln.ui.ActivityPSList;
import com.bridetor.ln.ui.ActivityTransMenu;
import com.bridetor.ln.ui.ActivityTransTimeOut;
import com.bridetor.ln.ui.DealTransfer2;
import com.bridetor.ln.ui.DealTransfer3;
import com.bridetor.ln.ui.DealTransferSearch;
import com.bridetor.ln.ui.SessionState;
import com.bridetor.ln.ui.phonetrans.ActivityPhoneTransfer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transfers (转账汇款): the menu, the same-bank transfer in two steps, and the transfer query.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends ServerTest {
	/**
	 * SAVINGS and CARD are own accounts of the MOBILE customer, because the account picker lists
	 * them. LISI is a payee account whose holder name the server checks against the typed name.
	 */
	static final String SAVINGS = "6230580000000000011", CARD = "6230580000000000037", LISI = "6230580000000000045";
	/** the seed's slow payee: its transfers end with "800005" */
	static final String SLOW = "6230580000000000052";
	/**
	 * JUnit makes a new instance for each test, so this is null when a test starts. Only the first
	 * transMenu call in a test logs in.
	 */
	ActivityLogin11 login;

	/**
	 * Runs after every test, failing ones included, and restores "1000". SessionState is static
	 * and outlives the activities, so a bank id that one test sets would otherwise leak into the
	 * next.
	 */
	@After
	public void bankCode() {
		SessionState.userInfo.bankId = "1000";
	}

	/** logs in (first time) and opens 转账汇款 from the main menu */
	private ActivityTransMenu transMenu() {
		// The first call logs in and presses the positive button of the dialog that login leaves
		// showing. It then leaves the welcome screen for the main menu, the same steps as
		// TestApp.menu.
		if (login == null) {
			login = login(server, MOBILE, PASSWORD);
			press(DialogInterface.BUTTON_POSITIVE);
			click(login.findViewById(R.id.welcome_button));
		}
		// clickMenu clears the earlier started intents first, so opened below sees only the start
		// this tap causes.
		clickMenu(login, "转账汇款");
		return opened(login, ActivityTransMenu.class);
	}

	private ActivityInnerTransfer form() {
		return form(transMenu());
	}

	/**
	 * Static so that it also works from a menu opened by another logged-in customer, as in the
	 * frozen-account test.
	 */
	static ActivityInnerTransfer form(ActivityTransMenu menu) {
		click(menu.findViewById(R.id.trans_menu_inner));
		return opened(menu, ActivityInnerTransfer.class);
	}

	/** waits until the activity starts the screen, and builds it */
	static <T extends Activity> T opened(Activity from, Class<T> screen) {
		// Replies arrive on a background thread, so the start can come several idles later. peek
		// leaves the intent queued until it is there, and get then removes it, so the next opened
		// on the same activity sees only the next start. await gives up after 400 rounds of about
		// 25 ms, roughly 10 s.
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Checking the target class first makes a wrong screen fail here rather than in the build.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** gives the finished screen's result to the screen that started it */
	static void result(Activity caller, Activity child) {
		// The child must already have finished. receiveResult uses the child's starting intent to
		// find the request code the caller used, and passes on the child's code and data.
		assertTrue(child.isFinishing());
		shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		// Lets whatever onActivityResult posted run before the next step.
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** the texts of each row of a list */
	static List<List<String>> rows(Activity a, int listId) {
		// Each row is made fresh by getView with no view to reuse. The adapter's data is therefore
		// read even for rows the ListView never laid out, and an empty adapter gives an empty
		// list.
		ListView list = a.findViewById(listId);
		List<List<String>> rows = new ArrayList<List<String>>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			List<TextView> views = new ArrayList<TextView>();
			Screens.find(list.getAdapter().getView(i, null, list), TextView.class, views);
			List<String> texts = new ArrayList<String>();
			for (TextView v : views)
				texts.add(v.getText().toString());
			rows.add(texts);
		}
		return rows;
	}

	/** the first row of the list that shows this text */
	static int rowOf(Activity a, int listId, String text) {
		List<List<String>> rows = rows(a, listId);
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).contains(text))
				return i;
		fail("no row " + text);
		return -1;
	}

	/** taps the first row of the list that shows this text */
	static void tapRow(Activity a, int listId, String text) {
		int i = rowOf(a, listId, text);
		// The same spacing as TestApp.click keeps the app's 800 ms double-click guard from
		// dropping the tap. If the last tap was 300 ms ago this sleeps 550 ms; if it was over 850
		// ms ago, max gives 0.
		sleep(Math.max(0, lastClick + 850 - System.currentTimeMillis()));
		lastClick = System.currentTimeMillis();
		dropStarted();
		ListView list = a.findViewById(listId);
		// A freshly made row view is passed with position and id both set to i, which is enough
		// for listeners that read the position.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		idle();
	}

	/** picks an own account in the account list the row opens */
	static void pickAccount(Activity a, int row, String acct) {
		// The pay account can only be chosen through the picker. Its result has to be delivered
		// back to the form before the number shows there.
		click(a.findViewById(row));
		ActivityInnerSearch picker = opened(a, ActivityInnerSearch.class);
		tapRow(picker, R.id.accountListview, acct);
		result(a, picker);
	}

	/** fills the form by typing and submits it (step 1) */
	private ActivityInnerConfirm confirmScreen(ActivityInnerTransfer it, String pay, String payee, String name, String amount) {
		// Only the pay account goes through a picker; the payee, name and amount are typed. The
		// server checks come when the next button is pressed.
		pickAccount(it, R.id.tablerow_num, pay);
		type(it, R.id.inner_gather_num, payee);
		type(it, R.id.inner_gather_name, name);
		type(it, R.id.inner_transfer_money, amount);
		click(it.findViewById(R.id.inner_confirm_next_button));
		return opened(it, ActivityInnerConfirm.class);
	}

	/** step 2 with the trade password and the given SMS code */
	static void confirm(ActivityInnerConfirm ic, String password, String code) {
		// Does not wait; the caller waits for either a message or the next screen.
		type(ic, R.id.inner_msg_pass, password);
		type(ic, R.id.inner_msg_yanzheng, code);
		click(ic.findViewById(R.id.inner_confirm_ok));
	}

	private String failure(ActivityInnerConfirm ic, String password, String code) {
		confirm(ic, password, code);
		// Expects the confirm step to end on the failure screen and returns its message text.
		return text(opened(ic, ActivityInnerTransferFail.class), R.id.inner_fail_msg);
	}

	@Test
	public void transferMenuIsGatedByLoginAndOpensItsFourScreens() {
		ActivityLogin11 out = launch(server);
		// After Back, the activity must show a menu grid, or clickMenu fails. While logged out,
		// the transfer item must leave the login button in place instead of opening the transfer
		// menu.
		out.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		clickMenu(out, "转账汇款");
		assertTrue("logged out: login screen", out.findViewById(R.id.loginokBtn) != null);

		ActivityTransMenu menu = transMenu();
		int[] buttons = { R.id.trans_menu_inner, R.id.trans_menu_outer, R.id.trans_menu_phone, R.id.trans_menu_query };
		Class<?>[] screens = { ActivityInnerTransfer.class, ActivityOuterTransfer.class, ActivityPhoneTransfer.class, DealTransferSearch.class };
		// Each click starts one screen, and getNextStartedActivity removes it so the next round
		// sees only its own. Only the query screen's result is tried: code 11 must finish the
		// menu.
		for (int i = 0; i < 4; i++) {
			click(menu.findViewById(buttons[i]));
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			if (i == 3) {
				shadowOf(menu).receiveResult(started, 11, null);
				assertTrue("result 11 closes the menu", menu.isFinishing());
			}
		}
	}

	@Test
	public void formTakesPayAccountBalancePayeeMemoAndAmount() {
		ActivityInnerTransfer it = form();
		// Asking for the balance before an account is chosen is refused.
		click(it.findViewById(R.id.tablerow_bal));
		awaitMessage("请选择账号");
		pickAccount(it, R.id.tablerow_num, SAVINGS);
		assertEquals(SAVINGS, text(it, R.id.inner_pay_num));
		click(it.findViewById(R.id.tablerow_bal));
		// The balance comes from the server asynchronously and is shown with digit grouping and 元,
		// while the store holds plain 25680.50.
		await(() -> text(it, R.id.inner_remain).equals("25,680.50元"));

		click(it.findViewById(R.id.inner_spinner_gather));
		ActivityInnerGather payees = opened(it, ActivityInnerGather.class);
		// A saved payee fills in both the account number and the name.
		tapRow(payees, R.id.accountGatherlist, "李四");
		result(it, payees);
		assertEquals(LISI, text(it, R.id.inner_gather_num));
		assertEquals("李四", text(it, R.id.inner_gather_name));

		click(it.findViewById(R.id.tablerow_memo));
		ActivityPSList memos = opened(it, ActivityPSList.class);
		tapRow(memos, R.id.ps_list, "房租");
		result(it, memos);
		assertEquals("房租", text(it, R.id.inner_transferPS));
		click(it.findViewById(R.id.tablerow_memo));
		memos = opened(it, ActivityPSList.class);
		// The manual-entry choice opens its own screen from the memo list, so its result has to go
		// back two levels: hand entry to memo list, then memo list to form.
		tapRow(memos, R.id.ps_list, "手工输入");
		ActivityHandWork hand = opened(memos, ActivityHandWork.class);
		click(hand.findViewById(R.id.hand_work_ok));
		awaitMessage("输入内容不能为空");
		// Eleven Chinese characters break the limit of ten; the six-character text below passes.
		type(hand, R.id.edit_hand_work, "十二月份的房租和水电费");
		click(hand.findViewById(R.id.hand_work_ok));
		awaitMessage("长度不能大于十个汉字或者20个字符");
		type(hand, R.id.edit_hand_work, "十二月份房租");
		click(hand.findViewById(R.id.hand_work_ok));
		result(memos, hand);
		result(it, memos);
		assertEquals("十二月份房租", text(it, R.id.inner_transferPS));

		type(it, R.id.inner_transfer_money, "100");
		click(it.findViewById(R.id.inner_confirm_next_button));
		ActivityInnerConfirm ic = opened(it, ActivityInnerConfirm.class);
		// The amount is shown with two decimals. 0.00元 sits where the card transfer in the
		// server-refusal test shows its 2.50元 fee.
		assertTrue(Screens.texts(ic).containsAll(Arrays.asList(SAVINGS, LISI, "李四", "100.00元", "0.00元")));
	}

	@Test
	public void confirmChecksInputThenShowsReceiptAndTheNewBalance() {
		SessionState.userInfo.bankId = "6400"; // the bank whose confirm screen can notify the payee
		ActivityTransMenu menu = transMenu();
		ActivityInnerTransfer it = form(menu);
		ActivityInnerConfirm ic = confirmScreen(it, SAVINGS, LISI, "李四", "100");
		// The server records the SMS code it sent when the confirm screen was requested, and this
		// reads the newest one for the mobile.
		String code = server.lastSmsCode(MOBILE);
		// Each row passes the checks before it and trips exactly the next one, so the sequence
		// also pins their order: empty password, password not 6 long, empty code, code not 4 or 6
		// long.
		String[][] refused = { { "", "", "交易密码不能为空" }, { "12345", "", "交易密码为6位" },
				{ TRADE_PASSWORD, "", "短信验证码不能为空" }, { TRADE_PASSWORD, "12345", "短信验证码长度为4位或者6位" } };
		for (String[] r : refused) {
			confirm(ic, r[0], r[1]);
			awaitMessage(r[2]);
		}
		((CheckBox) ic.findViewById(R.id.inner_sms)).setChecked(true);
		confirm(ic, TRADE_PASSWORD, code);
		awaitMessage("请输入收款人手机号码");
		type(ic, R.id.inner_msg_mobile, "13900139002");
		confirm(ic, TRADE_PASSWORD, code);
		ActivityInnerTransferOK ok = opened(ic, ActivityInnerTransferOK.class);
		assertTrue(Screens.texts(ok).containsAll(Arrays.asList("行内转账", SAVINGS, LISI, "李四", "100.00元", "0.00元")));
		// The payee's stored balance rose by the 100 sent, to 3250.00.
		assertEquals("3250.00", server.store().account(LISI).bal());

		// The OK button finishes with code 11. Each screen passes it up, and the menu finishes
		// when it gets it.
		click(ok.findViewById(R.id.inner_ok_button));
		result(ic, ok);
		result(it, ic);
		result(menu, it);
		assertTrue("result 11 ends the chain", menu.isFinishing());
		// The login kept in the field takes the same session back in. The new balance is exactly
		// 100 lower, with no fee taken.
		ActivityInnerTransfer again = form();
		pickAccount(again, R.id.tablerow_num, SAVINGS);
		click(again.findViewById(R.id.tablerow_bal));
		await(() -> text(again, R.id.inner_remain).equals("25,580.50元"));
	}

	@Test
	public void serverRefusesWrongPasswordCodeReusedSeqNbAndShortBalance() {
		ActivityInnerTransfer it = form();
		ActivityInnerConfirm ic = confirmScreen(it, CARD, LISI, "李四", "1000.50");
		String code = server.lastSmsCode(MOBILE);
		// The wrong password also uses up this confirm screen's serial number, so the right
		// password on the same screen is refused as already used. Pressing next again asks for a
		// new screen with a new number and code.
		assertEquals("交易密码错误", failure(ic, "111111", code));
		assertEquals("交易流水号无效或已使用", failure(ic, TRADE_PASSWORD, code));
		click(it.findViewById(R.id.inner_confirm_next_button));
		ic = opened(it, ActivityInnerConfirm.class);
		code = server.lastSmsCode(MOBILE);
		// Changing only the first digit (1 to 2, anything else to 1) keeps the length, so the
		// client checks pass and the server's code check is reached.
		assertEquals("短信验证码错误", failure(ic, TRADE_PASSWORD, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1)));

		// two confirm screens for the same 1000.50 (fee 2.50) of the 1200.00: only one can go through
		click(it.findViewById(R.id.inner_confirm_next_button));
		ActivityInnerConfirm first = opened(it, ActivityInnerConfirm.class);
		// Read before the second screen is requested, because lastSmsCode returns only the newest
		// code.
		String firstCode = server.lastSmsCode(MOBILE);
		click(it.findViewById(R.id.inner_confirm_next_button));
		ActivityInnerConfirm second = opened(it, ActivityInnerConfirm.class);
		confirm(first, TRADE_PASSWORD, firstCode);
		assertTrue(Screens.texts(opened(first, ActivityInnerTransferOK.class)).containsAll(Arrays.asList(CARD, "1,000.50元", "2.50元")));
		// 1200.00 − 1000.50 − 2.50 fee = 197.00. That is too little for the second screen's
		// 1003.00, which is refused below.
		assertEquals("197.00", server.store().account(CARD).bal());
		assertEquals("可用余额不足", failure(second, TRADE_PASSWORD, server.lastSmsCode(MOBILE)));
	}

	/** submits the form and waits for the refusal */
	static void refused(ActivityInnerTransfer it, String message) {
		// Waits on the newest showing dialog, so each refusal's own message is matched.
		click(it.findViewById(R.id.inner_confirm_next_button));
		awaitMessage(message);
	}

	@Test
	public void formAndServerRefuseBadInput() {
		ActivityInnerTransfer it = form();
		// Each step fixes one input so that the next check is reached, ending with checks against
		// the server's accounts. Even the whole balance, 25680.50, is refused as short.
		refused(it, "请选择账号");
		pickAccount(it, R.id.tablerow_num, SAVINGS);
		refused(it, "收款账号不能为空");
		type(it, R.id.inner_gather_num, LISI);
		refused(it, "收款人姓名不能为空");
		type(it, R.id.inner_gather_name, "王五");
		refused(it, "转账金额不能为空");
		type(it, R.id.inner_transfer_money, "12.345");
		refused(it, "转账金额格式不正确");
		type(it, R.id.inner_transfer_money, "100");
		refused(it, "收款人户名与收款账户不符");
		type(it, R.id.inner_gather_num, "6230580000000000099");
		refused(it, "收款账户不存在");
		type(it, R.id.inner_gather_num, LISI);
		type(it, R.id.inner_gather_name, "李四");
		type(it, R.id.inner_transfer_money, "25680.50");
		refused(it, "可用余额不足");

		// Removing the customer's kind-"0" payees from the store makes the payee button show a
		// notice instead of opening a list.
		server.store().rows("payee").removeIf(r -> MOBILE.equals(r.get("owner")) && "0".equals(r.get("kind")));
		click(it.findViewById(R.id.inner_spinner_gather));
		awaitMessage("无收款人信息");
	}

	@Test
	public void frozenPayAccountIsRefused() {
		// menu() closes the binding notice only if one shows, so it works for this second seeded
		// customer too.
		ActivityLogin11 lisi = menu(server, "13900139002", "654321");
		clickMenu(lisi, "转账汇款");
		ActivityInnerTransfer it = form(opened(lisi, ActivityTransMenu.class));
		// SLOW is this customer's own account; its status is refused when the form is submitted.
		pickAccount(it, R.id.tablerow_num, SLOW);
		type(it, R.id.inner_gather_num, SAVINGS);
		type(it, R.id.inner_gather_name, "张三");
		type(it, R.id.inner_transfer_money, "10");
		refused(it, "付款账户状态异常");
	}

	@Test
	public void historyPagesUntilTheTotal() {
		ActivityTransMenu menu = transMenu();
		click(menu.findViewById(R.id.trans_menu_query));
		DealTransferSearch search = opened(menu, DealTransferSearch.class);
		click(search.findViewById(R.id.deal_search_query));
		awaitMessage("请选择账号");
		pickAccount(search, R.id.deal_search_acct_row, SAVINGS);
		click(search.findViewById(R.id.deal_search_query));
		DealTransfer2 history = opened(search, DealTransfer2.class);
		// The first page holds 5 rows of a total of 6. "More" loads the sixth, and once all rows
		// are shown it hides.
		await(() -> rows(history, R.id.deal_transfer2_list).size() == 5);
		assertTrue(rows(history, R.id.deal_transfer2_list).get(0).containsAll(Arrays.asList("2026-12-12 16:45:08", "李四", LISI, "100.00元", "成功")));
		View more = history.findViewById(R.id.deal_transfer2_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		click(more);
		await(() -> rows(history, R.id.deal_transfer2_list).size() == 6);
		assertTrue(rows(history, R.id.deal_transfer2_list).get(5).containsAll(Arrays.asList("2026-11-02 10:15:30", "800.00元", "房租")));
		assertEquals(View.GONE, more.getVisibility());

		// This account has no transfers, so there is no row count to wait for; the closed progress
		// dialog marks the reply instead.
		pickAccount(search, R.id.deal_search_acct_row, "6230580000000000029");
		click(search.findViewById(R.id.deal_search_query));
		DealTransfer2 none = opened(search, DealTransfer2.class);
		await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the reply closed the progress dialog
		assertEquals(0, rows(none, R.id.deal_transfer2_list).size());
	}

	@Test
	public void unknownOutcomeShowsTheTimeOutScreenThenIsCheckedFromTheQuery() {
		ActivityTransMenu menu = transMenu();
		ActivityInnerTransfer it = form(menu);
		ActivityInnerConfirm ic = confirmScreen(it, SAVINGS, SLOW, "李四", "50");
		// The slow payee's transfer gets an outcome code the app treats as unknown, so it shows
		// the time-out screen, whose button also returns 11.
		confirm(ic, TRADE_PASSWORD, server.lastSmsCode(MOBILE));
		ActivityTransTimeOut timeOut = opened(ic, ActivityTransTimeOut.class);
		assertTrue(Screens.texts(timeOut).contains("行内转账"));
		click(timeOut.findViewById(R.id.timeout_button));
		assertEquals(11, shadowOf(timeOut).getResultCode());

		// The earlier chain finished the old menu, so a new one is opened with the same login.
		menu = transMenu();
		click(menu.findViewById(R.id.trans_menu_query));
		DealTransferSearch search = opened(menu, DealTransferSearch.class);
		pickAccount(search, R.id.deal_search_acct_row, SAVINGS);
		click(search.findViewById(R.id.deal_search_check));
		DealTransfer3 list = opened(search, DealTransfer3.class);
		// The verify list also has 5 rows, newest first. This transfer is still processing and can
		// be verified, while the row below it cannot.
		await(() -> rows(list, R.id.deal_transfer3_list).size() == 5);
		assertTrue(rows(list, R.id.deal_transfer3_list).get(0).containsAll(Arrays.asList("50.00元", "处理中", "可查证")));
		assertTrue(rows(list, R.id.deal_transfer3_list).get(1).contains("不可查证"));
		tapRow(list, R.id.deal_transfer3_list, "50.00元");
		ActivityDealTransQuery detail = opened(list, ActivityDealTransQuery.class);
		assertTrue(rows(detail, R.id.acctMagList).containsAll(Arrays.asList(
				Arrays.asList("收款人账号:", SLOW), Arrays.asList("交易状态:", "处理中"))));
		// Verifying asks the server, which now reports success. The detail list updates, the
		// button hides, and Back returns a result that refreshes the row in the list.
		click(detail.findViewById(R.id.btn_ok));
		awaitMessage("交易状态：成功");
		assertTrue(rows(detail, R.id.acctMagList).contains(Arrays.asList("交易状态:", "成功")));
		assertEquals(View.GONE, detail.findViewById(R.id.btn_ok).getVisibility());
		detail.onBackPressed();
		result(list, detail);
		assertTrue(rows(list, R.id.deal_transfer3_list).get(0).containsAll(Arrays.asList("成功", "不可查证")));
	}
}
