/*
 * When a row in DealTransfer3's list is tapped, builds parallel label and value arrays describing
 * the chosen TransferItem and opens ActivityDealTransQuery with them. It also passes whether the
 * transfer can be verified and its flowNo. The tapped position is stored in the activity before
 * anything else.
 */
package com.bridetor.ln.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bridetor.ln.entity.TransferItem;
import com.bridetor.ln.util.CommonUtils;

import java.util.Vector;

/**
 * 转账交易列表-列表项单击的监听类
 *
 */
final class DealTransfer3ItemClickListener implements AdapterView.OnItemClickListener
{
    final DealTransfer3 transferActivity;

    DealTransfer3ItemClickListener(final DealTransfer3 transferActivity)
    {
        super();
        this.transferActivity = transferActivity;
    }

    // 单击列表项后打开交易详情
    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
                                  long id)
    {
        this.transferActivity.selectedIndex = position;//记住点的位置
        //跳转到交易详情界面
        TransferItem item = this.transferActivity.transferList.get(position);

        // labels and values are filled in lockstep: index i of "left" pairs with index i of
        // "right", so every new row must add to both.
        Vector labels = new Vector();
        Vector values = new Vector();

        labels.add("转账时间");
        values.add(CommonUtils.formatDateTime14(item.time));

        labels.add("收款人账号");
        values.add(item.payeeAccount);

        labels.add("收款人户名");
        values.add(item.payeeName);

        // The branch row is added only when openBranch has text and flag is not "0"; flag must
        // then be non-null, because equals is called on it.
        if (!CommonUtils.isEmpty(item.openBranch)&&!item.flag.equals("0"))
        {
            labels.add("收款人开户行");
            values.add(item.openBranch);
        }

        labels.add("转账金额");
        values.add(item.amount + "元");

        labels.add("手续费");
        values.add(item.fee + "元");

        labels.add("交易状态");
        values.add(item.status);

        labels.add("交易类型");
        values.add(item.type);

        labels.add("附言");
        // A null memo becomes an empty string so that this slot of the right-hand array is never
        // null.
        values.add(item.memo==null?"":item.memo);

        // Both arrays are sized from their Vector's size, which copyInto needs, and this keeps the
        // two arrays the same length.
        String[] keyStringArray = new String[labels.size()];
        labels.copyInto(keyStringArray);
        String[] valueStringArray = new String[values.size()];
        values.copyInto(valueStringArray);

        Bundle bundle = new Bundle();
        bundle.putStringArray("left", keyStringArray);
        bundle.putStringArray("right", valueStringArray);
        // isquery is true only for statusCode "10", the same rule DealTransfer3Adapter uses to
        // show 可查证.
        bundle.putBoolean("isquery","10".equals(item.statusCode) ? true: false);
        bundle.putString("flowNo", item.flowNo);


        Intent intent = new Intent();
        intent.setClass(this.transferActivity.context, ActivityDealTransQuery.class);
        // 将Bundle放进Intent
        intent.putExtras(bundle);


        // The detail screen's result returns to transferActivity under request code 10.
        this.transferActivity.startActivityForResult(intent, 10);

    }
}
