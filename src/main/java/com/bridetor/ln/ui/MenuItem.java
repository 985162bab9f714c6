/*
 * Plain data pair read by MainMenuAdapter.getView; icon is a drawable resource id.
 */
package com.bridetor.ln.ui;

/**
 * 主菜单项：图标和文字
 */
final class MenuItem {
	int icon;
	String label;
}
