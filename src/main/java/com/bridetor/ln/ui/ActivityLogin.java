/*
 * Drives a mobile-banking login screen inside one Activity that later swaps its content view to a
 * welcome page and then a main-menu grid. onCreate opens a channel-specific local database into a
 * static field, and onDestroy closes it and ends the process. initLoginScreen builds a two-tab
 * form (mobile number or nickname) and restores saved names. onClick validates the active tab and
 * starts a LoginHandshakeTask; submitLogin, a separate method, builds and sends the LoginRequest
 * whose reply goes to loginCallback. Several static fields (activeInstance, the database helpers,
 * welcomeDialog) let other classes in the package reach this screen's state.
 */
package com.bridetor.ln.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.channeldb.ChannelDbHelper;
import com.bridetor.ln.localdb.LocalDbHelper;
import com.bridetor.ln.data.AppConfig;
import com.bridetor.ln.data.AppState;
import com.bridetor.ln.data.callback.LogonListener;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.core.request.LoginRequest;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.net.RequestParams;
import com.bridetor.ln.util.CommonUtils;
import com.bridetor.ln.util.MessageStore;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ActivityLogin extends ActivityBase implements View.OnClickListener,
		TabHost.OnTabChangeListener {
	/**
	 * Kept so that inner listener and helper classes can pass this Activity wherever a Context is
	 * needed.
	 */
	Context context = this;

	/**
	 * Only one of the two helpers is created, chosen by SessionState.userInfo.channel in onCreate;
	 * the other stays null unless a previous instance set it.
	 */
	public static LocalDbHelper dbChannel0;
	public static ChannelDbHelper dbChannel1;

	TextView welcomeCust;
	TextView welcomeCustMsg;
	TextView welcomeCustTime;
	TextView welcomeCustTimes;
	Button welcomeButton;

	EditText phoneEdit;
	EditText passwordEdit;
	EditText nickEdit;
	EditText nickPasswordEdit;
	CheckBox phoneAutoCheck;
	CheckBox nickAutoCheck;
	Button loginButton;

	/**
	 * Read by submitLogin to decide whether the typed name is saved or removed; the two check-box
	 * listeners are expected to update these flags.
	 */
	boolean phoneAutoLogin = true; // 是否自动登陆
	boolean nickAutoLogin = true;
	TabHost loginTabHost;
	String pendingText;
	int tabIndex = 0;
	public static ActivityLogin activeInstance;
	public static AlertDialog.Builder welcomeDialog;
	WebView noticeWebView;
	private final int layoutMode = 1;

	EditText spareEdit;

	LogonListener nickLoginCallback = new LoginCallback(this);

	/** 登录请求回调 */
	LogonListener loginCallback = new LoginCallback(this);

	public int maxRetries = 5;

	Runnable pendingTask = new PendingTask(this);

	/**
	 * 握手请求回调
	 */
	ResponseListener handshakeCallback = new HandshakeCallback(this);

	// Shared with other classes of this package.
	static String embeddedData() {
		// Returns the same literal on every call, so callers in the package all see one fixed
		// value.
		return "MIIC0jCCAboCCQCzTZhYbKqIvjANBgkqhkiG9w0BAQUFADBqMQswCQYDVQQGEwJDTjEQMA4GA1UECBMHTklOR1hJQTERMA8GA1UEBxMIWUlOQ0hVQU4xDjAMBgNVBAoTBVlSUkFCMQ4wDAYDVQQLEwVFQkFOSzEWMBQGA1UEAxMNRUJBTksgUk9PVCBDQTAeFw0xMTA3MjIxMzEzMjFaFw0xMzA3MjExMzEzMjFaMHAxCzAJBgNVBAYTAkNOMRAwDgYDVQQIEwdOSU5HWElBMREwDwYDVQQHEwhZSU5DSFVBTjEOMAwGA1UEChMFWVJSQUIxDjAMBgNVBAsTBUVCQU5LMRwwGgYDVQQDExNlYmFuay50ZXN0LnlycmFiLmNuMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTrn+l9WqQoOEpaLKgWm+uI6JVExhRMS8vRPhJuH4wQyTE8GBzhEKoEXZqCJctk4eWC8WTXj3T8Oe7xcSJR3Sw5dwXMjTzFZ4TX95fXXKXu/yKFLRPae78K4CWI3VHRYALvT7sWctvzZJk3U/m4H0fhKOjBTLekzumnuc8WA9+sQIDAQABMA0GCSqGSIb3DQEBBQUAA4IBAQCs8ujBk4R9k58ysE8JKAlNcwQePaqQO+WpuZGRipq7l7YfDEt4dOWOjnAjQCDrQYx2NfUOiayosyX8Bw8Ho4OaWOIR5Nu3m3kmyrZPUHjJqgEnWLdSsdJvlZHqtbFkK2XGcqDSjbHPRSg7PqQNZn5QW+eodHGmefCYZjXA8NYoKEccHAB4XkawIpMEq2Ck2N2XKOT37pWnP5xtx7ugXutmwDT15ozhbD0wLFUBA6eLrMdeBfRbSNBSh5Lh59LdWHPX656jWMyWetu6PIcUa5+ouYzZExByE7i4UKAif8yFW7AYPvq8LEH7yzrLuKEV48LU3Tb2OoxzHxfrhhVmONip";
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("执行了openDataBase");
		// Channel 0 uses LocalDbHelper and channel 1 uses ChannelDbHelper; any other channel opens
		// no database, and open failures are only logged, so the helper object stays assigned even
		// when opening failed.
		if (SessionState.userInfo.channel == 0) {
			dbChannel0 = new LocalDbHelper(this);
			try {
				dbChannel0.openDataBase();
			} catch (Exception e) {
				CommonUtils.logDebug("e=>>>>>>>>>>>>>>>>>>>>> channel=0"
						+ e.getMessage());
			}
		} else if (SessionState.userInfo.channel == 1) {
			dbChannel1 = new ChannelDbHelper(this);
			try {
				dbChannel1.openDataBase();
			} catch (Exception e) {
				System.out.println("e=>>>>>>>>>>>>>>>>>>>>> channel=1"
						+ e.getMessage());
			}
		}
	}; // 程序入口

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each helper is checked separately because at most one is normally created, depending on
		// the channel.
		if (dbChannel0 != null) {
			dbChannel0.close();
		}
		if (dbChannel1 != null) {
			dbChannel1.close();
		}
		// Killing the process resets every static field here (activeInstance, database helpers,
		// dialogs), so a fresh launch never sees state left by this instance.
		android.os.Process.killProcess(android.os.Process.myPid());
	}; // 程序结束

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press so the Activity is not finished directly; leaving
		// happens only through the confirm button's listener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(ActivityLogin.this)
					.setTitle("您确定退出应用程序吗？")
					.setNegativeButton("取消", new ExitCancelListener(this))
					.setPositiveButton("确定", new ExitConfirmListener(this))
					.show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		CommonUtils.logDebug("ActivityBank onResume");
		super.onResume();
		// Publishes the instance currently in the foreground so other classes can call back into
		// it, for example showWelcome or showMainMenu.
		ActivityLogin.activeInstance = this;
	};

	@Override
	public void onClick(View v) {
		// The double-click check and the dialogShowing flag together stop a second tap from
		// starting another login while one is in progress.
		if (!CommonUtils.isDoubleClick()) {
			switch (v.getId()) {
			case R.id.loginokBtn: // 登陆确定
				if (!CommonUtils.dialogShowing) {
					CommonUtils.dialogShowing = true;
					final String mobileStr = phoneEdit.getText().toString();
					final String passStr = passwordEdit.getText().toString();
					final String nickNm = nickEdit.getText().toString();
					final String nickPassStr = nickPasswordEdit.getText()
							.toString();
					// Tab 0 is mobile login and tab 1 is nickname login; only the fields of the
					// active tab are validated.
					if (this.loginTabHost.getCurrentTab() == 0) {
						if (CommonUtils.isEmpty(mobileStr)) {
							CommonUtils.showErrorDialog(ActivityLogin.this,
									"提示", "请输入手机号");
							return;
						} else if (CommonUtils.isEmpty(passStr)) {
							CommonUtils.showErrorDialog(ActivityLogin.this,
									"提示", "请输入密码");
							return;
						} else if (mobileStr.length() != 11) {
							CommonUtils.showErrorDialog(ActivityLogin.this,
									"提示", "请输入有效手机号");
							return;
						} else if (passStr.length() < 6 || passStr.length() > 12) {
							CommonUtils.showErrorDialog(ActivityLogin.this,
									"提示", "密码长度为6-12位");
							return;
						}
					} else {
						if (CommonUtils.isEmpty(nickNm)) {
							CommonUtils.showErrorDialog(ActivityLogin.this,
									"提示", "请输入昵称");
							return;
						} else if (CommonUtils.isEmpty(nickPassStr)) {
							CommonUtils.showErrorDialog(ActivityLogin.this,
									"提示", "请输入密码");
							return;
						} else if (nickPassStr.length() < 6
								|| nickPassStr.length() > 12) {
							CommonUtils.showErrorDialog(ActivityLogin.this,
									"提示", "密码长度为6-12位");
							return;
						} else {
							try {
								// The limit counts GBK bytes, not characters: ten Chinese
								// characters take 20 bytes and pass, eleven take 22 and are
								// rejected, while a 20-letter ASCII name passes. If GBK were
								// unavailable, the check is skipped and the flow continues.
								if (nickNm.getBytes("GBK").length > 20) {
									CommonUtils.showErrorDialog(
											ActivityLogin.this, "提示",
											"昵称长度为1-20位字符");
									return;
								}
								CommonUtils.logDebug("nickNm.getBytes().length = "
										+ nickNm.getBytes("GBK").length);
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}
						}
					}
					try {
						CommonUtils.showProgress(this.context);
						// The progress indicator is shown before the task starts, and the task
						// handle is stored in NetworkManager so other code can reach it; this
						// handler itself sends no login request.
						NetworkManager.handshakeTask = new LoginHandshakeTask(
								ActivityLogin.this).execute("");
					} catch (Exception e) {
						CommonUtils.logDebug("HandShake Failed: "
								+ e.getMessage());
						e.printStackTrace();
					}
				}
				break;
			}
		}
	}

	/**
	 * 提交登录请求
	 */
	final void submitLogin() {
		try {
			// When nothing has focus, getCurrentFocus returns null and the resulting exception is
			// swallowed, so hiding the keyboard can never block the request.
			InputMethodManager inputManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		LoginRequest request = new LoginRequest();
		String loginName;
		String password;
		// The active tab decides which fields are read and which loginType is written to the
		// shared RequestParams; the password field is passed through CommonUtils.sha1Hex rather
		// than sent as typed.
		if (this.loginTabHost.getCurrentTab() == 0) {
			loginName = this.phoneEdit.getText().toString();
			password = this.passwordEdit.getText().toString();
			RequestParams.loginType = "mobile";
			request.userName = loginName;
			request.password = CommonUtils.sha1Hex(password);
			// With remembering on, the old entry is removed and the new name saved; with it off,
			// the stored entry is only removed, so the field comes up empty on the next launch.
			// MessageStore.open is called again before every store operation.
			if (this.loginTabHost.getCurrentTab() == 0 && phoneAutoLogin) {
				MessageStore.open();
				MessageStore.remove(context, "MOBILE_NUM");
				MessageStore.open();
				MessageStore.saveMobile(this.context, loginName);
			} else if (this.loginTabHost.getCurrentTab() == 0
					&& !phoneAutoLogin) {
				MessageStore.open();
				MessageStore.remove(context, "MOBILE_NUM");
			}
		} else {
			loginName = this.nickEdit.getText().toString();
			password = this.nickPasswordEdit.getText().toString();
			RequestParams.loginType = "name";
			request.userName = loginName;
			request.password = CommonUtils.sha1Hex(password);
			if (this.loginTabHost.getCurrentTab() == 1 && nickAutoLogin) {
				MessageStore.open();
				MessageStore.remove(context, "NICK_NAME");
				MessageStore.open();
				MessageStore.saveNickName(this.context, loginName);
			} else if (this.loginTabHost.getCurrentTab() == 1
					&& !nickAutoLogin) {
				MessageStore.open();
				MessageStore.remove(context, "NICK_NAME");
			}
		}
		// These fields are filled the same way for both tabs, after the tab-specific branch has
		// set the user name and password.
		request.bankId = SessionState.userInfo.bankId;
		request.deviceId = AppConfig.getDeviceId();
		request.platform = "android";
		try {
			// If the package lookup fails, appVersion is simply left unset and the request is
			// still sent.
			request.appVersion = String.valueOf(this.context.getPackageManager()
					.getPackageInfo("com.bridetor.ln", 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The reply is delivered asynchronously to loginCallback, which holds a reference to this
		// Activity.
		NetworkManager.getInstance().send(request, this.loginCallback);
	}

	/*
	 * 显示主菜单页面
	 */
	GridView menuGrid;
	ArrayList<HashMap<String, Object>> menuItems;
	/**
	 * Titles and icons are parallel arrays; index i of one must match index i of the other, since
	 * showMainMenu reads both with the same index.
	 */
	public static final String menuTitles[] = { "账户查询", "账户管理", "转账汇款", "理财业务",
			"转账查询", "手机充值", "设置", "助农取款", "贷款查询" };
	public static final int[] menuIcons = { R.drawable.main_menu_0,
			R.drawable.main_menu_1, R.drawable.main_menu_2,
			R.drawable.main_menu_3, R.drawable.main_menu_4,
			R.drawable.main_menu_5, R.drawable.main_menu_6,
			R.drawable.main_menu_7, R.drawable.main_menu_8, };

	public final void showMainMenu() {
		setContentView(R.layout.main_menu);
		this.menuGrid = (GridView) this.findViewById(R.id.GridMenu);// 生成动态数组，并且转入数据
		menuItems = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < menuTitles.length; i++) {
			// Index 7 ("助农取款") is dropped when ruralEnabled is false, so the grid then shows 8 of
			// the 9 items, and later positions move down by one.
			if (i == 7 && !SessionState.userInfo.ruralEnabled)
				continue;
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", menuIcons[i]);
			map.put("ItemText", menuTitles[i]);
			this.menuItems.add(map);
		}
		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter saImageItems = new SimpleAdapter(this,
				this.menuItems,// 数据来源
				SessionState.userInfo.bankId.equals("2400") ? R.layout.menu_item_jl
						: R.layout.menu_item,

				new String[] { "ItemImage", "ItemText" }, // 动态数组与ImageItem对应的子项
				new int[] { R.id.ItemImage, R.id.ItemText });
		// The layout passed to the adapter depends on bankId: "2400" selects menu_item_jl and
		// every other id selects menu_item. Item clicks go to MainMenuItemClickListener.
		this.menuGrid.setAdapter(saImageItems);// 添加并且显示
		this.menuGrid.setOnItemClickListener(new MainMenuItemClickListener(this));// 添加消息处理
		Log.w("Test", "HEIGHT_SCREEN = " + CommonUtils.screenHeight);
		Log.w("Test", "WIDTH_SCREEN = " + CommonUtils.screenWidth);
		// screenHeight is only set in initLoginScreen, so this spacing tweak depends on that
		// method having run first.
		if (CommonUtils.screenHeight < 480) {
			this.menuGrid.setVerticalSpacing(10);
		}
	}

	ResponseListener loanQueryCallback = new LoanQueryCallback(this);

	// 公告页的默认设置
	final void prepareNotice() {
		noticeWebView.getSettings().setDefaultTextEncodingName("UTF-8");
	}

	@Override
	public void onTabChanged(String tabId) {
		// Any tag other than "tab1" selects tab 1, which includes "tab2".
		if (tabId.equals("tab1")) {
			this.loginTabHost.setCurrentTab(0);
		} else {
			this.loginTabHost.setCurrentTab(1);
		}
	}

	public final void queryLoanAccounts() {
		CommonUtils.showProgress(this);
		// A single key/value pair is sent; the reply is handled by loanQueryCallback after the
		// progress indicator has been shown.
		final String[][] params = new String[1][2];
		params[0][0] = "serviceType";
		params[0][1] = "MBS5000210";
		ServiceRequest request = new ServiceRequest(params);
		NetworkManager.getInstance().send(request, this.loanQueryCallback);

	}

	public final void showWelcome() {
		setContentView(R.layout.welcome);
		this.welcomeCust = (TextView) this.findViewById(R.id.welcome_cust);
		this.welcomeCustMsg = (TextView) this
				.findViewById(R.id.welcome_cust_msg);
		this.welcomeCustTime = (TextView) this
				.findViewById(R.id.welcome_cust_time);
		this.welcomeCustTimes = (TextView) this
				.findViewById(R.id.welcome_cust_times);
		this.welcomeButton = (Button) this.findViewById(R.id.welcome_button);
		TextView textView = (TextView) findViewById(R.id.welcome_text);
		textView.setText(SessionState.userInfo.welcomeText);

		String time = AppState.lastLogonDate;
		this.welcomeCust.setText(AppState.custName);
		if (!CommonUtils.isEmpty(time)) {
			this.welcomeCustTime.setText(CommonUtils.formatTimestamp(time));
		}
		this.welcomeCustTimes.setText(AppState.logonCount);
		this.welcomeCustMsg.setText(AppState.remMsg);

		String bindFlag = AppState.bindFlag;
		// The binding notice appears only when bindFlag is exactly "00"; an empty or null flag
		// shows nothing.
		if (!CommonUtils.isEmpty(bindFlag) && bindFlag.equals("00")) {
			welcomeDialog = new AlertDialog.Builder(context);
			welcomeDialog
					.setMessage("为了保障您的账户安全,您的手机银行已经与本手机绑定。如需更换手机登录,请使用【设置】菜单下的【解除手机绑定】功能或去柜台办理。")
					.setCancelable(true)
					.setPositiveButton("确认", new BindNoticeListener(this))
					.show();
		}

		this.welcomeButton.setOnClickListener(new WelcomeButtonListener(this));
	}

	public final void initLoginScreen() {
		setContentView(R.layout.login1);
		AppState.init(this);

		// Screen size is stored globally here, before any menu is built, because showMainMenu
		// reads CommonUtils.screenHeight.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		CommonUtils.screenWidth = dm.widthPixels;
		CommonUtils.screenHeight = dm.heightPixels;

		AppState.sdkVersion = CommonUtils.getSdkVersion();

		RelativeLayout tabLayout1 = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tab_bg, null);
		TextView tabText1 = (TextView) tabLayout1.findViewById(R.id.tab_label);
		tabText1.setText("手机号登录");

		RelativeLayout tabLayout2 = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.tab_bg, null);
		TextView tabText2 = (TextView) tabLayout2.findViewById(R.id.tab_label);
		tabText2.setText("昵称登录");

		this.loginTabHost = (TabHost) findViewById(R.id.login_tabht);
		// A TabHost obtained through findViewById must have setup() called before addTab, or
		// adding tabs fails.
		this.loginTabHost.setup();
		this.loginTabHost.addTab(this.loginTabHost.newTabSpec("tab1")
				.setIndicator(tabLayout1).setContent(R.id.tab1_login));
		this.loginTabHost.addTab(this.loginTabHost.newTabSpec("tab2")
				.setIndicator(tabLayout2).setContent(R.id.tab2_login));
		this.loginTabHost.setCurrentTab(0);
		// 3.初始化控件

		phoneEdit = (EditText) findViewById(R.id.mobileedit); // 手机号
		passwordEdit = (EditText) findViewById(R.id.passedit); // 密码
		nickEdit = (EditText) findViewById(R.id.nickedit); // 昵称
		nickPasswordEdit = (EditText) findViewById(R.id.nickpassedit); // 昵称密码

		phoneAutoCheck = (CheckBox) findViewById(R.id.login_phone_Auto);// 自动登陆复选框
		nickAutoCheck = (CheckBox) findViewById(R.id.login_nick_Auto);// 自动登陆复选框
		loginButton = (Button) findViewById(R.id.loginokBtn);// 登陆确认按钮

		// Both password fields share the same watcher instance from CommonUtils.
		this.passwordEdit.addTextChangedListener(CommonUtils.textWatcher);
		this.nickPasswordEdit.addTextChangedListener(CommonUtils.textWatcher);
		this.loginButton.setOnClickListener(ActivityLogin.this);
		this.phoneAutoCheck
				.setOnCheckedChangeListener(new PhoneAutoCheckListener(this));

		this.nickAutoCheck
				.setOnCheckedChangeListener(new NickAutoCheckListener(this));

		// Saved names are restored only when non-empty, so a blank entry leaves the field as the
		// layout defines it.
		MessageStore.open();
		String mobile = MessageStore.loadMobile(this.context);
		MessageStore.open();
		String nickname = MessageStore.loadNickName(this.context);

		CommonUtils.logDebug("nickname = " + nickname);
		if (!CommonUtils.isEmpty(mobile)) {
			this.phoneEdit.setText(mobile);
		}

		if (!CommonUtils.isEmpty(nickname)) {
			this.nickEdit.setText(nickname);
		}
		CommonUtils.logDebug("tabeHost.getCurrentTab() = "
				+ this.loginTabHost.getCurrentTab());

		// 设置监听事件 如果TabWidget中的标签发生改变就会调用此监听函数
		this.loginTabHost.setOnTabChangedListener(this);

		// The notice view is looked up and loaded only when noticeEnabled is set; otherwise
		// noticeWebView stays null and prepareNotice must not be called.
		if (SessionState.userInfo.noticeEnabled) {
			// 1.初始化控件
			noticeWebView = (WebView) this.findViewById(R.id.webView1);
            // The view starts hidden; NoticeWebViewClient is attached below to handle the page
            // once loading begins.
            noticeWebView.setVisibility(View.GONE);
			final WebSettings webSettings = noticeWebView.getSettings();
            webSettings.setJavaScriptEnabled(true); //允许网页执行js
			// 2.初始化数据
			prepareNotice();

            final String URL = "https://203.0.113.1/notice/list.html?bnkid=";
            final String URL_TEST = "https://203.0.113.2/notice/list.html?bnkid=";
            // serverType 2 selects the second base address and any other value the first.
            String url = AppConfig.serverType != 2 ? URL : URL_TEST;
            // The current time in milliseconds is appended after "&t", so bankId "2400" at time
            // 1000 gives "...bnkid=2400&t1000", and each load has a different query string.
            noticeWebView.loadUrl(url + SessionState.userInfo.bankId + "&t"
					+ (new Date()).getTime());
			noticeWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			NoticeWebViewClient wvc = new NoticeWebViewClient(this);
			noticeWebView.setWebViewClient(wvc);
		}
	}
}
