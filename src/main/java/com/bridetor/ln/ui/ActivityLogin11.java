/*
 * Hosts the entry screens of the app in one activity, swapping between a phone-or-nickname login
 * form, a welcome page and a paged grid main menu by calling setContentView again rather than
 * starting new activities. routeToStartScreen picks the layout from the SessionState flags. The
 * screenState field records which layout is up, and both the back key and onResume branch on it. A
 * login goes through onClick validation, a progress dialog and a handshake task; submitLogin then
 * builds and sends a LoginRequest to loginResultCallback. A channel-specific database opened in
 * onCreate is held in static fields and closed in onDestroy.
 */
package com.bridetor.ln.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import java.util.List;

public class ActivityLogin11 extends ActivityBase implements View.OnClickListener {

	GridView					menuGrid;
	/**
	 * One GridView per menu page is shown here, with the pages taken from menuPages through
	 * MenuPagerAdapter.
	 */
	ViewPager           menuPager;                   // 页卡内容
    List                menuItems;                    // 主菜单项列表
    
    
    // 点击后底部小点显示
    LinearLayout        pagerIndicatorGroup;             //该对象控制页码显示容器
    ImageView           indicatorDot;
    /**
     * Holds one dot per menu page, created in setupMainMenu; index 0 starts with the focused
     * drawable.
     */
    ImageView[]         indicatorDots;

	private final int initialState;

	public ActivityLogin11() {
		initialState = 1;
	}

	// Base64 数据，供内部类读取
	static String getBase64Data() {
		// Returns the same fixed Base64 text on every call; being static and package-private, it
		// needs no instance.
		return "MIIC0jCCAboCCQCzTZhYbKqIvjANBgkqhkiG9w0BAQUFADBqMQswCQYDVQQGEwJDTjEQMA4GA1UECBMHTklOR1hJQTERMA8GA1UEBxMIWUlOQ0hVQU4xDjAMBgNVBAoTBVlSUkFCMQ4wDAYDVQQLEwVFQkFOSzEWMBQGA1UEAxMNRUJBTksgUk9PVCBDQTAeFw0xMTA3MjIxMzEzMjFaFw0xMzA3MjExMzEzMjFaMHAxCzAJBgNVBAYTAkNOMRAwDgYDVQQIEwdOSU5HWElBMREwDwYDVQQHEwhZSU5DSFVBTjEOMAwGA1UEChMFWVJSQUIxDjAMBgNVBAsTBUVCQU5LMRwwGgYDVQQDExNlYmFuay50ZXN0LnlycmFiLmNuMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTrn+l9WqQoOEpaLKgWm+uI6JVExhRMS8vRPhJuH4wQyTE8GBzhEKoEXZqCJctk4eWC8WTXj3T8Oe7xcSJR3Sw5dwXMjTzFZ4TX95fXXKXu/yKFLRPae78K4CWI3VHRYALvT7sWctvzZJk3U/m4H0fhKOjBTLekzumnuc8WA9+sQIDAQABMA0GCSqGSIb3DQEBBQUAA4IBAQCs8ujBk4R9k58ysE8JKAlNcwQePaqQO+WpuZGRipq7l7YfDEt4dOWOjnAjQCDrQYx2NfUOiayosyX8Bw8Ho4OaWOIR5Nu3m3kmyrZPUHjJqgEnWLdSsdJvlZHqtbFkK2XGcqDSjbHPRSg7PqQNZn5QW+eodHGmefCYZjXA8NYoKEccHAB4XkawIpMEq2Ck2N2XKOT37pWnP5xtx7ugXutmwDT15ozhbD0wLFUBA6eLrMdeBfRbSNBSh5Lh59LdWHPX656jWMyWetu6PIcUa5+ouYzZExByE7i4UKAif8yFW7AYPvq8LEH7yzrLuKEV48LU3Tb2OoxzHxfrhhVmONip";
	}

	private void routeToStartScreen() { // 决定显示主菜单还是登录或欢迎界面
		// Checks the logged-in flag first, so a session that is both logged in and awaiting the
		// welcome page goes straight to the menu.
		if (SessionState.isLoggedIn())
			setupMainMenu();  // 主菜单
		else if (SessionState.isWelcomePending())
			setupWelcomeScreen(); //欢迎界面
		else
			setupLoginScreen();  //登陆界面
	}

	ArrayList 			menuPages; //菜单分页
	ImageView           loginButtonImage;        // 标题栏登录/退出图标
	Bundle 				savedState;
	ArrayList			mainMenuList;		

	
	int                 pageIndex;
	public int			pageSize = 5; // 交易记录每次刷新的条数
	/**
	 * Field initialisers run in declaration order, so this copies pageSize's starting value of 5.
	 * A later change to pageSize does not update it.
	 */
	int maxPages = pageSize; // 股金查询最多显示的条数，不超过每次查询的条数
	EditText payPasswordEdit;
	String payPassword;  //支付密码
	
	TextView            welcomeCustView;         //欢迎客户姓名
	TextView 			welcomeMsgView;          //欢迎信息
	TextView 			welcomeTimeView;         //欢迎最后登录时间
	TextView 			welcomeTimesView;        //欢迎最后登陆次数
	Button		 		welcomeButton;           //欢迎界面按钮
	WebView           noticeWebView;
	
	
	
	/**
	 * 
	 * 手机登录
	 */
	EditText			mobileEdit;              // 手机号输入框
	EditText			passwordEdit;            //	客户登录密码输入框
	
	/**
	 * 
	 * 昵称登录
	 */
	EditText			nickEdit;     			//昵称编辑框
	EditText			nickPasswordEdit;      //昵称密码编辑框
	CheckBox			phoneAutoCheck;         //	保存手机号
	CheckBox			nickAutoCheck;         //	保存昵称
	Button 			phoneLoginButton;      //手机登录确定按钮
	Button 			nickLoginButton;	   //昵称登录确定按钮
	
	ImageView backButton; 					//登录的返回上一界面按钮
	TabHost		loginTabHost;
	
	/**
	 * Holds the unmasked number read from MessageStore, while displayMobile holds the masked text
	 * put in the edit box. onClick compares the two to recover the real number.
	 */
	String savedMobile;                    //保存的手机号码
	
	/**
	 * Both remember flags are reset to true each time the login layout is built, and the checkbox
	 * listeners receive this activity.
	 */
	boolean phoneRememberFlag = true;      //第一个选项是否有被选中
	boolean nickRememberFlag = true;      //第二个选项是否有被选中

	/**
	 * Captured at construction, so every MessageStore call and dialog in this class uses the
	 * activity itself as its context.
	 */
	Context context = this;

	String displayMobile ="";
	String loginMobile = null;
	int tickCount = 0;
	/**
	 * Screen codes: 1 login, 2 welcome, 3 leaving welcome, 4 menu reached from welcome, 0 menu
	 * reached by backing out of login. The default 0 applies before any layout sets it.
	 */
	int screenState;

    /**
     * Static, so the bind-notice builder from setupWelcomeScreen stays reachable from other
     * classes after it is shown.
     */
    public static AlertDialog.Builder dialogBuilder;

	/**
	 * Listener objects are created during construction and given this activity before onCreate
	 * runs.
	 */
	LogonListener loginCallback = new LoginWelcomeCallback(this);
	LogonListener loginResultCallback = new LoginResultCallback(this);

	int count = 0;  //按钮的个数
	/**
	 * With 13 menu labels and 9 items per page, setupMainMenu builds ceil(13/9) = 2 pages.
	 */
	int pageSizeSetting = 9;  //每页显示的个数
	int pageNum = 1;
    Intent intent = null;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Picks and inflates the first layout before the database is opened, so setup code must
		// not depend on the database yet.
		routeToStartScreen();
		
		// 创建连接数据库
		System.out.println("执行了openDataBase");
		// Only channel values 0 and 1 open a database; any other value leaves both static helpers
		// as they were. An open failure is logged and the activity continues.
		if (SessionState.userInfo.channel == 0) {
			channel0Db = new LocalDbHelper(this);
			try {
				channel0Db.openDataBase();
			} catch (Exception e) {
				CommonUtils.logDebug("e=>>>>>>>>>>>>>>>>>>>>> channel=0"
						+ e.getMessage());
			}
		} else if (SessionState.userInfo.channel == 1) {
			channel1Db = new ChannelDbHelper(this);
			try {
				channel1Db.openDataBase();
			} catch (Exception e) {
				System.out.println("e=>>>>>>>>>>>>>>>>>>>>> channel=1"
						+ e.getMessage());
			}
		}
	}


	/**
	 * 界面销毁的时候杀死进程
	 */
	@Override
	protected void onDestroy() {
		// Closes whichever helper is non-null, then kills the app's own process, so nothing else
		// runs after this activity is destroyed.
		super.onDestroy();
		// 关闭数据库链接
		if (channel0Db != null) {
			channel0Db.close();
		}
		if (channel1Db != null) {
			channel1Db.close();
		}
		// 杀死进程
		android.os.Process.killProcess(android.os.Process.myPid());
	}


	
	/**
	 *     手机登录
	 */

	@Override
	public void onClick(View v) {
		// isDoubleClick screens out repeated taps before any validation or network work starts.
		if (!CommonUtils.isDoubleClick()) {
			switch (v.getId()) {
			case R.id.loginokBtn:
			case R.id.loginokBtn_nick:
				{
				CommonUtils.dialogShowing = true;
				String mobileText = mobileEdit.getText().toString();
				CommonUtils.logDebug("string>>>>>> "+mobileText);
				// If the box still shows the masked saved number untouched, the real saved number
				// is sent; any edit makes the typed text the number.
				if (mobileText.equals(displayMobile)) {
					loginMobile = savedMobile;
				} else {
					loginMobile = mobileEdit.getText().toString();
				}
				
				CommonUtils.logDebug("mobileStringxing>>>>>>1111111111 "+displayMobile);
				CommonUtils.logDebug("mobNummobNummobNummobNummobNum>>>>>>222222222"+loginMobile);
				CommonUtils.logDebug("mobileString>>>>>>222222222"+savedMobile);
				String mobNum = loginMobile; // 手机号
				String password = passwordEdit.getText().toString();

				String nickNm = nickEdit.getText().toString();
				String nickPwd = nickPasswordEdit.getText().toString();

				// Tab 0 is the phone tab added first in setupLoginScreen, and tab 1 is the
				// nickname tab. Each branch returns early after showing the first failed check.
				if (loginTabHost.getCurrentTab() == 0) {

					if (CommonUtils.isEmpty(mobNum)) {
						CommonUtils.showErrorDialog(this, "提示", "请输入手机号");
						return;
					}
					if (CommonUtils.isEmpty(password)) {
						CommonUtils.showErrorDialog(this, "提示", "请输入密码");
						return;
					}
            
					// The length check comes before isDigits, so a 10-digit entry gets the
					// invalid-number message without a digit test.
					if (mobNum.length() != 11) {
						CommonUtils.showErrorDialog(this, "提示", "请输入有效手机号");
						return;
					}

					if (!CommonUtils.isDigits(mobNum)) {
						CommonUtils.showErrorDialog(this, "提示", "请输入有效手机号");
						return;
					}

					// Both bounds are inclusive: 6 and 12 characters pass, while 5 or 13 are
					// rejected.
					if (password.length() < 6 || password.length() > 12) {
						CommonUtils.showErrorDialog(this, "提示", "密码长度为6-12位");
						return;
					}


				} else {

					if (CommonUtils.isEmpty(nickNm)) {
						CommonUtils.showErrorDialog(this, "提示", "请输入昵称");
						return;
					}
					if (CommonUtils.isEmpty(nickPwd)) {
						CommonUtils.showErrorDialog(this, "提示", "请输入密码");
						return;
					}
					if (nickPwd.length() < 6 || nickPwd.length() > 12) {
						CommonUtils.showErrorDialog(this, "提示", "密码长度为6-12位");
						return;
					}
					try {
						// Limits bytes, not characters: in GBK, 10 Chinese characters take 20
						// bytes and pass, while 11 take 22 and fail. If GBK is unavailable, the
						// exception is caught and the limit is skipped.
						if(nickNm.getBytes("GBK").length > 20){
							CommonUtils.showErrorDialog(this, "提示", "昵称长度为1-20位字符");
							return;
						}
						CommonUtils.logDebug("nickNm.getBytes().length = "+nickNm.getBytes("GBK").length);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}


				}


				try {
					
					// 握手
					CommonUtils.showProgress(context);
					// The running task is stored in a static NetworkManager field, and the
					// progress dialog is shown first so it is visible while the task runs.
					NetworkManager.handshakeTask = new Login11HandshakeTask(this).execute("");

				} catch (Exception e) {
					CommonUtils.logDebug("HandShake Failed: " + e.getMessage());
					e.printStackTrace();
				}
				}

				break;

			case R.id.back:
				// Routes the on-screen back image through the same key handling as the hardware
				// back key.
				onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				break;

			}

		}


	}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {

	if (keyCode == KeyEvent.KEYCODE_BACK) {

		// From either menu state (0 or 4), back asks for confirmation instead of leaving at once.
		if ((screenState == 4||screenState == 0) ) {
			new AlertDialog.Builder(ActivityLogin11.this)
					.setTitle("您确定退出应用程序？")
					.setNegativeButton("取消", new ExitCancelListener(this))
					.setPositiveButton("确定", new ExitConfirmListener(this)).show();
			return true;
		}else if (screenState == 2){
			// Setting 3 before setupMainMenu lets that method turn it into 4, marking a menu
			// reached from the welcome page.
			screenState = 3;
			setupMainMenu();
			return true;
			
		}else if (screenState == 1) {
			// Backing out of the login form shows the main menu, and setupMainMenu marks the
			// session as logged in.
			screenState = 0;
			setupMainMenu();
			return true;
		}
	}

	// Any other key, or back in state 3, gets the default activity handling.
	return super.onKeyDown(keyCode, event);
}


	final void submitLogin() {
		// 隐藏键盘。
		try {
			// getCurrentFocus can return null; the resulting NullPointerException is swallowed, so
			// a missing focus only skips hiding the keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}


		LoginRequest req = new LoginRequest();
		// Uses loginMobile saved by onClick, not the edit box, so a masked display still sends the
		// real number.
		if (loginTabHost.getCurrentTab() == 0) {
			String mobNum = this.loginMobile;
			String password = passwordEdit.getText().toString();
			req.userName = mobNum;
			// Only the sha1Hex result of the password is placed in the request.
			req.password = CommonUtils.sha1Hex(password);
			// loginType is a static field on RequestParams, so the choice applies to every request
			// built after this point.
			RequestParams.loginType = "mobile";
			// Removes the old entry before saving, so only the latest number is kept; unticking
			// the box just removes it. open is called before each store access.
			if (loginTabHost.getCurrentTab() == 0 && phoneRememberFlag) {
				MessageStore.open();
				MessageStore.remove(context, "MOBILE_NUM");
				MessageStore.open();
				MessageStore.saveMobile(context, mobNum);

			} else if (loginTabHost.getCurrentTab() == 0 && !phoneRememberFlag) {
				MessageStore.open();
				MessageStore.remove(context, "MOBILE_NUM");

			}
		} else {
			String nickNm = nickEdit.getText().toString();
			String nickPwd = nickPasswordEdit.getText().toString();
			req.userName = nickNm;
			req.password = CommonUtils.sha1Hex(nickPwd);
			RequestParams.loginType = "name";
			if (loginTabHost.getCurrentTab() == 1 && nickRememberFlag) {
				MessageStore.open();
				MessageStore.remove(context, "NICK_NAME");
				MessageStore.open();
				MessageStore.saveNickName(context, nickNm);

			} else if (loginTabHost.getCurrentTab() == 1 && !nickRememberFlag) {
				MessageStore.open();
				MessageStore.remove(context, "NICK_NAME");

			}

		}



		// These device fields are filled the same way for both tabs.
		req.bankId = SessionState.userInfo.bankId;
		req.deviceId = AppConfig.getDeviceId();
		req.platform = "android";
		// 添加versionName
		try {
			// If the package lookup fails, appVersion is left unset and the request is still sent.
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(
					"com.bridetor.ln", 0);
			String versionName = String.valueOf(packageInfo.versionName);
			req.appVersion = versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The login result arrives in loginResultCallback, created when this activity was
		// constructed.
		NetworkManager.getInstance().send(req, loginResultCallback);
	}



	/**
	 * 
	 * 设置方法-绘制主菜单界面
	 */
	public final void setupMainMenu() {

		// Screen size is stored in static CommonUtils fields and read later for the title-bar
		// height and the small-screen spacing.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		CommonUtils.screenWidth = dm.widthPixels;
		CommonUtils.screenHeight = dm.heightPixels;
		
		mainMenuList = new ArrayList();
		
		 // Building the menu always sets the logged-in flag, whichever screen led here.
		 SessionState.setLoggedIn(true);
		 if (screenState == 3) 
			 screenState = 4;

		setContentView(R.layout.main1211);

		 menuPages = new ArrayList(); 	// 主菜单项

		loginButtonImage = (ImageView) findViewById(R.id.login);
		loginButtonImage.setOnClickListener(new LogoutClickListener(this));


		if (SessionState.hasQuitMode()) {
			loginButtonImage.setImageResource(R.drawable.quit);
		}

		// 添加多页菜单
		menuItems = new ArrayList();
		
		
		
		// Iterates over menuLabels but reads menuIcons at the same index, so the two arrays must
		// stay the same length.
		for (int i = 0; i < menuLabels.length; i++) {
			MenuItem m = new MenuItem();
			m.icon = menuIcons[i];       //菜单项对应的图片资源
			m.label = menuLabels[i];     //菜单项对应的文字

			menuItems.add(m);
		}
		
		count = menuItems.size();
		// Divides as a double so the last partial page counts: 13 items give 1.44, rounded up to
		// 2.
		pageNum = (int) Math.ceil((double)count/pageSizeSetting); 

		System.out.println("count==>>>> "+pageNum);

		//第n页adapter绑定的数据
		menuPages = new ArrayList();
		// Page numbers start at 1; each page's adapter gets the full list, its page number and the
		// page size to pick its own slice.
		for (int m = 1; m <= pageNum; m++) {
			GridView menuPage = new GridView(this);
			menuPage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			menuPage.setNumColumns(3);  //设置列数
			
            menuPage.setVerticalSpacing(30);  //设置垂直间距
			
			menuPage.setAdapter(new MainMenuAdapter(menuItems, ActivityLogin11.this, m , pageSizeSetting));  //设置Adapter
			menuPage.setOnItemClickListener(new MenuItemClickListener(this));   //设置item点击事件
        	
			menuPages.add(menuPage);
			
		}

		// Title bar height tracks screen width: 480 px wide gives (int)(480 / 7.6) = 63 px.
		int topHeight = (int)(CommonUtils.screenWidth / 7.6D);
		        
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.screenWidth,topHeight);
		RelativeLayout loginLayout = (RelativeLayout) findViewById(R.id.first);
		loginLayout.setLayoutParams(params);
        
		menuPager = (ViewPager) findViewById(R.id.vp);
		pagerIndicatorGroup = (LinearLayout) findViewById(R.id.viewGroup);

		MenuPagerAdapter pagerAdapter = new MenuPagerAdapter(this);

		menuPager.setAdapter(pagerAdapter);  //将各页菜单装进viewpager
		// PageIndicatorListener gets this activity, which holds indicatorDots for updating the
		// dots when the page changes.
		menuPager.setOnPageChangeListener(new PageIndicatorListener(this));  //viewpage监听页码变化
		//创建小圆点
		indicatorDots = new ImageView[pageNum];

		// Makes one dot per page, so pageNum also sets the dot count, and the first dot starts as
		// focused.
		for (int i = 0; i < pageNum; i++) {
			indicatorDot = new ImageView(this);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
			);
			layoutParams.setMargins(5, 0, 5, 0);

			indicatorDot.setLayoutParams(layoutParams);
			indicatorDots[i] = indicatorDot;

			if (i == 0) {
				indicatorDots[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				indicatorDots[i].setBackgroundResource(R.drawable.page_indicator);
			}

			pagerIndicatorGroup.addView(indicatorDot);
		}

		// 当界面高度小于480时，上下边界减少。
		if (CommonUtils.screenHeight < 480) {
			// Screens under 480 px tall get 10 px row spacing instead of the 30 px set when each
			// page was made.
			for (Object page : menuPages) ((GridView) page).setVerticalSpacing(10);
		}

	}
	

	/**
	 * 
	 * 发起MBS5000210服务请求
	 */
	public final void queryLoanAccounts() {

		// The progress dialog opens here, before the request, while the reply goes to
		// loanAccountsCallback.
		CommonUtils.showProgress(this);

		// Requests are built as rows of key and value pairs; this one has only the service type
		// row.
		String[][] param = new String[1][2];
		param[0][0] = "serviceType";
		param[0][1] = "MBS5000210";
		ServiceRequest req = new ServiceRequest(param);  // 请求参数
		NetworkManager.getInstance().send(req, loanAccountsCallback);  //发送请求
	}
	
	ResponseListener serviceCallback = new ErrorDisplayCallback(this);
	ResponseListener subsQueryCallback = new SubsAccountListCallback(this);
	ResponseListener loanAccountsCallback = new LoanAccountListCallback(this);

	/**
	 * 点击查询按钮时，查询服务接口
	 */
	public final void requestService(String serviceType) {

		String[][] param = new String[4][2];   //二维数组参数
		param[0][0] = "serviceType";
		param[0][1] = serviceType;
		param[1][0] = "payPwd";
		// payPassword must already hold the value typed in the payment-password dialog; only its
		// sha1Hex form is sent.
		param[1][1] = CommonUtils.sha1Hex(payPassword);
		// Asks for records starting at position 1, with pageSize (5) records per page.
		param[2][0] = "turnPageBgnPos";
		param[2][1] = "1";
		param[3][0] = "turnPageShowQnt";
		param[3][1] = new StringBuilder(String.valueOf(pageSize)).toString();

		
		ServiceRequest req = new ServiceRequest(param);  // 请求参数
		NetworkManager.getInstance().send(req, subsQueryCallback);
	}

	/**
	 * 
	 * 设置方法-绘制登录界面
	 */
	public final void setupLoginScreen() {

		// Inflating the login layout first is required, since every findViewById below looks in
		// it.
		setContentView(R.layout.login111);

		// Clears both session flags, so a later routeToStartScreen shows the login form again.
		SessionState.setLoggedIn(false);
		SessionState.setWelcomeShown(false);
		

		AppState.init(this);

		// 获取屏幕分辨率
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		CommonUtils.screenWidth = dm.widthPixels;
		CommonUtils.screenHeight = dm.heightPixels;

        AppState.sdkVersion = CommonUtils.getSdkVersion();
		
		
		 final RelativeLayout tabSpec1=(RelativeLayout)LayoutInflater.from(this).inflate(R.layout.tab_bg_main, null);
	     TextView title1 = (TextView)tabSpec1.findViewById(R.id.tab_label);
	     title1.setText("手机号登录");
	     
	     final RelativeLayout tabSpec2=(RelativeLayout)LayoutInflater.from(this).inflate(R.layout.tab_bg_main, null);
	     TextView title2 = (TextView)tabSpec2.findViewById(R.id.tab_label);
	     title2.setText("昵称登录");
	     
	 
		loginTabHost = (TabHost) findViewById(R.id.login_tabht);
		// TabHost.setup must run before addTab when the host is found by id rather than through a
		// TabActivity.
		loginTabHost.setup();

		loginTabHost.addTab(loginTabHost.newTabSpec("tab1").setIndicator(tabSpec1).setContent(R.id.tab1_login));
		loginTabHost.addTab(loginTabHost.newTabSpec("tab2").setIndicator(tabSpec2).setContent(R.id.tab2_login));
		loginTabHost.setCurrentTab(0);



		mobileEdit = (EditText) findViewById(R.id.mobileedit);
		passwordEdit = (EditText) findViewById(R.id.passedit);

		nickEdit = (EditText) findViewById(R.id.nickedit);
		nickPasswordEdit = (EditText) findViewById(R.id.nickpassedit);


		phoneAutoCheck = (CheckBox) findViewById(R.id.login_phone_Auto);
		nickAutoCheck = (CheckBox) findViewById(R.id.login_nick_Auto);
        
		// Both remember flags start true each time the form is built.
		nickRememberFlag = true;
		phoneRememberFlag = true;
		

		phoneLoginButton = (Button)findViewById(R.id.loginokBtn);
		nickLoginButton = (Button)findViewById(R.id.loginokBtn_nick);
	    backButton = (ImageView)findViewById(R.id.back);
	    
	    passwordEdit.addTextChangedListener(CommonUtils.textWatcher);
	    nickPasswordEdit.addTextChangedListener(CommonUtils.textWatcher);





		// 设置事件。
		phoneLoginButton.setOnClickListener(this);
		nickLoginButton.setOnClickListener(this);
	    backButton.setOnClickListener(this);
	   
	    //checkbox监听  
	    phoneAutoCheck.setOnCheckedChangeListener(new PhoneRememberCheckListener(this));
	    
	    nickAutoCheck.setOnCheckedChangeListener(new NickRememberCheckListener(this));

	    
		// Restores saved credentials; the number is shown masked, while the full value stays in
		// savedMobile for onClick.
		MessageStore.open();
		savedMobile = MessageStore.loadMobile(context);
		MessageStore.open();
		String nickname = MessageStore.loadNickName(context);
		CommonUtils.logDebug("nickname = "+nickname);
		CommonUtils.logDebug("mobileStringquchu = "+savedMobile);
		if (!CommonUtils.isEmpty(savedMobile)){
			displayMobile = CommonUtils.maskMiddle(savedMobile);
			mobileEdit.setText(displayMobile);

		}

		if (!CommonUtils.isEmpty(nickname)){
			nickEdit.setText(nickname);

		}

		// Marks the login form as showing, so back goes to the menu and onResume rebuilds this
		// layout.
		screenState = 1;
		
		
		
		  
        noticeWebView = (WebView)findViewById(R.id.webView1);
        // The notice view starts hidden, with JavaScript enabled before any page loads.
        noticeWebView.setVisibility(View.GONE);
        noticeWebView.getSettings().setJavaScriptEnabled(true);
        // Sets the default text encoding before loadUrl so the notice page is read as UTF-8.
        loadDefaults();
        // serverType picks which notice host to use; the current time in milliseconds is appended
        // so each load uses a distinct address.
        if (AppConfig.serverType != 2) {
            noticeWebView.loadUrl("https://203.0.113.10/notice/list.html?bnkid="+SessionState.userInfo.bankId+"&t"+new Date().getTime());
        } else {
            noticeWebView.loadUrl("https://203.0.113.20/notice/list.html?bnkid="+SessionState.userInfo.bankId+"&t"+new Date().getTime());
        }
        noticeWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // LoginWebViewClient handles the notice page's load events.
        LoginWebViewClient client = new LoginWebViewClient(this);
        noticeWebView.setWebViewClient(client);
	
	}

	
	Runnable noticeRunnable = new EmptyRunnable(this);

	// 公告页的默认设置
	final void loadDefaults() {
		// Pages without their own charset are read as UTF-8.
		noticeWebView.getSettings().setDefaultTextEncodingName("UTF-8");
	}

	// 支付密码对话框关闭后隐藏键盘
	final void hidePayInput() {
		// Assumes payPasswordEdit is already set; it is not assigned anywhere in this class.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(payPasswordEdit.getWindowToken(), 0);
	}
	
	

	public final void setupWelcomeScreen() {

		// Setting this flag before the layout means a later routeToStartScreen without login shows
		// the welcome page again.
		SessionState.setWelcomeShown(true);

		setContentView(R.layout.welcome11);

		welcomeCustView = (TextView) findViewById(R.id.welcome_cust);
		welcomeMsgView = (TextView) findViewById(R.id.welcome_cust_msg);
		welcomeTimeView = (TextView) findViewById(R.id.welcome_cust_time);
		welcomeTimesView = (TextView) findViewById(R.id.welcome_cust_times);

		welcomeButton = (Button) findViewById(R.id.welcome_button);
		

		// 显示欢迎文字的界面
		TextView welcomeLable = (TextView) findViewById(R.id.welcome_text);
		welcomeLable.setText(SessionState.userInfo.welcomeText);
		

		String timestamp = AppState.lastLogonDate;
		welcomeCustView.setText(AppState.custName);
				
		// Uses the width stored by an earlier setup call; with no earlier call, the static field
		// holds whatever it was initialised to.
		int topHeight = (int)(CommonUtils.screenWidth / 7.6D);
		
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.screenWidth,topHeight);
		LinearLayout loginLayout = (LinearLayout) findViewById(R.id.first);
		loginLayout.setLayoutParams(params);

		// The last-logon time is formatted only when present; otherwise the view keeps its layout
		// text.
		if (!CommonUtils.isEmpty(timestamp))
			welcomeTimeView.setText(CommonUtils.formatTimestamp(timestamp));

		welcomeTimesView.setText(AppState.logonCount);
		welcomeMsgView.setText(AppState.remMsg);
		String flag = AppState.bindFlag;
		if (!CommonUtils.isEmpty(flag)) {
			// Bind flag "00" triggers a one-time notice about phone binding; any other value or an
			// empty flag shows nothing.
			if (flag.equals("00")) {
				dialogBuilder = new AlertDialog.Builder(context);
				dialogBuilder.setTitle("提示")
						.setMessage(
								"为了保障您的账户安全,您的手机银行已经与本手机绑定。如需更换手机登录,请使用【设置】菜单下的【解除手机绑定】功能或去柜台办理。")
						.setCancelable(true)
						.setPositiveButton("确认",
								new LoginCancelListener(this)).show();

			}
		}

		// State 2 makes the back key open the main menu by way of state 3.
		screenState = 2;
		
		// LoginButtonListener is given this activity so the welcome button can move on from here.
		welcomeButton.setOnClickListener(new LoginButtonListener(this));
	}

	@Override
	protected void onResume() {
		CommonUtils.logDebug("ActivityBank onResume");
		super.onResume();
		// Exposes the resumed activity through a static field for classes that have no reference
		// to it.
		currentInstance = this;

		// Each resume rebuilds the start layout except in state 4, so a menu reached from the
		// welcome page is left as it is.
		if (screenState != 4)
			routeToStartScreen();
	}
	public static ActivityLogin11 currentInstance;

	/**
	 * Static, so the helpers opened in onCreate can be reached without an activity instance and
	 * closed in onDestroy.
	 */
	public static LocalDbHelper channel0Db;
	public static ChannelDbHelper channel1Db;
	/**
	 * 菜单项数组 存储各菜单项对应的文字
	 */
	public static final String[] menuLabels = { "账户查询", "账户管理", "转账汇款",
			"理财业务","手机号转账", "手机充值", "设置", "助农取款", "贷款查询", "AA收款", "电影票", "股金查询", "预约取款"};
	
	/**
	 * 菜单项对应的图片数组
	 */
	public static final int[] menuIcons = {R.drawable.main_menu_0,R.drawable.main_menu_1, 
		R.drawable.main_menu_2, R.drawable.main_menu_3, R.drawable.main_menu_13, R.drawable.main_menu_5,
		R.drawable.main_menu_6,R.drawable.main_menu_7,R.drawable.main_menu_8,R.drawable.main_menu_15,R.drawable.main_menu_14,R.drawable.main_menu_9,R.drawable.main_menu_16};

}
