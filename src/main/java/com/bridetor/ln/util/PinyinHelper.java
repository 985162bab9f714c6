/*
 * Derives an uppercase Latin key for each contact name, which the contact list uses for its letter
 * index and its order. getPinyin maps the name one character at a time and falls back to the
 * character itself when pinyin4j gives no reading. getSortKey then appends the original name so
 * that equal readings still sort apart.
 */
package com.bridetor.ln.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 联系人姓名转拼音，用于通讯录的字母索引和排序（拼音表来自 pinyin4j）
 */
public class PinyinHelper {
	// 大写、不带声调，ü 写作 v
	private static final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	static {
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * 汉字换成拼音（多音字取第一个读音），字母转大写，其他字符不变。
	 * 首字符不是 A-Z 时前面加 "#"，所以第一个字符总是索引字母之一，
	 * 例如 "张三 " 得 "ZHANGSAN "，"123 " 得 "#123 "
	 */
	public static String getPinyin(String name) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			String[] pinyins = null;
			try {
				// A format error is swallowed, and the character is treated like one that has no
				// reading.
				pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
			}
			if (pinyins != null && pinyins.length > 0) {
				sb.append(pinyins[0]);
			} else {
				// Characters without a reading stay, uppercased: 'a' becomes 'A' and '1' stays
				// '1'. An accented letter such as 'é' becomes 'É', which lies above 'Z' and so
				// earns the '#' prefix below.
				sb.append(Character.toUpperCase(c));
			}
		}
		String pinyin = sb.toString();
		// An empty name also gets the prefix, so the result is "#" and never empty.
		if (pinyin.length() == 0 || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
			pinyin = "#" + pinyin;
		}
		return pinyin;
	}

	/**
	 * 排序键：拼音后接原名，以索引字母开头；同音的名字也按原名排开。
	 * 名字带有末尾空格，所以排序键总长于一个字符，不会被当作标题行
	 */
	public static String getSortKey(String name) {
		return getPinyin(name) + name;
	}
}
