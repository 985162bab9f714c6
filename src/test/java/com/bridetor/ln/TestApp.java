package com.bridetor.ln;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.ActivityLogo;
import com.bridetor.ln.ui.SessionState;
import com.bridetor.ln.util.MyApplication;
import com.bridetor.stub.BankServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the stand-in bank server, the app's start, clicks, waits and dialogs.
 */
public final class TestApp {
	public static final String MOBILE = "13800138001";
	public static final String PASSWORD = "123456";
	public static final String TRADE_PASSWORD = "654321";
	static long lastClick;

	public static BankServer startServer() throws Exception {
		return BankServer.start(0, Paths.get("stubs/bank-seed.txt"), Paths.get("target/sms-outbox.txt"));
	}

	/** starts the launcher as the host does and returns the login activity it opens */
	public static ActivityLogin11 launch(BankServer server) {
		SessionState.setLoggedIn(false);
		SessionState.setWelcomeShown(false);
		Activity logo = Robolectric.buildActivity(ActivityLogo.class).setup().get();
		MyApplication.session.baseUrl = server == null ? "http://127.0.0.1:1" : "http://127.0.0.1:" + server.port();
		Intent next = shadowOf(logo).getNextStartedActivity();
		return Robolectric.buildActivity(ActivityLogin11.class, next).setup().get();
	}

	/** logs in with the mobile tab and waits for the welcome screen */
	public static ActivityLogin11 login(BankServer server, String mobile, String password) {
		ActivityLogin11 login = launch(server);
		type(login, R.id.mobileedit, mobile);
		type(login, R.id.passedit, password);
		click(login.findViewById(R.id.loginokBtn));
		await(() -> login.findViewById(R.id.welcome_button) != null);
		return login;
	}

	/** taps the main-menu item with this label */
	public static void clickMenu(Activity activity, String label) {
		for (GridView grid : Screens.views(activity, GridView.class)) {
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				View item = grid.getAdapter().getView(i, null, grid);
				if (label.equals(((TextView) item.findViewById(R.id.ItemText)).getText().toString())) {
					lastClick = System.currentTimeMillis();
					dropStarted();
					grid.performItemClick(item, i, i);
					idle();
					return;
				}
			}
		}
		fail("no menu item " + label);
	}

	/** logs in, closes the binding notice if one shows and goes on to the main menu */
	public static ActivityLogin11 menu(BankServer server, String mobile, String password) {
		ActivityLogin11 login = login(server, mobile, password);
		if (dialog() != null)
			press(DialogInterface.BUTTON_POSITIVE);
		click(login.findViewById(R.id.welcome_button));
		return login;
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** clicks, keeping the app's 800 ms double-click guard apart */
	public static void click(View view) {
		long wait = lastClick + 850 - System.currentTimeMillis();
		if (wait > 0)
			sleep(wait);
		lastClick = System.currentTimeMillis();
		assertNotNull(view);
		dropStarted();
		view.performClick();
		idle();
	}

	/** drops the screens that earlier steps started, so that the next one is this step's */
	static void dropStarted() {
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** runs the main looper until the condition holds (replies come from a background thread) */
	public static void await(BooleanSupplier done) {
		for (int i = 0; i < 400; i++) {
			idle();
			if (done.getAsBoolean())
				return;
			sleep(25);
		}
		fail("timed out");
	}

	/** waits until the showing dialog gives this message */
	public static void awaitMessage(String expected) {
		await(() -> dialog() != null && expected.equals(shadowOf(dialog()).getMessage().toString()));
	}

	/** presses a button of the showing dialog */
	public static void press(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	/** the newest alert dialog that is showing, not a progress dialog */
	public static AlertDialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing() ? (AlertDialog) d : null;
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
