/*
 * Shows the activity's rightItems records with date, total amount, a two-state status text and a
 * name, reusing row views through QueryRightViewHolder. It differs from the left adapter in
 * handling an empty date and in leaving column widths to the layout.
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

final class QueryRightListAdapter extends BaseAdapter {

    final ActivityGatherQuery activity;
    private final LayoutInflater inflater;

    public QueryRightListAdapter(ActivityGatherQuery activity, Context context) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return activity.rightItems == null ? 0 : activity.rightItems.size();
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
        // Views are inflated only when none is recycled; the holder then travels in the view's
        // tag.
        QueryRightViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.gathering_pay_query_list_item_right, null);
            holder = new QueryRightViewHolder(activity);
            holder.dateView = (TextView) view.findViewById(R.id.rcvSubDt);
            holder.amountView = (TextView) view.findViewById(R.id.rcvTotalAmt);
            holder.statusView = (TextView) view.findViewById(R.id.rstt);
            holder.nameView = (TextView) view.findViewById(R.id.rcvNm);
            view.setTag(holder);
        } else {
            holder = (QueryRightViewHolder) view.getTag();
        }
        // When CommonUtils.isEmpty reports the date empty, the cell is cleared. Otherwise it needs
        // eight characters, so 12345678 becomes 1234-56-78, and a shorter value throws.
        String date = (String) ((Hashtable) activity.rightItems.get(i)).get("rcvSubDt");
        System.out.println(date + "\u8FD9\u662F\u65E5\u671F");
        if (CommonUtils.isEmpty(date)) {
            holder.dateView.setText("");
        } else {
            holder.dateView.setText(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
        }

        holder.amountView.setText((CharSequence) ((Hashtable) activity.rightItems.get(i)).get("rcvTotalAmt"));
        // Only an rstt of "0" selects the first status text; any other value selects the second.
        holder.statusView.setText(((String) ((Hashtable) activity.rightItems.get(i)).get("rstt")).equals("0") ? "\u672A\u4ED8\u6B3E" : "\u5DF2\u4ED8\u6B3E");
        holder.nameView.setText((CharSequence) ((Hashtable) activity.rightItems.get(i)).get("rcvNm"));
        return view;
    }
}
