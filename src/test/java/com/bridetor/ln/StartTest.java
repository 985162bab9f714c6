/*
 * Runs the app's launcher under Robolectric with native graphics and follows the intent it starts,
 * checking that it leads to the login activity showing both login tabs' labels. It then draws the
 * login window into a bitmap and writes it as a PNG.
 */
package com.bridetor.ln;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.ActivityLogo;
import com.bridetor.stub.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: the launcher opens the login screen. Prints its texts and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherOpensLoginScreen() throws Exception {
		ContactsProvider.register(); // the phone's contacts, for the AA collection's picker
		// setup() takes the launcher through create, start and resume, so any activity it starts
		// on the way is recorded on its shadow, and getNextStartedActivity takes that intent off
		// the queue.
		Activity logo = Robolectric.buildActivity(ActivityLogo.class).setup().get();
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(ActivityLogin11.class.getName(), next.getComponent().getClassName());
		// Building the login activity from the recorded intent gives it whatever extras the
		// launcher put in.
		Activity login = Robolectric.buildActivity(ActivityLogin11.class, next).setup().get();

		List<String> texts = Screens.texts(login);
		System.out.println("Screen texts: " + texts);
		assertTrue(texts.contains("手机号登录"));
		assertTrue(texts.contains("昵称登录"));

		View root = login.getWindow().getDecorView();
		// The size is the decor view's laid-out size; ARGB_8888 keeps full colour and alpha for
		// the native drawing.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist;
		// PNG is lossless and ignores the quality argument.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
