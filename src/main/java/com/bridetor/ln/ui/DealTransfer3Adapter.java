/*
 * Binds DealTransfer3's transferList to a ListView, one deal_transfer3_item row per entry.
 * getCount reads the list size on each call, so rows appear once DealTransfer3Callback appends
 * items and the handler calls notifyDataSetChanged. getView inflates a fresh row, points the
 * activity's shared TextView fields at it, and fills in time, amount, coloured status, flowNo and
 * whether the transfer can be verified.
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

final class DealTransfer3Adapter extends BaseAdapter
{
    final DealTransfer3 transferActivity;
    /**
     * Starts at the list size at construction and grows through DealTransfer3Handler; getCount
     * uses transferList.size() instead.
     */
    int itemCount = 0;
    private final LayoutInflater inflater;
    public DealTransfer3Adapter(final DealTransfer3 transferActivity, Context context)
    {
        super();
        // Cache the LayoutInflate to avoid asking for a new one each time.
        this.transferActivity = transferActivity;
        // transferList must be non-null here because size() is called without the null check that
        // getCount has.
        itemCount = this.transferActivity.transferList.size();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return this.transferActivity.transferList != null ? this.transferActivity.transferList.size()
                : 0;
    }

    @Override
    public final Object getItem(int position)
    {
        // Returns the position, not the TransferItem; the click listener reads
        // transferList.get(position) itself.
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
        View listItem = inflater.inflate(R.layout.deal_transfer3_item,
                null);

        // A new row is inflated on every call because convertView is not reused, and these
        // activity fields are then pointed at its TextViews.
        this.transferActivity.timeView = (TextView) listItem.findViewById(R.id.deal_tranfer2_time);
        this.transferActivity.amountView = (TextView) listItem.findViewById(R.id.deal_tranfer2_amt);
        this.transferActivity.statusView = (TextView) listItem.findViewById(R.id.deal_tranfer2_stt);
        this.transferActivity.queryView =  (TextView) listItem.findViewById(R.id.isquery);
        this.transferActivity.flowNoView = (TextView) listItem.findViewById(R.id.flowNo);

        if(this.transferActivity.transferList != null)
        {
            String time = this.transferActivity.transferList.get(position).time;
            this.transferActivity.timeView.setText(CommonUtils.formatDateTime14(time));
            this.transferActivity.amountView.setText(this.transferActivity.transferList.get(position).amount+"元");
            // Only statusCode "20" colours the status green; an empty code or any other value is
            // red.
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
            this.transferActivity.flowNoView.setText(this.transferActivity.transferList.get(position).flowNo);
            // Only statusCode "10" shows 可查证, and any other value, including "20" or empty, shows
            // 不可查证. DealTransfer3ItemClickListener applies the same rule for isquery.
            if("10".equals(this.transferActivity.transferList.get(position).statusCode))
            {
                this.transferActivity.queryView.setText("可查证");
            }
            else
            {
                this.transferActivity.queryView.setText("不可查证");
            }




        }


        return listItem;
    }
}
