/*
 * Runs the account deal query through one process-wide instance, whose static fields carry the
 * account, the calling screen and the target screen between calls. getInstance must come first on
 * each use, because it rebinds the static context that request uses both to open screens and to
 * host the progress dialog.
 */
package com.bridetor.ln.util;

import android.content.Context;
import android.content.Intent;

import com.bridetor.ln.net.NetworkManager;
import com.bridetor.ln.protocol.request.ServiceRequest;
import com.bridetor.ln.service.model.AccountDealResponse;

/**
 * 账户交易明细查询
 * request(0, 界面)：打开该界面，先在其中选择账户和起止日期；
 * 其它：查询 balAcct 在 dealStDate 至 dealEndDate 间的交易明细（首页4条），
 * 应答由 AccountDealCallback 处理，打开明细列表
 */
public final class AccountDealRequest {
	public static String balAcct;        //查询账户
	public static Context context;       //发起查询的界面
	public static Class targetClass;     //查询后要打开的界面
	private static AccountDealRequest instance;

	public AccountDealResponse.Deal[] deals;
	public String dealStDate;            //起始日期 yyyyMMdd
	public String dealEndDate;           //终止日期 yyyyMMdd

	public static AccountDealRequest getInstance(Context ctx) {
		if (instance == null)
			instance = new AccountDealRequest();
		context = ctx;
		return instance;
	}

	/**
	 * Step 0 only records the target and opens it. Any other step needs balAcct, dealStDate and
	 * dealEndDate set beforehand, because they go into the request as they are.
	 */
	public void request(int step, Class target) {
		targetClass = target;
		if (step == 0) {
			context.startActivity(new Intent(context, target));
			return;
		}
		CommonUtils.showProgress(context);
		ServiceRequest req = new ServiceRequest(new String[][]{
				{"serviceType", "AccountDeal"},
				{"balAcct", balAcct},
				{"dealStDate", dealStDate},
				{"dealEndDate", dealEndDate},
				{"turnPageBgnPos", "1"},
				{"turnPageShowQnt", "4"}
		});
		// The callback is given this instance, so it can reach the dates and the deals field.
		NetworkManager.getInstance().send(req, new AccountDealCallback(this));
	}
}
