/*
 * Shows the activity's leftItems records, each with a formatted date, total amount and a two-state
 * status text, and reuses row views through QueryLeftViewHolder. Column widths are set on every
 * bind as fixed fractions of the screen width held in CommonUtils.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.util.CommonUtils;

import java.util.Hashtable;

final class QueryLeftListAdapter extends BaseAdapter {

    final ActivityGatherQuery activity;
    private final LayoutInflater inflater;

    public QueryLeftListAdapter(ActivityGatherQuery activity, Context context) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return activity.leftItems == null ? 0 : activity.leftItems.size();
    }

    @Override
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        QueryLeftViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.gathering_pay_query_list_item, null);
            holder = new QueryLeftViewHolder(activity);
            holder.dateView = (TextView) view.findViewById(R.id.rcvSubDt);
            holder.amountView = (TextView) view.findViewById(R.id.rcvTotalAmt);
            holder.statusView = (TextView) view.findViewById(R.id.rstt);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (QueryLeftViewHolder) view.getTag();
        }
        // rcvSubDt must be at least eight characters long; characters 1 to 4, 5 to 6 and 7 to 8
        // are joined by dashes, so 12345678 becomes 1234-56-78. There is no empty check here, so a
        // null or shorter value throws.
        String date = (String) ((Hashtable) activity.leftItems.get(i)).get("rcvSubDt");
        holder.dateView.setText(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
        holder.amountView.setText((CharSequence) ((Hashtable) activity.leftItems.get(i)).get("rcvTotalAmt"));
        // Only an rstt equal to "0" selects the first status text; any other value selects the
        // second, and a missing key throws on the null.
        holder.statusView.setText(((String) ((Hashtable) activity.leftItems.get(i)).get("rstt")).equals("0") ? "\u672A\u6536\u6B3E" : "\u5DF2\u6536\u6B3E");
        // With a 1080-pixel screen, the date gets 410 pixels, the amount 324 and the status 216,
        // each product truncated to int.
        holder.dateView.setWidth((int) (CommonUtils.screenWidth * 0.38));
        holder.amountView.setWidth((int) (CommonUtils.screenWidth * 0.3));
        holder.statusView.setWidth((int) (CommonUtils.screenWidth * 0.2));
        return view;
    }
}
