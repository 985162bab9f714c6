/*
 * Walks an activity's view tree depth first from the decor view, so tests can check what is on a
 * screen without knowing view ids. texts keeps only views that are shown and falls back to hints;
 * views and find collect every view of a type, with a parent listed before its children.
 */
package com.bridetor.ln;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the texts a person sees on a screen.
 */
public final class Screens {

	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	/** every view of the given type on the screen, shown or not */
	public static <T extends View> List<T> views(Activity activity, Class<T> type) {
		List<T> found = new ArrayList<T>();
		find(activity.getWindow().getDecorView(), type, found);
		return found;
	}

	static <T extends View> void find(View view, Class<T> type, List<T> found) {
		// Adds matches whatever their visibility, so a hidden view is found too.
		if (type.isInstance(view))
			found.add(type.cast(view));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				find(((ViewGroup) view).getChildAt(i), type, found);
		}
	}

	static void collect(View view, List<String> texts) {
		// isShown accounts for ancestors as well, so one hidden container removes its whole
		// subtree.
		if (!view.isShown())
			return;
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field contributes its hint instead; a field with neither text nor hint adds
			// nothing.
			if (text.getText().length() > 0)
				texts.add(text.getText().toString());
			else if (text.getHint() != null)
				texts.add(text.getHint().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}
}
