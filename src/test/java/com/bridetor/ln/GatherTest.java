/*
 * Runs the AA collection screens under Robolectric. Each customer logs in and picks the AA entry
 * from the main menu, and the tests follow screens started for a result, building each one from
 * its recorded Intent. Results are handed back by hand with request code 10. Robolectric keeps one
 * queue of started activities for the whole app, so every helper drains it after taking the screen
 * it wants. One test collects from a contact and a hand-entered non-customer, lets the contact
 * pay, and checks the collector's detail. The others check the refusals and limits of the collect,
 * picker, pay and query screens.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridetor.ln.ui.ActivityInnerSearch;
import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.Gather.*;
import com.bridetor.stub.ContactsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * AA collection (AA收款): collect, pick contacts, pay, query, from the main menu against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class GatherTest extends ServerTest {
	/**
	 * The second customer's mobile; the picker lists 李四 under this number, and the customer logs
	 * in with 654321.
	 */
	static final String LISI = "13900139002";

	/**
	 * Registers the contacts provider before each test so the picker reads its contacts from it.
	 */
	@Before
	public void contacts() {
		ContactsProvider.register();
	}

	/** the AA menu of a logged-in customer */
	private Activity aa(String mobile, String password) {
		// The main menu starts the AA menu with a plain start, not for a result. Its Intent is
		// taken, then the for-result queue is emptied so later opened calls see only new starts.
		ActivityLogin11 login = menu(server, mobile, password);
		clickMenu(login, "AA收款");
		Intent i = shadowOf(login).getNextStartedActivity();
		drain(login);
		return Robolectric.buildActivity(ActivityGatherFirstMenu.class, i).setup().get();
	}

	/** forgets the started activities (Robolectric keeps one list for the app, newest last) */
	private static void drain(Activity a) {
		// Each call removes one entry, so the loop body is empty and the loop ends once the queue
		// is empty.
		while (shadowOf(a).getNextStartedActivityForResult() != null)
			;
	}

	/** the screen that from started for a result */
	private static <T extends Activity> T opened(Activity from, Class<T> screen) {
		// Takes the oldest start recorded for a result and drops any others, so a screen that
		// starts several children yields only its first. A start of another class fails the test.
		await(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
		Intent i = shadowOf(from).getNextStartedActivityForResult().intent;
		drain(from);
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(screen, i).setup().get();
	}

	/** hands the finished child's result to its caller, as the framework does */
	private static void back(Activity caller, Activity child) {
		// The child must already be finishing. Request code 10 is passed whatever the child was
		// started with, and the caller's onActivityResult runs with the child's code and Intent.
		assertTrue(child.isFinishing());
		shadowOf(caller).callOnActivityResult(10, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
	}

	/** each row's texts, trimmed and joined by spaces */
	private static List<String> rows(Activity a, int listId) {
		// A list with no adapter yet gives an empty list rather than failing. Empty texts are
		// skipped so absent fields leave no double spaces, giving rows such as "李四 13900139002".
		ListView list = a.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			List<TextView> views = new ArrayList<TextView>();
			Screens.find(list.getAdapter().getView(i, null, list), TextView.class, views);
			List<String> texts = new ArrayList<String>();
			for (TextView v : views)
				if (v.getText().length() > 0)
					texts.add(v.getText().toString().trim());
			rows.add(String.join(" ", texts));
		}
		return rows;
	}

	private static void tapRow(Activity a, int listId, int i) {
		ListView list = a.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String today() {
		// Dates on new collections and payments are compared with the device date in ISO
		// yyyy-MM-dd form.
		return LocalDate.now().toString();
	}

	private static ActivityGatherReceiveAdd addPerson(ActivityGatherReceiveNext next) {
		click(next.findViewById(R.id.add));
		return opened(next, ActivityGatherReceiveAdd.class);
	}

	private static void addByHand(ActivityGatherReceiveNext next, String name, String phone) {
		// Fills the by-hand screen, confirms it and passes its result back, adding one payee to
		// next.
		ActivityGatherReceiveAdd add = addPerson(next);
		type(add, R.id.name, name);
		type(add, R.id.phone, phone);
		click(add.findViewById(R.id.button_ok));
		back(next, add);
	}

	/** the check box of the contact named name, as the picker shows it once scrolled to */
	private static CheckBox box(MainActivity picker, String name) {
		// Only laid-out rows have views to search, so the list is first scrolled to the row ending
		// in the name. The visible check box whose text equals the name is then returned; with no
		// match it throws.
		List<String> rows = rows(picker, R.id.listView);
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).endsWith(" " + name))
				((ListView) picker.findViewById(R.id.listView)).setSelection(i);
		idle();
		for (CheckBox box : Screens.views(picker, CheckBox.class))
			if (box.getText().toString().trim().equals(name))
				return box;
		throw new AssertionError("no contact " + name);
	}

	private static void tick(MainActivity picker, String name) {
		box(picker, name).performClick();
		idle();
	}

	private static void chooseAccount(ActivityGatherPayFirst first, String acct) {
		// The account is found by its whole row text in the picker; indexOf gives -1 when that
		// text is absent. The finished picker's result is then passed back to the pay screen.
		click(first.findViewById(R.id.payacct));
		ActivityInnerSearch search = opened(first, ActivityInnerSearch.class);
		tapRow(search, R.id.accountListview, rows(search, R.id.accountListview).indexOf(acct + " 东湖支行 01"));
		back(first, search);
	}

	/** the pay list of a customer, once its request has been answered */
	private ActivityGatherPayList payList(String mobile, String password) {
		// Opening the pay list sends its request; callers then wait for the rows or the message it
		// brings.
		Activity menu = aa(mobile, password);
		click(menu.findViewById(R.id.pay));
		return opened(menu, ActivityGatherPayList.class);
	}

	/** taps a tab label of the query screen and waits for the reply */
	private static void queryTab(ActivityGatherQuery query, int tab) {
		// Tab 0 maps to tag tab1 and the left list, any other value to tab2 and the right list.
		// The wait ends once a dialog is up or that list has an adapter.
		TabHost tabs = query.findViewById(R.id.PasswordChange_tab);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs).getSpecByTag(tab == 0 ? "tab1" : "tab2"));
		click(spec.getIndicatorAsView().findViewById(R.id.tab_label));
		await(() -> dialog() != null || ((ListView) query.findViewById(tab == 0 ? R.id.acctChildListviewleft
				: R.id.acctChildListviewright)).getAdapter() != null);
	}

	/**
	 * The queue is read once after each click, so each assertion sees the start that click made.
	 */
	@Test
	public void aaMenuOpensCollectPayAndQuery() {
		Activity menu = aa(MOBILE, PASSWORD);
		int[] buttons = { R.id.receive, R.id.pay, R.id.query };
		Class<?>[] screens = { ActivityGatherReceiveNext.class, ActivityGatherPayList.class, ActivityGatherQuery.class };
		for (int i = 0; i < buttons.length; i++) {
			click(menu.findViewById(buttons[i]));
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivityForResult().intent.getComponent().getClassName());
		}
	}

	@Test
	public void aCollectsFromBAndANonCustomerBPaysAndASeesItInTheDetail() throws Exception {
		// 张三 collects 90 from 李四 (from the contacts), 赵六 (by hand, no customer) and himself
		Activity menu = aa(MOBILE, PASSWORD);
		click(menu.findViewById(R.id.receive));
		ActivityGatherReceiveNext next = opened(menu, ActivityGatherReceiveNext.class);
		type(next, R.id.receive_money, "90");
		type(next, R.id.memo, "周末烧烤");
		addByHand(next, "赵六", "15000000006");
		ActivityGatherReceiveAdd add = addPerson(next);
		click(add.findViewById(R.id.button_T));
		MainActivity picker = opened(add, MainActivity.class);
		tick(picker, "李四");
		click(picker.findViewById(R.id.add));
		back(add, picker);
		back(next, add);
		// Item 1 of this dialog counts the collector in: the list holds two others but the head
		// count is three, so 90 / 3 = 30.00 each.
		click(next.findViewById(R.id.isno));
		shadowOf(dialog()).clickOnItem(1);
		assertEquals(Arrays.asList("李四 13900139002", "赵六 15000000006"), rows(next, R.id.acctMagList));
		assertEquals("3人", text(next, R.id.totalMen));
		assertEquals("30.00元", text(next, R.id.aveAmt));
		click(next.findViewById(R.id.button_ok));
		// the second step texts the one who is no customer
		ActivityGatherReceiveLast last = opened(next, ActivityGatherReceiveLast.class);
		assertEquals(Arrays.asList("赵六 15000000006"), rows(last, R.id.acctMagList));
		click(last.findViewById(R.id.button_ok));
		awaitMessage("已短信通知1人");
		press(DialogInterface.BUTTON_POSITIVE);
		back(next, last);
		back(menu, next);
		assertFalse(menu.isFinishing());
		List<String> sms = Files.readAllLines(server.sms().file());
		// The newest SMS line holds a 14-digit field, 赵六's number, an AA reference of 16 digits
		// and the 30.00 share.
		assertTrue(sms.get(sms.size() - 1).matches("\\d{14} 15000000006 AA\\d{16} 张三向您发起AA收款30.00元，请登录手机银行付款"));

		// 李四 pays his share from his current account
		ActivityGatherPayList list = payList(LISI, "654321");
		// 张三's request is the second of the two rows.
		await(() -> rows(list, R.id.acctChildListviewleft).size() == 2);
		assertEquals("张三 13800138001 30.00元", rows(list, R.id.acctChildListviewleft).get(1));
		tapRow(list, R.id.acctChildListviewleft, 1);
		ActivityGatherPayFirst first = opened(list, ActivityGatherPayFirst.class);
		chooseAccount(first, "6230580000000000045");
		// The account is shown with its first six and last four digits and nine asterisks between.
		assertEquals("623058*********0045", text(first, R.id.payacct));
		click(first.findViewById(R.id.button_ok));
		ActivityGatheringPayConfirm confirm = opened(first, ActivityGatheringPayConfirm.class);
		assertEquals(Arrays.asList("收款人: 张三", "手机号码: 13800138001", "收款金额: 30.00元", "付款账号 : 6230580000000000045"),
				rows(confirm, R.id.acctMagList));
		type(confirm, R.id.inner_msg_pass, "123456");
		type(confirm, R.id.inner_msg_yanzheng, server.lastSmsCode(LISI));
		click(confirm.findViewById(R.id.next_button));
		awaitMessage("付款成功");
		press(DialogInterface.BUTTON_POSITIVE);
		back(first, confirm);
		back(list, first);
		// The pay list finishes with result code 1321 after a payment.
		assertEquals(1321, shadowOf(list).getResultCode());
		// 李四's account falls 3150.00 - 30.00 = 3120.00 and 张三's savings rises 25680.50 + 30.00 =
		// 25710.50; each side's posting names the other account and customer.
		assertEquals("3120.00", server.store().account("6230580000000000045").bal());
		assertEquals("25710.50", server.store().account("6230580000000000011").bal());
		AccountTest.newestPosting(server, LISI, "654321", "6230580000000000045", "借", "30.00元", "AA收款", "6230580000000000011 张三");
		AccountTest.newestPosting(server, MOBILE, PASSWORD, "6230580000000000011", "贷", "30.00元", "AA收款", "6230580000000000045 李四");

		// 张三 sees 李四 paid, 赵六 not yet
		Activity menuA = aa(MOBILE, PASSWORD);
		click(menuA.findViewById(R.id.query));
		ActivityGatherQuery query = opened(menuA, ActivityGatherQuery.class);
		queryTab(query, 0);
		// The collection stays 未收款 while 赵六 has not paid.
		assertEquals(today() + " 90.00 未收款", rows(query, R.id.acctChildListviewleft).get(0));
		tapRow(query, R.id.acctChildListviewleft, 0);
		ActivityGatheringQueryDetail detail = opened(query, ActivityGatheringQueryDetail.class);
		await(() -> detail.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("收款日期: " + today(), "收款总金额: 90.00元", "人均金额: 30.00元"), rows(detail, R.id.acctMagList));
		assertEquals(Arrays.asList("李四 已收款 13900139002 " + today(), "赵六 未收款 15000000006 ——"),
				rows(detail, R.id.acctChildListviewleft));
	}

	/**
	 * The amount is checked before payees, and the add screen checks the name before the phone.
	 * The share follows the head count: 100 / 2 = 50.00, then 100 / 1 = 100.00 once 赵六 is removed.
	 */
	@Test
	public void collectChecksInputAndFollowsHeadCountAndShare() {
		Activity menu = aa(MOBILE, PASSWORD);
		click(menu.findViewById(R.id.receive));
		ActivityGatherReceiveNext next = opened(menu, ActivityGatherReceiveNext.class);
		click(next.findViewById(R.id.button_ok));
		awaitMessage("请输入收款金额");
		type(next, R.id.receive_money, "100");
		click(next.findViewById(R.id.button_ok));
		awaitMessage("请选择收款人");
		ActivityGatherReceiveAdd add = addPerson(next);
		click(add.findViewById(R.id.button_ok));
		awaitMessage("请输入姓名");
		type(add, R.id.name, "赵六");
		click(add.findViewById(R.id.button_ok));
		awaitMessage("请输入手机号");
		type(add, R.id.phone, "15000000006");
		click(add.findViewById(R.id.button_ok));
		back(next, add);
		addByHand(next, "钱七", "15000000007");
		assertEquals("50.00元", text(next, R.id.aveAmt));
		tapRow(next, R.id.acctMagList, 0);
		awaitMessage("确定删除赵六吗?");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("钱七 15000000007"), rows(next, R.id.acctMagList));
		assertEquals("1人", text(next, R.id.totalMen));
		assertEquals("100.00元", text(next, R.id.aveAmt));

		// at most 20: 19 more by hand, then a pick of one is refused
		for (int i = 10; i < 29; i++)
			shadowOf(next).callOnActivityResult(10, 890, new Intent().putExtra("name", "客" + i).putExtra("phone", "150000000" + i));
		Intent pick = new Intent().putExtra("name", new String[] { "李四" }).putExtra("phone", new String[] { LISI });
		shadowOf(next).callOnActivityResult(10, 9800, pick);
		assertEquals("收款人不能超过20人", ShadowToast.getTextOfLatestToast());
		assertEquals("20人", text(next, R.id.totalMen));
	}

	/**
	 * The contact with number 13700137003, passed in array, starts ticked, and rows fall under
	 * letter headers with # first. A touch on the side bar shows its letter. A number the picker
	 * rejects cannot be ticked, and adding with nothing ticked is refused. The result then carries
	 * names and phones in two arrays at matching indices.
	 */
	@Test
	public void pickerCleansNumbersGroupsByLetterAndRefusesBadNumbers() {
		Intent i = new Intent().putExtra("array", new String[] { "13700137003" });
		MainActivity picker = Robolectric.buildActivity(MainActivity.class, i).setup().get();
		assertEquals(Arrays.asList("#", "+8609318812 8号球友", "A", "18600001111 Alice", "B", "13500003333 bob", "L",
				"15800002222 李明", "13900139002 李四", "W", "13700137003 王五"), rows(picker, R.id.listView));
		assertTrue("preselected", box(picker, "王五").isChecked());

		picker.onWindowFocusChanged(true);
		View bar = picker.findViewById(R.id.layout);
		// The bar is cut into 27 equal slots; the middle of slot 12 (0-based) shows L, which fits
		// # at slot 0 and A to Z after it.
		int slot = bar.getHeight() / 27;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, slot * 12 + slot / 2, 0));
		assertEquals("L", text(picker, R.id.tv));
		assertEquals(View.VISIBLE, picker.findViewById(R.id.tv).getVisibility());

		tick(picker, "8号球友");
		awaitMessage("所选的手机号码有误，请重新选择");
		press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(box(picker, "8号球友").isChecked());
		// Unticking the preselected 王五 leaves nothing chosen, so the add button is refused next.
		tick(picker, "王五");
		click(picker.findViewById(R.id.add));
		awaitMessage("请选择小伙伴");
		tick(picker, "Alice");
		ListView list = picker.findViewById(R.id.listView); // a row drawn afresh, as after scrolling, keeps the tick
		int alice = rows(picker, R.id.listView).indexOf("18600001111 Alice");
		assertTrue(((CheckBox) list.getAdapter().getView(alice, null, list).findViewById(R.id.RightItemText)).isChecked());
		tick(picker, "王五");
		click(picker.findViewById(R.id.add));
		assertEquals(9800, shadowOf(picker).getResultCode());
		assertArrayEquals(new String[] { "Alice", "王五" }, shadowOf(picker).getResultIntent().getStringArrayExtra("name"));
		assertArrayEquals(new String[] { "18600001111", "13700137003" }, shadowOf(picker).getResultIntent().getStringArrayExtra("phone"));
	}

	/**
	 * 张三 has no requests to pay, so his pay list shows 无收款请求 and closes. For 李四, the first picker
	 * account is refused at payment. The confirm screen then checks for a password, for a code,
	 * the code's length and finally the password, in that order. A wrong password ends the payment
	 * and leaves 3150.00 untouched.
	 */
	@Test
	public void payChecksAccountPasswordAndCode() {
		ActivityGatherPayList none = payList(MOBILE, PASSWORD);
		awaitMessage("无收款请求");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(none.isFinishing());

		ActivityGatherPayList list = payList(LISI, "654321");
		await(() -> rows(list, R.id.acctChildListviewleft).size() == 1);
		tapRow(list, R.id.acctChildListviewleft, 0);
		ActivityGatherPayFirst first = opened(list, ActivityGatherPayFirst.class);
		click(first.findViewById(R.id.button_ok));
		awaitMessage("请选择付款账号");
		click(first.findViewById(R.id.payacct));
		ActivityInnerSearch search = opened(first, ActivityInnerSearch.class);
		tapRow(search, R.id.accountListview, 1);
		back(first, search);
		click(first.findViewById(R.id.button_ok));
		awaitMessage("付款账户状态异常");
		chooseAccount(first, "6230580000000000045");
		click(first.findViewById(R.id.button_ok));
		ActivityGatheringPayConfirm confirm = opened(first, ActivityGatheringPayConfirm.class);
		// Each step is a password, a code and the message they draw; the last step uses the real
		// code, so only the password is wrong.
		String[][] steps = { { "", "", "请输入交易密码" }, { "111111", "", "请输入短信验证码" }, { "111111", "123", "短信验证码为4位" },
				{ "111111", server.lastSmsCode(LISI), "交易密码错误" } };
		for (String[] s : steps) {
			type(confirm, R.id.inner_msg_pass, s[0]);
			type(confirm, R.id.inner_msg_yanzheng, s[1]);
			click(confirm.findViewById(R.id.next_button));
			awaitMessage(s[2]);
		}
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(confirm.isFinishing());
		assertEquals("3150.00", server.store().account("6230580000000000045").bal());
	}

	/**
	 * 张三's payments tab has nothing, while his collections tab lists one 300.00 collection of
	 * which only 王五 has paid. 李四 sees the same collection as an unpaid payment to 张三.
	 */
	@Test
	public void queryListsMyCollectionsAndPaymentsAndShowsEachPayer() {
		Activity menu = aa(MOBILE, PASSWORD);
		click(menu.findViewById(R.id.query));
		ActivityGatherQuery query = opened(menu, ActivityGatherQuery.class);
		queryTab(query, 1);
		awaitMessage("无纪录");
		press(DialogInterface.BUTTON_NEGATIVE);
		queryTab(query, 0);
		assertEquals(Arrays.asList("2026-12-10 300.00 未收款"), rows(query, R.id.acctChildListviewleft));
		tapRow(query, R.id.acctChildListviewleft, 0);
		ActivityGatheringQueryDetail detail = opened(query, ActivityGatheringQueryDetail.class);
		await(() -> detail.findViewById(R.id.scroll).getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("李四 未收款 13900139002 ——", "王五 已收款 13700137003 2026-12-11"),
				rows(detail, R.id.acctChildListviewleft));

		Activity other = aa(LISI, "654321");
		click(other.findViewById(R.id.query));
		ActivityGatherQuery payments = opened(other, ActivityGatherQuery.class);
		queryTab(payments, 1);
		assertEquals(Arrays.asList("2026-12-10 300.00 未付款 张三"), rows(payments, R.id.acctChildListviewright));
	}
}
