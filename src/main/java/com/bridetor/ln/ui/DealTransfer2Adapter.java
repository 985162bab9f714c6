/*
 * Binds DealTransfer2's transferList to a ListView, one deal_transfer2_item row per entry.
 * getCount reads the list size on each call, so rows appear once DealTransfer2Callback appends
 * items and the handler calls notifyDataSetChanged. getView inflates a fresh row and points the
 * activity's shared TextView fields at it. It fills in time, payee, amount, fee and status, and
 * asks the activity to show or hide the optional branch and account rows. Because getView
 * overwrites those activity fields on every call, they always refer to the row that was bound
 * last.
 */
package com.bridetor.ln.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.util.CommonUtils;

final class DealTransfer2Adapter extends BaseAdapter
{
    /**
     * Owner of transferList and of the view fields that getView writes into.
     */
    final DealTransfer2 transferActivity;
    /**
     * Starts at the list size at construction, and DealTransfer2Handler adds each page's size to
     * it; getCount uses transferList.size() instead.
     */
    int itemCount = 0;
    private final LayoutInflater inflater;

    public DealTransfer2Adapter(final DealTransfer2 transferActivity, Context context)
    {
        super();
        // Cache the LayoutInflate to avoid asking for a new one each time.
        this.transferActivity = transferActivity;
        // Reads transferList.size() with no null check, so transferList must exist before the
        // adapter is built, whereas getCount tolerates null.
        itemCount = this.transferActivity.transferList.size();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        // A null list gives zero rows.
        return this.transferActivity.transferList != null ? this.transferActivity.transferList.size()
                : 0;
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the position itself rather than a TransferItem, the same value getItemId
        // returns.
        return position;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // Inflate a new view
        View listItem = inflater.inflate(R.layout.deal_transfer2_item,
                null);

        // convertView is ignored and a new row is inflated on every call; the activity's view
        // fields are then pointed at this row's TextViews.
        this.transferActivity.timeView = (TextView) listItem.findViewById(R.id.deal_tranfer2_time);
        this.transferActivity.payeeNameView = (TextView) listItem.findViewById(R.id.deal_tranfer2_gather_name);
        this.transferActivity.amountView = (TextView) listItem.findViewById(R.id.deal_tranfer2_amt);
        this.transferActivity.feeView = (TextView) listItem.findViewById(R.id.deal_tranfer2_fee);
        this.transferActivity.statusView = (TextView) listItem.findViewById(R.id.deal_tranfer2_stt);

        if(this.transferActivity.transferList != null)
        {
            String time = this.transferActivity.transferList.get(position).time;
            this.transferActivity.timeView.setText(CommonUtils.formatDateTime14(time));
            this.transferActivity.payeeNameView.setText(this.transferActivity.transferList.get(position).payeeName);
            // Amount and fee are shown as the stored strings with 元 appended, with no number
            // formatting.
            this.transferActivity.amountView.setText(this.transferActivity.transferList.get(position).amount+"元");
            this.transferActivity.feeView.setText(this.transferActivity.transferList.get(position).fee+"元");

            // Only statusCode "20" turns the status green; an empty code or any other value is
            // red. For example, "20" gives green and "10" gives red.
            if(CommonUtils.isEmpty(this.transferActivity.transferList.get(position).statusCode))
            {
                this.transferActivity.statusView.setTextColor(Color.RED);
            }
            else if(this.transferActivity.transferList.get(position).statusCode.equals("20"))
            {
                this.transferActivity.statusView.setTextColor(Color.GREEN);
            }
            else
            {
                this.transferActivity.statusView.setTextColor(Color.RED);
            }



            this.transferActivity.statusView.setText(this.transferActivity.transferList.get(position).status);
            String openBranch = this.transferActivity.transferList.get(position).openBranch;
            // The branch row is shown only when openBranch has text. Its visibility is set through
            // the activity for this listItem, and its TextView is looked up only in the visible
            // case.
            if (!CommonUtils.isEmpty(openBranch))
            {
                this.transferActivity.setOpenBranchVisibility(View.VISIBLE, listItem);
                this.transferActivity.openBranchView = (TextView) listItem.findViewById(R.id.deal_tranfer2_gather_org);
                this.transferActivity.openBranchView.setText(openBranch);
            }
            else
            {
                this.transferActivity.setOpenBranchVisibility(View.GONE, listItem);
            }


            String account = this.transferActivity.transferList.get(position).payeeAccount;

            // A payee account of "0" is treated like an empty one and hides the account row; any
            // other non-empty value is shown.
            if (!CommonUtils.isEmpty(account)&&!account.equals("0"))
            {
                this.transferActivity.setAccountVisibility(View.VISIBLE, listItem);
                this.transferActivity.payeeAccountView = (TextView) listItem.findViewById(R.id.deal_tranfer2_gather_num);
                this.transferActivity.payeeAccountView.setText(account);


            }
            else
            {
                this.transferActivity.setAccountVisibility(View.GONE, listItem);
            }

            this.transferActivity.memoView = (TextView) listItem.findViewById(R.id.deal_tranfer2_memo);
            // An empty memo is shown as blank text.
            if(CommonUtils.isEmpty(this.transferActivity.transferList.get(position).memo))
            {
                this.transferActivity.memoView.setText("");
            }
            else
            {
                this.transferActivity.memoView.setText(this.transferActivity.transferList.get(position).memo);
            }

        }


        return listItem;
    }

}
