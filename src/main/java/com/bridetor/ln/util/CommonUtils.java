/*
 * Static helpers shared by the app's screens: one process-wide progress dialog and alert builder
 * kept in static fields, date arithmetic and formatting, money and input checks, and telephony and
 * intent shortcuts. showProgress or showLoading stores the dialog that dismissProgress later
 * cancels and clears, so only one progress dialog is tracked at a time; both also reset
 * ServiceClient.cancelled. The dialog methods each overwrite dialogBuilder, and most reset
 * dialogShowing. The static initializer connects a DefaultHandlerCallback to messageHandler, which
 * postLoginMessage uses after staging its text in PendingMessage and appContext. returnToLogin
 * resets the login state held by the application, RequestParams, LoginState and NetworkManager
 * together.
 */
package com.bridetor.ln.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridetor.ln.net.LoginState;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.net.RequestParams;
import com.bridetor.ln.net.ServiceClient;
import com.bridetor.ln.data.AppConfig;
import com.bridetor.ln.ui.ActivityLogin11;
import com.bridetor.ln.ui.ActivityLogo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtils {
	public static int screenHeight;
	public static HandlerCallback handlerCallback;
	public static CallbackHandler messageHandler;
	/**
	 * Set by showProgress and showLoading and cleared by dismissProgress; a second show without a
	 * dismiss replaces the reference, so only the newest dialog can be cancelled from here.
	 */
	static ProgressDialog progressDialog;
	public static Context appContext;
	/**
	 * Shared listener instances, attached to every progress dialog created here.
	 */
	static DialogInterface.OnCancelListener cancelListener = new ProgressCancelListener();
	static DialogInterface.OnDismissListener dismissListener = new ProgressDismissListener();
	/**
	 * Replaced by each dialog method, so it always holds the builder of the most recent alert.
	 */
	public static AlertDialog.Builder dialogBuilder;
	public static String pendingMessage;
	/**
	 * Read by limitMaxWidth; it is 0 until some caller assigns it.
	 */
	public static int screenWidth;
	/**
	 * Six entries, matched by index with periodCodes.
	 */
	public static final String periodLabels[] = { "\u4E09\u4E2A\u6708",
			"\u534A\u5E74", "\u4E00\u5E74", "\u4E8C\u5E74", "\u4E09\u5E74",
			"\u4E94\u5E74" };
	public static final String periodCodes[] = { "M3", "M6", "Y1", "Y2", "Y3",
			"Y5" };
	/**
	 * Set to false by most dialog methods and by postLoginMessage before they show or post
	 * anything.
	 */
	public static boolean dialogShowing = false;
	/**
	 * Time in milliseconds of the last click that isDoubleClick accepted; it starts at 0.
	 */
	private static long lastClickTime;
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static TextWatcher textWatcher;
	/**
	 * Indexed by a 4-bit value to give an uppercase hex character; sha1Hex uses it.
	 */
	public static final char hexDigits[] = "0123456789ABCDEF".toCharArray();
	
	static {
		// handlerCallback must exist before messageHandler, because the handler is constructed
		// with it.
		handlerCallback = new DefaultHandlerCallback();
		messageHandler = new CallbackHandler(handlerCallback);
		textWatcher = new InputTextWatcher();
	}

	/**
	 * Builds a new SimpleDateFormat on each call, using the default locale.
	 */
	public static String formatWithPattern(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Reads the whole asset in 256-byte chunks, decodes it as UTF-8 and removes every carriage
	 * return, so CRLF line ends become LF. Returns null if opening or reading throws an
	 * IOException. The try-with-resources closes the stream on both paths.
	 */
	public static String readAssetText(Context context, String fileName) {
		AssetManager assetManager = context.getAssets();
		String text = null;
		try (InputStream inputStream = assetManager.open(fileName)) {
			byte[] buffer = new byte[256];
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			while (true) {
				int read = inputStream.read(buffer);
				// read returns -1 at end of stream, which ends the loop.
				if (read <= 0) {
					byte[] bytes = outputStream.toByteArray();
					text = new String(bytes, "UTF-8");
					return text.replaceAll("\r", "");
				}
				outputStream.write(buffer, 0, read);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * The null check makes repeated calls harmless. cancel() runs the shared cancel listener and
	 * then dismisses, and the field is cleared so the next show starts fresh.
	 */
	public static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}

	/**
	 * The user can close this dialog with the back key (setCancelable true) but not by touching
	 * outside it; showLoading differs only in blocking back as well. ServiceClient.cancelled is
	 * cleared before the dialog appears.
	 */
	public static void showProgress(Context context) {
		ServiceClient.cancelled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("\u8BF7\u7A0D\u5019");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("\u8BFB\u53D6\u4E2D...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setOnDismissListener(dismissListener);
		progressDialog.show();
	}

	/**
	 * Has a single positive button; ConfirmOkListener carries the caller's callback.
	 */
	public static void showConfirmDialog(Context context, String message,
			DialogCallback listener) {
		dialogShowing = false;
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder
				.setTitle("\u63d0\u793a")
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("\u786e\u5b9a",
						new ConfirmOkListener(listener)).show();
	}

	/**
	 * Cannot be cancelled, so the only way out is the negative button handled by
	 * ErrorBackListener. Unlike most dialogs here, it leaves dialogShowing unchanged.
	 */
	public static void showErrorDialog(Context context, String title,
			String msg) {
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(title).setMessage(msg).setCancelable(false)
				.setNegativeButton("\u8fd4\u56de", new ErrorBackListener()).show();
	}

	/**
	 * A retCode of "401" ignores msg and shows fixed text with a relogin button handled by
	 * ReloginListener. Any other code shows msg with a negative button. A null retCode throws at
	 * equals.
	 */
	public static void showSessionDialog(Context context, String retCode,String title, String msg) {
		dialogShowing = false;
		dialogBuilder = new AlertDialog.Builder(context);
		if (retCode.equals("401")) {
			dialogBuilder.setTitle(title).setMessage("\u5C0A\u656C\u7684\u7528\u6237\uFF0C\u7531\u4E8E\u60A8\u957F\u65F6\u95F4\u672A\u64CD\u4F5C\uFF0C\u9700\u8981\u91CD\u65B0\u767B\u5F55\uFF01")
					.setCancelable(true).setPositiveButton("\u91CD\u65B0\u767B\u5F55", new ReloginListener()).show();
		} else {
			dialogBuilder.setTitle(title).setMessage(msg).setCancelable(true)
					.setNegativeButton("\u8FD4\u56DE",new MessageOkListener()).show();
		}
	}

	/**
	 * Works like showConfirmDialog but takes a caller-supplied title, and the title comes before
	 * the context in the parameters.
	 */
	public static void showTitledConfirmDialog(String title, Context context,
			String message, DialogCallback listener) {
		dialogShowing = false;
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder
				.setTitle(title)
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("\u786e\u5b9a",
						new ConfirmOkListener(listener)).show();
	}
	

	public static final void showToast(Context context, String message,
			boolean longToast) {
		if (longToast)
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		else
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The listener is given the same EditText it is attached to.
	 */
	public static void addFocusListener(EditText editText) {
		editText.setOnFocusChangeListener(new EditTextFocusListener(editText));
	}

	/**
	 * Sums each row's measured height and adds one divider between each pair of rows. For example,
	 * 3 rows of 50 px with a 2 px divider give 150 + 2 * 2 = 154. A null adapter leaves the layout
	 * unchanged. The list view must already have layout params.
	 */
	public static void fitListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (null != adapter) {
			int totalHeight = 0;
			int itemCount = adapter.getCount();
			for (int i = 0; i < itemCount; i++) {
				View itemView = adapter.getView(i, null, listView);
				// Unspecified specs let each row report its natural height.
				itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				totalHeight += itemView.getMeasuredHeight();
			}

			android.view.ViewGroup.LayoutParams params = listView
					.getLayoutParams();
			params.height = totalHeight
					+ listView.getDividerHeight()
					* (adapter.getCount() - 1);
			listView.setLayoutParams(params);
		}
	}

	/**
	 * Caps a text view at a quarter of screenWidth, e.g. 1080 gives 270 px.
	 */
	public static void limitMaxWidth(TextView textView) {
		textView.setMaxWidth(screenWidth / 4);
	}

	/**
	 * ACTION_CALL places the call directly instead of opening the dialer, which needs the
	 * call-phone permission.
	 */
	public static final void dialPhone(String phone, Activity activity) {
		String dialUrl = (new StringBuilder("tel:")).append(phone).toString();
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse(dialUrl));
		activity.startActivity(intent);
	}

	/**
	 * ACTION_VIEW lets the system choose the app that handles the URL.
	 */
	public static final void openUrl(String url, Activity activity) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}

	/**
	 * True for an https address on the host of site: a page that may use the JavaScript interface
	 * of the WebView that opened site.
	 */
	public static final boolean isSameSite(String url, String site) {
		Uri uri = Uri.parse(url);
		String host = Uri.parse(site).getHost();
		// If site has no host the result is false. The hosts must match exactly as strings, and
		// url's scheme must be exactly "https".
		return "https".equals(uri.getScheme()) && host != null && host.equals(uri.getHost());
	}

	/**
	 * Strictly later only: two equal instants give false.
	 */
	public static final boolean isAfter(Date date, Date date2) {
		return date.getTime() > date2.getTime();
	}


	/**
	 * Has a single negative button handled by MessageOkListener.
	 */
	public static void showMessageDialog(Context context, String message) {
		dialogShowing = false;
		dialogBuilder = new android.app.AlertDialog.Builder(context);
		dialogBuilder.setTitle("\u63d0\u793a").setMessage(message)
				.setCancelable(true)
				.setNegativeButton("\u786e\u5b9a", new MessageOkListener())
				.show();
	}


	public static final void logDebug(String message) {
		// Logging is suppressed only when AppConfig.runMode is 2; every other mode logs.
		if (AppConfig.runMode != 2)
			LogUtil.log("Test", message);
	}


	/**
	 * The cancel button uses the same MessageOkListener as the message dialogs. This method does
	 * not reset dialogShowing.
	 */
	public static void showConfirmCancel(Context context, String message,
			DialogCallback listener) {
		dialogBuilder = new android.app.AlertDialog.Builder(context);
		dialogBuilder
				.setTitle("\u63d0\u793a")
				.setMessage(message)
				.setCancelable(true)
				.setPositiveButton("\u786e\u5b9a ",
						new ConfirmOkListener(listener))
				.setNegativeButton("\u53d6\u6d88", new MessageOkListener())
				.show();
	}


	/**
	 * Always returns exactly 15 digits, and the first may be 0.
	 */
	public static String randomDigits15() {
		StringBuffer s = new StringBuffer(15);
		for (int x = 0; x < 15; x++) {
			// Each digit comes from a new Random. The unsigned shift >>> 1 clears the sign bit so
			// the % 10 is never negative, which keeps every digit in 0 to 9.
			s.append((new Random().nextInt() >>> 1) % 10 + 0);
		}
		return s.toString();
	}

	public static Date getDateSevenDaysAgo(String startDate)
			throws ParseException {
		// Throws ParseException for text that is not MM-dd-yyyy. The result is at midnight, e.g.
		// "03-10-yyyy" gives March 3 of that year.
		SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd-yyyy");
		Date sDate = dayFormat.parse(startDate);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(sDate);
		// The input must be MM-dd-yyyy. A lenient Calendar rolls a
		// result below 1 back into the previous year, e.g. day 3 minus 7 lands in late December.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
		return calendar.getTime();
	}

	/**
	 * Builds today's date as text and parses it back to get local midnight. Returns null if
	 * parsing fails.
	 */
	public static Date getTodayStart() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd hh:mm");
		Date todayStart = null;
		// The month is 0-based, hence the + 1. Month and
		// day are not zero-padded.
		String sTodayStart = (new StringBuilder(String.valueOf(Calendar
				.getInstance().get(Calendar.YEAR)))).append("-").append(getCurrentMonth() + 1)
				.append("-").append(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
				.append(" 00:00").toString();
		try {
			todayStart = simpleDateFormat.parse(sTodayStart);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return todayStart;
	}

	/**
	 * Only null and "" count as empty; whitespace such as " " does not.
	 */
	public static boolean isEmpty(String s) {
		if (s == null || "".equals(s))
			return true;
		else
			return false;
	}

	/**
	 * Reading telephony identifiers needs the phone-state permission; without it the platform
	 * throws SecurityException.
	 */
	public static String getSubscriberId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		String phoneNumber = telephonyManager.getLine1Number();
		String simSerialNumber = telephonyManager.getSimSerialNumber();
		String subscriberId = telephonyManager.getSubscriberId();
		return subscriberId;
	}

	/**
	 * Returns getDeviceId and also writes it to standard output.
	 */
	public static String getImei(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		String phone = telephonyManager.getLine1Number();
		String serial = telephonyManager.getSimSerialNumber();
		String subscriberId = telephonyManager.getSubscriberId();
		System.out.println((new StringBuilder("imei")).append(imei).toString());
		return imei;
	}

	public static String getSdkVersion() {
		// Build.VERSION.SDK is the API level as a string; it is also passed to logDebug.
		String sdk_version = android.os.Build.VERSION.SDK;
		logDebug((new StringBuilder("SDK Levle = ")).append(sdk_version)
				.toString());
		return sdk_version;
	}

	// Clears the session state and returns to the login screen
	public static void returnToLogin() {
		CommonUtils.logDebug((new StringBuilder("ActivityLogo.currentActivity=>>>>    "))	.append(ActivityLogo.currentActivity).toString());
		// ActivityLogo.currentActivity must be non-null and its application must be a
		// MyApplication, or this line throws.
		MyApplication application = (MyApplication) ActivityLogo.currentActivity.getApplication();
		application.clearSession();
		// The login screen itself stays open. Any other activity finishes with result code 11,
		// which reaches the activity that started it for a result.
		if (!(ActivityLogo.currentActivity instanceof ActivityLogin11)) {
			ActivityLogo.currentActivity.setResult(11);
			ActivityLogo.currentActivity.finish();
		}
		// Dropping the session and resetting the login flag and request counter together leaves no
		// stale request state for the next login.
		RequestParams.session = null;
		LoginState.loggedIn = false;
		NetworkManager.requestCount = 0;
		CommonUtils.logDebug((new StringBuilder("ActivityLogin11.instance")).append(ActivityLogin11.currentInstance).toString());
		// If a login screen already exists, it is reset in place.
		if (ActivityLogin11.currentInstance != null)
			ActivityLogin11.currentInstance.setupLoginScreen();
	}

	/**
	 * Like showProgress, but setCancelable(false) also blocks the back key, so only
	 * dismissProgress closes it.
	 */
	public static void showLoading(Context context) {
		ServiceClient.cancelled = false;
		progressDialog = new ProgressDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("\u8BF7\u7A0D\u5019");
		progressDialog.setMessage("\u8BFB\u53D6\u4E2D...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setOnDismissListener(dismissListener);
		progressDialog.show();
	}

	/**
	 * The text and context are stored before sending, so they are in place when the message is
	 * delivered. Message code 1 is handled by messageHandler's callback.
	 */
	public static void postLoginMessage(Context context, String message) {
		dialogShowing = false;
		com.bridetor.ln.service.PendingMessage.message = message;
		appContext = context;
		Message msg = new Message();
		msg.what = 1;
		messageHandler.handler.sendMessage(msg);
	}

	/**
	 * Takes a 0-based month and returns yyyyMMdd; for example, month 2 and day 5 give "03" and
	 * "05" after the year.
	 */
	public static final String formatDate(int year, int month, int day) {
		String sMonth = padTwoDigits(month + 1);
		String sDay = padTwoDigits(day);
		return (new StringBuffer()).append(String.valueOf(year)).append(sMonth)
				.append(sDay).toString();
	}

	/**
	 * Expects yyyyMMddHHmmss and returns yyyy-MM-dd HH:mm:ss. Everything from index 12 onward
	 * becomes the seconds, and input shorter than 12 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static final String formatDateTime14(String dateTime14) {
		return (new StringBuilder(String.valueOf(dateTime14.substring(0, 4))))
				.append("-").append(dateTime14.substring(4, 6)).append("-")
				.append(dateTime14.substring(6, 8)).append(" ")
				.append(dateTime14.substring(8, 10)).append(":")
				.append(dateTime14.substring(10, 12)).append(":")
				.append(dateTime14.substring(12)).toString();
	}

	/**
	 * Text that already contains a dash is returned unchanged; otherwise yyyyMMdd becomes
	 * yyyy-MM-dd. Undashed input needs at least 6 characters.
	 */
	public static final String formatCompactDate(String stringDate) {
		return stringDate.indexOf('-') != -1 ? stringDate : (new StringBuilder(
				String.valueOf(stringDate.substring(0, 4)))).append("-")
				.append(stringDate.substring(4, 6)).append("-")
				.append(stringDate.substring(6)).toString();
	}

	/**
	 * Returns MM-dd-yyyy from a 0-based month, which is the format getDateSevenDaysAgo parses.
	 */
	public static final String formatDateDash(int year, int month, int day) {
		String sMonth = padTwoDigits(month + 1);
		String sDay = padTwoDigits(day);
		return (new StringBuffer()).append(sMonth).append("-").append(sDay)
				.append("-").append(String.valueOf(year)).toString();
	}

	/**
	 * Gives the same result as formatDateTime14 for the same input.
	 */
	public static final String formatTimestamp(String timestamp) {
		return (new StringBuilder(String.valueOf(timestamp.substring(0, 4))))
				.append("-").append(timestamp.substring(4, 6)).append("-")
				.append(timestamp.substring(6, 8)).append(" ")
				.append(timestamp.substring(8, 10)).append(":")
				.append(timestamp.substring(10, 12)).append(":")
				.append(timestamp.substring(12)).toString();
	}

	/**
	 * Keeps the first 6 and last 4 characters and puts one star in place of each character between
	 * them, so a 19-character number gets 9 stars. Exactly 10 characters come back unchanged, and
	 * fewer than 10 throw StringIndexOutOfBoundsException.
	 */
	public static final String maskAccount(String s) {
		StringBuffer sb = new StringBuffer(s);
		String replacement = "";
		for (int i = 0; i < sb.length() - 10; i++)
			replacement = (new StringBuilder(String.valueOf(replacement)))
					.append("*").toString();

		sb.replace(6, sb.length() - 4, replacement);
		return sb.toString();
	}

	/**
	 * Keeps the first 3 and last 4 characters and always puts exactly four stars between them,
	 * whatever the length. For example, 11 characters stay 11 long, while 7 characters grow to 11
	 * because the stars are inserted. Fewer than 7 characters throw.
	 */
	public static final String maskMiddle(String s) {
		StringBuffer sb = new StringBuffer(s);
		String replaceString = "";
		for (int i = 0; i < 4; i++)
			replaceString = (new StringBuilder(String.valueOf(replaceString)))
					.append("*").toString();
		sb.replace(3, sb.length() - 4, replaceString);
		return sb.toString();
	}

	/**
	 * Values up to 9 get a leading "0", e.g. 5 gives "05" and 12 gives "12".
	 */
	public static final String padTwoDigits(int i) {
		return (new StringBuilder())
				.append(i <= 9 ? (new StringBuilder("0")).append(i) : String
						.valueOf(i)).toString();
	}

	/**
	 * The week start does not affect the day and month arithmetic below.
	 */
	private static Calendar createMondayCalendar() {
		Calendar calendar = Calendar.getInstance();
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		return calendar;
	}

	/**
	 * Months are 0-based: January (0) goes to December (11) of the previous year, and the result
	 * is {year, month}.
	 */
	private static int[] previousMonthParts(int spec_year, int spec_month) {
		int parts[] = new int[2];
		int month = spec_month - 1;
		if (month < 0) {
			parts[0] = spec_year - 1;
			parts[1] = 11;
		} else {
			parts[0] = spec_year;
			parts[1] = month;
		}
		return parts;
	}

	/**
	 * Goes back three months and borrows a year when needed, e.g. month 1 gives -2, which becomes
	 * 10 in the previous year.
	 */
	private static int[] threeMonthsAgoParts(int spec_year, int spec_month) {
		int[] threeMonthAgo = new int[2];
		int month = spec_month - 3;
		if (month < 0) {
			threeMonthAgo[0] = spec_year - 1;
			month = 12 + month;
			threeMonthAgo[1] = month;
		} else {
			threeMonthAgo[0] = spec_year;
			threeMonthAgo[1] = month;
		}
		return threeMonthAgo;
	}

	
	/**
	 * Returns {year, 0-based month, day} for spec_day in the previous month or three months back,
	 * counted from today. For example, when the target is February in a non-leap year, day 30
	 * becomes the 1st of month index 2. Any type other than 1 or 3 leaves both month parts at 0,
	 * giving year 0 and month 0.
	 */
	public static int[] computeDateParts(int spec_day, int type) {
		// type == 1: previous month, type == 3: three months ago
		int result[] = new int[3];
		int monthParts[] = new int[2];
		if (type == 1)
			monthParts = previousMonthParts(Calendar.getInstance().get(Calendar.YEAR), getCurrentMonth());
		else if (type == 3)
			monthParts = threeMonthsAgoParts(Calendar.getInstance().get(Calendar.YEAR), getCurrentMonth());
		boolean isLeapYear = (monthParts[0] % 4 == 0 && monthParts[0] % 100 != 0) || monthParts[0] % 400 == 0;
		// Index 1 is February, and 3, 5, 8, 10 are the 30-day months. Day 31 in a 30-day month, or
		// a day past the end of February (29 days in a leap year), moves to the 1st of the next month.
		if (monthParts[1] == 1 && spec_day > (isLeapYear ? 29 : 28)) {
			result[1] = monthParts[1] + 1;
			result[2] = 1;
		} else if ((monthParts[1] == 3 || monthParts[1] == 5 || monthParts[1] == 8 || monthParts[1] == 10) && spec_day == 31) {
			{
				result[1] = monthParts[1] + 1;
				result[2] = 1;
			}
		} else {
			{
				result[1] = monthParts[1];
				result[2] = spec_day;
			}
		}
		result[0] = monthParts[0];
		return result;
	}
	
	
	

	/**
	 * Type 1 ignores localYear and curMonth and uses today's year and month; types 3 and 6 count
	 * back from the given values. For example, curMonth 3 with type 6 gives -3, which becomes
	 * month 9 of the previous year. The day is then adjusted by the same February and 30-day rules
	 * as computeDateParts.
	 */
	public static int[] computeDatePartsByType(int localYear, int curMonth,
			int spec_day, int type) {
			int result[] = new int[3];
			int monthParts[] = new int[2];
			if (type == 1)
				monthParts = previousMonthParts(Calendar.getInstance().get(Calendar.YEAR), getCurrentMonth());
			else if (type == 3)
				monthParts = threeMonthsAgoParts(localYear, curMonth);
			else if (type == 6) {
				monthParts = new int[2];
				int month = curMonth - 6;
				if (month < 0) {
					monthParts[0] = localYear - 1;
					month = 12 + month;
					monthParts[1] = month;
				} else {
					monthParts[0] = localYear;
					monthParts[1] = month;
				}
			}
			boolean isLeapYear = (monthParts[0] % 4 == 0 && monthParts[0] % 100 != 0) || monthParts[0] % 400 == 0;
			if (monthParts[1] == 1 && spec_day > (isLeapYear ? 29 : 28)) {
				result[1] = monthParts[1] + 1;
				result[2] = 1;
			} else if ((monthParts[1] == 3 || monthParts[1] == 5 || monthParts[1] == 8 || monthParts[1] == 10) && spec_day == 31) {
				{
					result[1] = monthParts[1] + 1;
					result[2] = 1;
				}
			} else {
				{
					result[1] = monthParts[1];
					result[2] = spec_day;
				}
			}
			result[0] = monthParts[0];
			return result;
	}

	public static Date nextDay(Date date) {
		Calendar calendar = createMondayCalendar();
		calendar.setTime(date);
		// Adding carries across month and year ends.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}

	public static Date previousMonth(Date date) {
		Calendar calendar = createMondayCalendar();
		calendar.setTime(date);
		// Calendar.add pins the day to the shorter month's last day, e.g. the
		// 31st becomes the 30th.
		calendar.add(Calendar.MONTH, -1);
		return calendar.getTime();
	}

	/**
	 * Also true for general punctuation, CJK symbols and halfwidth or fullwidth forms, so a
	 * fullwidth letter or an em dash counts.
	 */
	public static boolean isChineseChar(char c) {
		java.lang.Character.UnicodeBlock ub = java.lang.Character.UnicodeBlock
				.of(c);
		return ub == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == java.lang.Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == java.lang.Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == java.lang.Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == java.lang.Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == java.lang.Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	/**
	 * Hashes the string's bytes in the platform default charset. The 20-byte digest becomes 40
	 * uppercase hex characters.
	 */
	public static String sha1Hex(String strSource) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		byte[] bytes = messageDigest.digest(strSource.getBytes());
		char[] str = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xf0 before the unsigned shift drops the sign extension of a negative
			// byte, so the index stays in 0 to 15.
			str[i * 2] = hexDigits[(bytes[i] & 0xf0) >>> 4];
			str[i * 2 + 1] = hexDigits[bytes[i] & 0xf];
		}
		return new String(str);
	}

	/**
	 * True when the string is non-empty, does not start with '.', and has at most one '.'. Other
	 * characters are not examined.
	 */
	public static boolean isValidDecimal(String string) {
		if (!isEmpty(string)
				&& !string.substring(0, 1).equals(".")
				&& string.indexOf(".") == string
						.lastIndexOf("."))
			return true;
		else
			return false;
	}

	/**
	 * Returns a 0-based month, with 0 for January.
	 */
	public static int getCurrentMonth() {
		Calendar calendar = Calendar.getInstance(Locale.CHINESE);
		return calendar.get(Calendar.MONTH);
	}

	public static int getCurrentYear() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	public static int getDayOfMonth() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static boolean isDigits(String string) {
		// The * also accepts the empty string, and null input throws.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = pattern.matcher(string);
		if (!matcher.matches())
			return false;
		else
			return true;
	}

	/**
	 * Returns true for a click within 800 ms of the last accepted one. A rejected click does not
	 * move lastClickTime, so with an accepted click at 0, a tap at 500 is rejected and a tap at
	 * 900 is accepted and becomes the new reference. A gap of 0 ms counts as a new click.
	 */
	public static boolean isDoubleClick() {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		boolean isDoubleClick;
		if (0L < timeD && timeD < 800L)
			isDoubleClick = true;
		else {
			lastClickTime = currentTime;
			isDoubleClick = false;
		}
		return isDoubleClick;
	}

	/**
	 * Accepts 1 to 12 integer digits with no leading zero, optionally followed by one or two
	 * decimals, or an amount below 1 such as "0.5", "0.50" or "0.05". "0", "0.00" and "01" are
	 * rejected. matches() requires the whole string, so the third alternative needs no $.
	 */
	public static boolean isValidAmount(String string) {
		String regEx1 = "^([1-9]{1})([0-9]{0,11})$";
		String regEx2 = "^([1-9]{1})([0-9]{0,11})[\\.]{1}([0-9]{1,2})$";
		String regEx3 = "^([0]{1})[\\.]{1}([1-9]{1})([0-9]{0,1})";
		String regEx4 = "^([0]{1})[\\.]{1}([0-9]{1})([1-9]{1})$";
		regEx1 = regEx1 + "|" + regEx2 + "|" + regEx3 + "|" + regEx4;
		return string.matches(regEx1);
	}

	/**
	 * Finds any character repeated six times in a row, e.g. "a111111b" is true and "11111" is
	 * false.
	 */
	public static boolean isRepeatedPattern(String input) {
		boolean repeated = false;
		if (!isEmpty(input) && input.length() >= 6) {
			Pattern pattern = Pattern.compile("(.)(\\1){5}");
			repeated = pattern.matcher(input).find();
		}
		return repeated;
	}

	/**
	 * Digits map to their values and other characters to their char codes. The method is true when
	 * five consecutive differences are equal, meaning six characters with a constant step. For
	 * example, "123456" and "111111" are true, while "12345" has only four differences and is
	 * false.
	 */
	public static boolean isSequentialDigits(String string) {
		char[] chars = string.toCharArray();
		int[] codes = new int[chars.length];
		for (int i = 0; i < codes.length; i++)
			try {
				codes[i] = Integer.parseInt(String.valueOf(chars[i]));
			} catch (Exception e) {
				codes[i] = chars[i];
			}

		boolean isSerialNumber = false;
		// A starting value that no real difference matches, so the first difference always starts
		// a new run.
		int lastDiff = 10000;
		int runLength = 1;
		for (int ii = 0; ii < codes.length && ii + 1 != codes.length; ii++) {
			int diff = codes[ii] - codes[ii + 1];
			if (lastDiff == diff) {
				runLength++;
				if (runLength < 5)
					continue;
				isSerialNumber = true;
				break;
			}
			lastDiff = diff;
			runLength = 1;
		}

		return isSerialNumber;
	}

	/**
	 * Empty input throws at charAt(0). For example, ".5" becomes "0.5" and "1." becomes "1.0";
	 * a whole number such as "5" stays as it is.
	 */
	public static String normalizeDecimal(String inputDecimal) {
		if (inputDecimal.charAt(0) == '.')
			inputDecimal = (new StringBuilder(String.valueOf(0)))
					.append(inputDecimal).toString();
		// Only strings shorter than three characters get the trailing zero, so "12." is returned
		// unchanged.
		if (inputDecimal.length() < 3 && inputDecimal.endsWith("."))
			return (new StringBuilder(String.valueOf(inputDecimal))).append(0)
					.toString();
		else
			return inputDecimal;
	}

	/**
	 * "####.00" always gives two decimals with no grouping. DecimalFormat drops the zero before
	 * the point, so 0.5 formats as ".50", and a leading "0" is added back when the text starts
	 * with '0'. Null or empty text returns null, and non-numeric text throws NumberFormatException
	 * from BigDecimal.
	 */
	public static final String formatAmountPlain(String amountText) {
		String amount = null;
		if (!isEmpty(amountText)) {
			BigDecimal rmbAmount = new BigDecimal(amountText);
			DecimalFormat format = new DecimalFormat("####.00");
			if (!amountText.equals("0.00")) {
				if (amountText.substring(0, 1).equals("0"))
					amount = (new StringBuilder("0")).append(
							format.format(rmbAmount)).toString();
				else
					amount = format.format(rmbAmount);
			} else {
				amount = "0.00";
			}
		}
		return amount;
	}

	public static final String formatAmount(String amountText) {
		String amount = null;
		if (!isEmpty(amountText)) {
			BigDecimal rmbAmount = new BigDecimal(amountText);
			// Adds thousands grouping but otherwise follows formatAmountPlain, e.g. "1234567.8"
			// gives "1,234,567.80".
			DecimalFormat format = new DecimalFormat("#,###.00");
			if (!amountText.equals("0.00")) {
				if (amountText.substring(0, 1).equals("0"))
					amount = (new StringBuilder("0")).append(
							format.format(rmbAmount)).toString();
				else
					amount = format.format(rmbAmount);
			} else {
				amount = "0.00";
			}
		}
		return amount;
	}
}
