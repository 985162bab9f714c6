/*
 * Feeds the query-detail list from the activity's childItems, each a Hashtable of string fields.
 * It fills one row per entry with submit date, payer name, receipt status and mobile number. Rows
 * are recycled through a QueryDetailViewHolder kept as the view's tag, so the findViewById lookups
 * run only when a new row is inflated.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.util.CommonUtils;

import java.util.Hashtable;

final class QueryDetailAdapter extends BaseAdapter {
    final ActivityGatheringQueryDetail activity;
    private final LayoutInflater inflater;

    public QueryDetailAdapter(ActivityGatheringQueryDetail activityGatheringQueryDetail, Context context) {
        this.activity = activityGatheringQueryDetail;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // A null childItems counts as an empty list rather than failing.
        return this.activity.childItems != null ? this.activity.childItems.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, not the row data; row fields are read from childItems
        // directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        QueryDetailViewHolder queryDetailViewHolder;
        // Only a new row is inflated and wired; a recycled one already carries its holder as the
        // tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.gathering_pay_query_list_item_detail, null);
            queryDetailViewHolder = new QueryDetailViewHolder(this.activity);
            queryDetailViewHolder.paySubTimeText = (TextView) view.findViewById(R.id.paySubTime);
            queryDetailViewHolder.payNameText = (TextView) view.findViewById(R.id.payNm);
            queryDetailViewHolder.statusText = (TextView) view.findViewById(R.id.pstt);
            queryDetailViewHolder.payMobileText = (TextView) view.findViewById(R.id.payMobile);
            view.setTag(queryDetailViewHolder);
        } else {
            queryDetailViewHolder = (QueryDetailViewHolder) view.getTag();
        }
        String paySubTime = (String) ((Hashtable) this.activity.childItems.get(i)).get("paySubTime");
        if (CommonUtils.isEmpty(paySubTime)) {
            queryDetailViewHolder.paySubTimeText.setText("——");
        } else {
            // The first eight characters are split 4-2-2 and joined with hyphens. The value must
            // have at least eight characters, or substring throws StringIndexOutOfBoundsException.
            queryDetailViewHolder.paySubTimeText.setText(paySubTime.substring(0, 4) + "-" + paySubTime.substring(4, 6) + "-" + paySubTime.substring(6, 8));
        }
        if (CommonUtils.isEmpty((String) ((Hashtable) this.activity.childItems.get(i)).get("payNm"))) {
            queryDetailViewHolder.payNameText.setText("——");
        } else {
            queryDetailViewHolder.payNameText.setText((CharSequence) ((Hashtable) this.activity.childItems.get(i)).get("payNm"));
        }
        if (CommonUtils.isEmpty((String) ((Hashtable) this.activity.childItems.get(i)).get("pstt"))) {
            queryDetailViewHolder.statusText.setText("——");
        } else {
            // Status "0" shows as not yet received, and any other non-empty value shows as
            // received.
            queryDetailViewHolder.statusText.setText(((String) ((Hashtable) this.activity.childItems.get(i)).get("pstt")).equals("0") ? "未收款" : "已收款");
        }
        String payMobile = (String) ((Hashtable) this.activity.childItems.get(i)).get("payMobile");
        TextView textView = queryDetailViewHolder.payMobileText;
        // Only null falls back to the dash here, while the fields above go through
        // CommonUtils.isEmpty.
        if (payMobile == null) {
            payMobile = "——";
        }
        textView.setText(payMobile);
        return view;
    }
}
