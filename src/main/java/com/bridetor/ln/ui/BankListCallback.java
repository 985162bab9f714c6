/*
 * Turns a bank-query response into a launch of ActivityBankData2 from ActivityTestDemo. It passes
 * on the search filters the demo activity holds (type, province, city and the typed bank name),
 * together with the page total and the returned banks. On a non-success code it shows a dialog
 * instead.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bridetor.ln.entity.BankItem;
import com.bridetor.ln.entity.callback.BankQueryCallback;
import com.bridetor.ln.entity.response.BankListResponse;
import com.bridetor.ln.net.ResultCodes;
import com.bridetor.ln.util.CommonUtils;

/**
 * 查询银行回调类,实现银行查询结果接口BankQueryCallback
 * 执行结果回调函数onBankListResult().
 *
 */
final class BankListCallback implements BankQueryCallback
{
    final ActivityTestDemo demoActivity;
    BankListCallback(final ActivityTestDemo ad)
    {
        super();
        this.demoActivity = ad;
    }

    @Override
    public final void onBankListResult(BankListResponse blResp)
    {
        CommonUtils.dismissProgress();
        if (blResp.resultCode.equals(ResultCodes.SUCCESS))
        {
            //查询类交易应答包含返回的数组
            String trnPgTtlQnt = blResp.pageTotal;//转页总数
            BankItem[] bankLst = blResp.banks;//银行列表信息
            Intent intent = new Intent(this.demoActivity.context, ActivityBankData2.class);//跳转到ActivityBankData2
            Bundle bundle = new Bundle();
            bundle.putString("bankTypeId", demoActivity.bankTypeId);
            bundle.putString("bankProId", demoActivity.bankProId);
            bundle.putString("bankCityId", demoActivity.bankCityId);
            bundle.putString("bankNm", demoActivity.bankNameView.getText().toString());
            // pageTotal is passed on as the raw response string; it is not parsed here.
            bundle.putString("turnPageTotalQnt", trnPgTtlQnt);

            // The next screen is started only when banks is non-null, so a successful response
            // with a null list opens nothing.
            if (bankLst != null)
            {
                // each_length holds the bank count, and bank i is stored under "ptyId"+i and
                // "ptyNm"+i; for example, the first bank is at ptyId0 and ptyNm0.
                bundle.putInt("each_length", bankLst.length);//银行数量
                for (int i = 0; i < bankLst.length; i++)
                {
                    bundle.putString("ptyId" + i, bankLst[i].id);
                    bundle.putString("ptyNm" + i, bankLst[i].name);
                }
                intent.putExtras(bundle);//上层的参数传递下去

                // ActivityBankData2's result comes back to demoActivity under request code 6.
                this.demoActivity.startActivityForResult(intent, 6);

            }
        }
        else
        {
            CommonUtils.showSessionDialog(this.demoActivity.context,
                    blResp.resultCode,
                    "提示",
                    blResp.message);
        }
    }

}
