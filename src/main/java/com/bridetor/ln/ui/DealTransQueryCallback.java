/*
 * Handles the verification reply. On success it rewrites the status row of the detail list, hides
 * the confirm button, sets an OK result carrying the new status and shows that status in a dialog.
 * Any other code goes to the session dialog.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.protocol.callback.ResponseListener;
import com.bridetor.ln.protocol.response.QueryResponse;
import com.bridetor.ln.util.CommonUtils;

import java.util.HashMap;

/**
 * 转账查证回调类：把查证后的交易状态显示在详情里，并带回给转账列表
 *
 */
final class DealTransQueryCallback implements ResponseListener
{
	final ActivityDealTransQuery queryActivity;
	DealTransQueryCallback(final ActivityDealTransQuery queryActivity)
	{
		super();
		this.queryActivity = queryActivity;
	}

	@Override
	public final void onResponse(QueryResponse qResp)
	{
		CommonUtils.dismissProgress();
		if (qResp.resultCode.equals(ResultCodes.SUCCESS))
		{
			String status = (String) qResp.params.get("status");
			String statusCode = (String) qResp.params.get("statusCode");
			//更新"交易状态"一行
			for (int i = 0; i < this.queryActivity.leftItems.length; i++)
			{
				// Every row labelled 交易状态 is updated in both rightItems and the adapter's itemData
				// map at the same index, which keeps the two copies in step.
				if (this.queryActivity.leftItems[i].equals("交易状态"))
				{
					this.queryActivity.rightItems[i] = status;
					((HashMap) this.queryActivity.itemData.get(i)).put("RightItemText", status);
				}
			}
			this.queryActivity.transAdapter.notifyDataSetChanged();
			// Hiding the button keeps the same transfer from being verified again from this
			// screen.
			this.queryActivity.confirmButton.setVisibility(View.GONE);

			//列表界面按 selectedIndex 更新这一笔
			Intent intent = new Intent();
			intent.putExtra("status", status);
			intent.putExtra("statusCode", statusCode);
			this.queryActivity.setResult(ActivityDealTransQuery.RESULT_OK, intent);

			CommonUtils.showMessageDialog(this.queryActivity.dealTransContext, "交易状态：" + status);
		}
		else
		{
			CommonUtils.showSessionDialog(this.queryActivity.dealTransContext,
					qResp.resultCode,
					"提示",
					qResp.message);
		}
	}

}
