/*
 * Adapter that exposes one page-sized window of the shared menu item list; positions are offset by
 * start, so each page reads its own slice.
 */
package com.bridetor.ln.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.ln.R;

import java.util.List;

/**
 * 主菜单第 page 页（从 1 起）的菜单项，每页 pageSize 项
 */
final class MainMenuAdapter extends BaseAdapter {
	final List items;
	final ActivityLogin11 activity;
	final int start;
	final int end;

	MainMenuAdapter(List items, ActivityLogin11 activity, int page, int pageSize) {
		this.items = items;
		this.activity = activity;
		// For 20 items with pageSize 9, page 3 gives start 18 and end 20, so getCount is 2.
		// items.size() caps end on the last page.
		start = (page - 1) * pageSize;
		end = Math.min(page * pageSize, items.size());
	}

	public int getCount() {
		return end - start;
	}

	public Object getItem(int position) {
		return items.get(start + position);
	}

	public long getItemId(int position) {
		// The id is the item's index in the whole list, not its position on the page.
		return start + position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.menu_item, parent, false);
		MenuItem item = (MenuItem) getItem(position);
		((ImageView) view.findViewById(R.id.ItemImage)).setImageResource(item.icon);
		((TextView) view.findViewById(R.id.ItemText)).setText(item.label);
		return view;
	}
}
