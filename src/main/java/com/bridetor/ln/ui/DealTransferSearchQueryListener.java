/*
 * Shared by both query buttons. It refuses to continue while the account text still equals the
 * activity's prompt; otherwise it opens the target list with the account as search_acct and
 * request code 10.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.view.View;

import com.bridetor.ln.util.CommonUtils;

/**
 * 转账交易查询-查询按钮监听类：带选中的账户打开转账记录列表
 *
 */
final class DealTransferSearchQueryListener implements View.OnClickListener
{
    final DealTransferSearch searchActivity;
    /** DealTransfer2 或 DealTransfer3 */
    final Class target;

    DealTransferSearchQueryListener(final DealTransferSearch searchActivity, final Class target)
    {
        super();
        this.searchActivity = searchActivity;
        this.target = target;
    }

    @Override
    public final void onClick(final View view)
    {
        if (CommonUtils.isDoubleClick()) return;

        String account = this.searchActivity.acctText.getText().toString();
        if (account.equals(this.searchActivity.acctPrompt))
        {
            CommonUtils.showErrorDialog(this.searchActivity.context, "提示", "请选择账号");
            return;
        }
        Intent intent = new Intent(this.searchActivity.context, this.target);
        intent.putExtra("search_acct", account);
        // Both targets use request code 10, so the search screen tells outcomes apart only by the
        // result code that comes back.
        this.searchActivity.startActivityForResult(intent, 10);
    }
}
