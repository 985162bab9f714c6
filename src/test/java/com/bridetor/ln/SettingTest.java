/*
 * Covers settings with phone unbinding, the customer-service actions, the error page, the bank
 * picker and the simple menu screens. It borrows opened, result and rows from TransferTest to open
 * screens from queued intents, hand back child results and read list rows. The release helper
 * drives the unbind form through its confirmation dialog and leaves the outcome dialog open for
 * the caller to dismiss or inspect.
 */
package com.bridetor.ln;

import static com.bridetor.ln.TestApp.*;
import static com.bridetor.ln.TransferTest.opened;
import static com.bridetor.ln.TransferTest.result;
import static com.bridetor.ln.TransferTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.bridetor.ln.ui.*;
import com.bridetor.ln.ui.HelpFarmers.ActivityHelpFarmersMenu;
import com.bridetor.ln.ui.inner_outer.ActivityFinancailMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Settings and unbinding the phone, customer service, the error page, the bank picker and the
 * plain menu screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends ServerTest {
	/** the main menu of a logged-in customer */
	private static void release(ActivityRelease release, String password, String message) {
		// Types the password and submits; the confirmation question must be accepted before the
		// server is asked.
		type(release, R.id.release_pwd, password);
		click(release.findViewById(R.id.release_button));
		awaitMessage("确定解除手机绑定？");
		press(DialogInterface.BUTTON_POSITIVE);
		awaitMessage(message);
	}

	@Test
	public void unbindingInSettingsEndsTheBindingNotice() {
		ActivityLogin11 login = menu(server, MOBILE, PASSWORD);
		clickMenu(login, "设置");
		ActivitySetting setting = opened(login, ActivitySetting.class);
		click(setting.findViewById(R.id.setting_release));
		ActivityRelease release = opened(setting, ActivityRelease.class);
		// A wrong trade password is refused first, then the right one unbinds the phone.
		release(release, "111111", "交易密码错误");
		release(release, TRADE_PASSWORD, "解除手机绑定成功");
		press(DialogInterface.BUTTON_POSITIVE);
		// Hands the unbind result back; the assertion message ties result 11 to settings closing.
		result(setting, release);
		assertTrue("result 11 closes settings", setting.isFinishing());

		// After unbinding, login shows no notice, and a second unbind on a fresh screen is refused
		// as not bound.
		login(server, MOBILE, PASSWORD);
		assertNull("no binding notice", dialog());
		release(Robolectric.buildActivity(ActivityRelease.class).setup().get(), TRADE_PASSWORD, "您的手机尚未绑定");
	}

	@Test
	public void customerServiceCallsAndOpensTheWebsite() {
		ActivitySeviceFor service = Robolectric.buildActivity(ActivitySeviceFor.class).setup().get();
		String[][] expected = { { Intent.ACTION_CALL, "tel:000-99999" }, { Intent.ACTION_CALL, "tel:99999" },
				{ Intent.ACTION_VIEW, "http://www.bank.example" } };
		int[] items = { R.id.service_hotline, R.id.service_phone, R.id.service_website };
		// Each click is checked against the same index in expected, and getNextStartedActivity
		// consumes the intent so the next loop sees its own.
		for (int i = 0; i < 3; i++) {
			click(service.findViewById(items[i]));
			Intent started = shadowOf(service).getNextStartedActivity();
			assertEquals(Arrays.asList(expected[i]), Arrays.asList(started.getAction(), started.getDataString()));
		}
	}

	@Test
	public void errorPageLoadsTheSettingAndCloses() {
		ActivityError error = Robolectric.buildActivity(ActivityError.class).setup().get();
		WebView page = error.findViewById(R.id.webView1);
		String url = shadowOf(page).getLastLoadedUrl();
		// The loaded address is the configured error-page URL followed by an error parameter.
		assertTrue(url, url.startsWith(error.getString(R.string.error_page_url) + "&error="));
		// A progress dialog stays showing until the page-finished callback hides it.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		shadowOf(page).getWebViewClient().onPageFinished(page, url);
		assertFalse(progress.isShowing());
		click(error.findViewById(R.id.loginokBtn));
		assertTrue(error.isFinishing());
	}

	@Test
	public void bankPickerListsTheBanksOfTypeProvinceAndCity() {
		login(server, MOBILE, PASSWORD);
		ActivityTestDemo demo = Robolectric.buildActivity(ActivityTestDemo.class).setup().get();
		// The query carries the bank name, type code, province code and city code; the result
		// header gives the count of matching branches (2).
		type(demo, R.id.demo_bank_name, "工商银行");
		type(demo, R.id.demo_bank_type, "102");
		type(demo, R.id.demo_bank_pro, "62");
		type(demo, R.id.demo_bank_city, "6201");
		click(demo.findViewById(R.id.demo_bank_query));
		ActivityBankData2 banks = opened(demo, ActivityBankData2.class);
		assertTrue(Screens.texts(banks).contains("工商银行（共2家）"));
		// Each row is a list of its texts; here each row has one text holding the branch name and
		// its bank number.
		assertEquals(Arrays.asList(Arrays.asList("中国工商银行城关支行\n行号：102821000017"),
				Arrays.asList("中国工商银行东湖支行\n行号：102821000025")), rows(banks, R.id.bank_data_list));
	}

	@Test
	public void plainMenuScreensOpenWithTheirTitles() {
		ActivityLogin11 login = menu(server, "13900139002", "654321");
		// labels and screens are parallel arrays, and each opened screen must show its menu label
		// among its texts.
		String[] labels = { "手机充值", "理财业务", "助农取款" };
		Class<?>[] screens = { ActivityMobileRechargeCheck.class, ActivityFinancailMenu.class, ActivityHelpFarmersMenu.class };
		for (int i = 0; i < labels.length; i++) {
			clickMenu(login, labels[i]);
			@SuppressWarnings("unchecked")
			Activity screen = opened(login, (Class<Activity>) screens[i]);
			assertTrue(labels[i], Screens.texts(screen).contains(labels[i]));
		}
	}
}
