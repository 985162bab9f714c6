package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static com.bridetor.ln.TransferTest.opened;
import static com.bridetor.ln.TransferTest.pickAccount;
import static com.bridetor.ln.TransferTest.result;
import static com.bridetor.ln.TransferTest.rows;
import static com.bridetor.ln.TransferTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bridetor.ln.model.callback.AccountListCallback;
import com.bridetor.ln.model.response.AccountListResponse;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.net.ServiceClient;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.request.AccountQueryRequest;
import com.bridetor.ln.protocol.request.AutoFlagRequest;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.service.callback.AccountDetailCallback;
import com.bridetor.ln.ui.*;
import com.bridetor.stub.BankServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Accounts: 账户查询 (transaction details), account details, sub-accounts and payee management.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
	static final String SAVINGS = "6230580000000000011", FIXED = "6230580000000000029", LISI = "6230580000000000045";
	/** 账户查询 from the main menu of a logged-in customer */
	private ActivityAccountInquiry inquiry(String mobile, String password) {
		ActivityLogin11 login = menu(server, mobile, password);
		clickMenu(login, "账户查询");
		return opened(login, ActivityAccountInquiry.class);
	}

	private static void dates(Activity a, String start, String end) {
		type(a, R.id.deal_search_start, start);
		type(a, R.id.deal_search_end, end);
	}

	/** what the host sends itself, the reply it gets */
	@SuppressWarnings("unchecked")
	private static <T> T reply(Consumer<Consumer<T>> send) {
		Object[] got = new Object[1];
		ServiceClient.cancelled = false; // no progress dialog: the last one closed left it set
		send.accept(r -> got[0] = r);
		await(() -> got[0] != null);
		return (T) got[0];
	}

	private static QueryResponse query(String type, String balAcct) {
		ServiceRequest req = new ServiceRequest(new String[][] { { "serviceType", type }, { "balAcct", balAcct } });
		return reply(done -> NetworkManager.getInstance().send(req, (ResponseListener) done::accept));
	}

	/** from the launcher: 账户查询 over today lists acct's newest posting with these texts, its balance the transfer form's */
	static void newestPosting(BankServer server, String mobile, String password, String acct, String... texts) {
		ActivityLogin11 login = menu(server, mobile, password);
		while (shadowOf(login).getNextStartedActivity() != null)
			; // one list of started screens for the app: drop the job's
		clickMenu(login, "账户查询");
		ActivityAccountInquiry inquiry = opened(login, ActivityAccountInquiry.class);
		pickAccount(inquiry, R.id.deal_search_acct_row, acct);
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		dates(inquiry, today, today);
		click(inquiry.findViewById(R.id.deal_search_button));
		List<List<String>> rows = rows(opened(inquiry, ActivityAccountDealList.class), R.id.deal_listview);
		List<String> newest = rows.get(rows.size() - 1);
		assertTrue(newest.toString(), newest.containsAll(Arrays.asList(texts)) && newest.contains(today));
		clickMenu(login, "转账汇款");
		ActivityInnerTransfer it = TransferTest.form(opened(login, ActivityTransMenu.class));
		pickAccount(it, R.id.tablerow_num, acct);
		click(it.findViewById(R.id.tablerow_bal));
		await(() -> TransferTest.text(it, R.id.inner_remain).endsWith("元"));
		assertTrue(newest.toString(), newest.contains(TransferTest.text(it, R.id.inner_remain).replace(",", "")));
	}

	@Test
	public void inquiryListsTheDealsBetweenTwoDatesAndLoadsMore() {
		ActivityAccountInquiry inquiry = inquiry(MOBILE, PASSWORD);
		pickAccount(inquiry, R.id.deal_search_acct_row, SAVINGS);
		dates(inquiry, "20261101", "20261120");
		click(inquiry.findViewById(R.id.deal_search_button));
		ActivityAccountDealList list = opened(inquiry, ActivityAccountDealList.class);
		assertTrue(Screens.texts(list).containsAll(Arrays.asList(SAVINGS, "20261101 至 20261120", "6")));
		assertEquals(4, rows(list, R.id.deal_listview).size());
		assertTrue(rows(list, R.id.deal_listview).get(0).containsAll(Arrays.asList("20261102", "借", "800.00元",
				"22371.90元", "行内转账", LISI + " 李四", "房租")));
		View more = list.findViewById(R.id.deal_list_more);
		click(more);
		await(() -> rows(list, R.id.deal_listview).size() == 6);
		assertTrue(rows(list, R.id.deal_listview).get(5).containsAll(Arrays.asList("20261120", "1000.00元", "27569.40元", "取款")));
		assertEquals(View.GONE, more.getVisibility());

		pickAccount(inquiry, R.id.deal_search_acct_row, FIXED);
		click(inquiry.findViewById(R.id.deal_search_button));
		awaitMessage("无交易明细记录");
	}

	@Test
	public void inquiryAndServerCheckTheAccountAndDates() {
		ActivityAccountInquiry inquiry = inquiry("13900139002", "654321");
		click(inquiry.findViewById(R.id.deal_search_button));
		awaitMessage("请选择账户");
		pickAccount(inquiry, R.id.deal_search_acct_row, LISI);
		String[][] refused = { { "2026120", "20261231", "请输入8位日期，如20240101" },
				{ "20261301", "20261231", "日期格式有误，应为yyyyMMdd" },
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
		assertTrue(rows(list, R.id.deal_listview).get(0).containsAll(Arrays.asList("20261205", "借", "500.00元", "3050.00元")));
		assertTrue(rows(list, R.id.deal_listview).get(1).containsAll(Arrays.asList("20261212", "贷", "100.00元", "3150.00元", SAVINGS + " 张三")));
		assertEquals(View.GONE, list.findViewById(R.id.deal_list_more).getVisibility());
		dates(inquiry, "20261101", "20261212"); // the seeded history stays above zero
		click(inquiry.findViewById(R.id.deal_search_button));
		assertTrue(rows(opened(inquiry, ActivityAccountDealList.class), R.id.deal_listview).get(0)
				.containsAll(Arrays.asList("20261102", "贷", "800.00元", "1250.00元")));
	}

	@Test
	public void detailSearchConfirmsTheQueryThenListsTodaysTransfer() {
		login(server, MOBILE, PASSWORD);
		ActivityInnerTransfer it = Robolectric.buildActivity(ActivityInnerTransfer.class).setup().get();
		pickAccount(it, R.id.tablerow_num, SAVINGS);
		type(it, R.id.inner_gather_num, LISI);
		type(it, R.id.inner_gather_name, "李四");
		type(it, R.id.inner_transfer_money, "100");
		click(it.findViewById(R.id.inner_confirm_next_button));
		ActivityInnerConfirm ic = opened(it, ActivityInnerConfirm.class);
		TransferTest.confirm(ic, TRADE_PASSWORD, server.lastSmsCode(MOBILE));
		opened(ic, ActivityInnerTransferOK.class);

		ActivityAccountDealDetailSearch search = Robolectric.buildActivity(ActivityAccountDealDetailSearch.class).setup().get();
		click(search.findViewById(R.id.deal_search_button));
		awaitMessage("请选择账户");
		pickAccount(search, R.id.deal_search_acct_row, SAVINGS);
		String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		dates(search, today, today);
		click(search.findViewById(R.id.deal_search_button));
		assertTrue(Screens.texts(search).contains("查询账户：" + SAVINGS + "\n查询日期：" + today + " 至 " + today));
		click(search.findViewById(R.id.deal_search_confirm));
		ActivityAccountDealList list = opened(search, ActivityAccountDealList.class);
		assertEquals(View.GONE, search.findViewById(R.id.deal_search_popup).getVisibility());
		assertEquals(1, rows(list, R.id.deal_listview).size());
		assertTrue(rows(list, R.id.deal_listview).get(0).containsAll(Arrays.asList(today, "借", "100.00元", "25580.50元", LISI + " 李四")));
	}

	@Test
	public void innerListShowsTheAccountsAndTheirDetails() throws Exception {
		login(server, MOBILE, PASSWORD);
		AutoFlagRequest req = new AutoFlagRequest();
		AccountListResponse accounts = reply(done -> NetworkManager.getInstance().send(req, (AccountListCallback) done::accept));
		Intent intent = new Intent().putExtra("length", accounts.accounts.length);
		for (int i = 0; i < accounts.accounts.length; i++)
			intent.putExtra("acct" + i, accounts.accounts[i].accountNo).putExtra("acctTypNm" + i, accounts.accounts[i].typeName);
		ActivityInnerList inner = Robolectric.buildActivity(ActivityInnerList.class, intent).setup().get();
		assertEquals(Arrays.asList(FIXED, "整存整取"), rows(inner, R.id.accountGatherlist).get(1));

		java.lang.reflect.Field f = ActivityInnerList.class.getDeclaredField("innerListCallback");
		f.setAccessible(true);
		AccountDetailCallback detail = (AccountDetailCallback) f.get(inner);
		for (String[] acct : new String[][] { { FIXED, "50000.00", "存期:", "一年" }, { "6230580000000000037", "1200.00", "开户网点:", "东湖支行" } }) {
			AccountQueryRequest q = new AccountQueryRequest();
			q.accountNo = acct[0];
			NetworkManager.getInstance().send(q, detail);
			ActivityAccountDetail screen = opened(inner, ActivityAccountDetail.class);
			assertTrue(rows(screen, R.id.account_detail_list).containsAll(Arrays.asList(
					Arrays.asList("余额:", acct[1]), Arrays.asList("账户状态:", "正常"), Arrays.asList(acct[2], acct[3]))));
		}
		AccountQueryRequest q = new AccountQueryRequest();
		q.accountNo = LISI;
		NetworkManager.getInstance().send(q, detail);
		awaitMessage("账户不存在");

		tapRow(inner, R.id.accountGatherlist, SAVINGS);
		Intent started = shadowOf(inner).getNextStartedActivity();
		assertEquals(ActivityInnerTransfer.class.getName(), started.getComponent().getClassName());
	}

	/** the sub-account screen as the host opens it, fed from the ChildAccount reply */
	private static ActivityChildMsg children(String balAcct, boolean pick) {
		QueryResponse r = query("ChildAccount", balAcct);
		Intent intent = new Intent().putExtra("balAcct", balAcct).putExtra("length", r.records.length);
		for (int i = 0; i < r.records.length; i++)
			for (Object key : r.records[i].keySet())
				intent.putExtra(key + "" + i, (String) r.records[i].get(key));
		if (pick)
			intent.putExtra("huzhuan", "1");
		return Robolectric.buildActivity(ActivityChildMsg.class, intent).setup().get();
	}

	@Test
	public void subAccountsShowFromTheStoreAndArePickedForTransfer() {
		login(server, MOBILE, PASSWORD);
		ActivityChildMsg list = children(SAVINGS, false);
		assertTrue(Screens.texts(list).contains(SAVINGS));
		assertEquals(Arrays.asList("储种：", "整存整取一年", "开户日期：", "20260301", "到期日期：", "20270301", "子账号：",
				SAVINGS + "001", "余额：", "20000.00", "可用余额：", "20000.00", "利率：", "1.75", "状态：", "正常"),
				rows(list, R.id.acctChildListview).get(0));
		tapRow(list, R.id.acctChildListview, SAVINGS + "002");
		assertFalse("no pick without huzhuan", list.isFinishing());

		ActivityChildMsg pick = children(SAVINGS, true);
		tapRow(pick, R.id.acctChildListview, SAVINGS + "002");
		assertEquals(1333, shadowOf(pick).getResultCode());
		assertEquals(SAVINGS + "002", shadowOf(pick).getResultIntent().getStringExtra("search_acct"));
		assertEquals(0, rows(children(FIXED, false), R.id.acctChildListview).size());
		assertEquals("账户不存在", query("ChildAccount", LISI).message);
	}

	@Test
	public void payeeManagementDeletesASameBankPayee() {
		login(server, MOBILE, PASSWORD);
		ActivityGatherMag mag = Robolectric.buildActivity(ActivityGatherMag.class).setup().get();
		click(mag.findViewById(R.id.acct_mag_gather_outer));
		assertEquals(Arrays.asList("6222020200112233445", "王五"), rows(opened(mag, ActivityInnerGather.class), R.id.accountGatherlist).get(0));
		click(mag.findViewById(R.id.acct_mag_gather_inner));
		ActivityInnerGather payees = opened(mag, ActivityInnerGather.class);
		tapRow(payees, R.id.accountGatherlist, "李四");
		result(mag, payees);
		ActivityGatherDel del = opened(mag, ActivityGatherDel.class);
		assertTrue(Screens.texts(del).containsAll(Arrays.asList(LISI, "李四")));
		click(del.findViewById(R.id.mag_gather_inner_button));
		awaitMessage("确定删除该收款人？");
		press(DialogInterface.BUTTON_POSITIVE);
		awaitMessage("删除收款人成功");
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(del.isFinishing());

		click(mag.findViewById(R.id.acct_mag_gather_inner));
		awaitMessage("无收款人信息");
		ActivityInnerTransfer it = Robolectric.buildActivity(ActivityInnerTransfer.class).setup().get();
		click(it.findViewById(R.id.inner_spinner_gather));
		awaitMessage("无收款人信息");

		ActivityGatherDel again = Robolectric.buildActivity(ActivityGatherDel.class, del.getIntent()).setup().get();
		click(again.findViewById(R.id.mag_gather_inner_button));
		press(DialogInterface.BUTTON_POSITIVE);
		awaitMessage("收款人不存在");
	}
}
