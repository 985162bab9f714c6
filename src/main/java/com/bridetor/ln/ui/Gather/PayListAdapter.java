/*
 * Shows the activity's accts list, one row per Hashtable record with receiver name, mobile and
 * amount. The list is read from the activity on every call, so this adapter holds no copy, and a
 * list replaced on the activity shows up on the next redraw.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;

import java.util.Hashtable;

final class PayListAdapter extends BaseAdapter {

    final ActivityGatherPayList activity;
    private final LayoutInflater inflater;

    public PayListAdapter(ActivityGatherPayList activity, Context context) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data is loaded.
        return activity.accts == null ? 0 : activity.accts.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, not the record; PayListItemClickListener reads accts
        // directly.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        PayListViewHolder holder = null;
        // Views are inflated only when none is recycled; the holder kept in the tag saves repeated
        // findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.gathering_pay_list_item_ww, null);
            holder = new PayListViewHolder(activity);
            holder.nameView = (TextView) view.findViewById(R.id.rcvname);
            holder.mobileView = (TextView) view.findViewById(R.id.rcvmobile);
            holder.amountView = (TextView) view.findViewById(R.id.amt);
            view.setTag(holder);
        } else {
            holder = (PayListViewHolder) view.getTag();
        }
        holder.nameView.setText((CharSequence) ((Hashtable) activity.accts.get(i)).get("rcvname"));
        holder.mobileView.setText((CharSequence) ((Hashtable) activity.accts.get(i)).get("rcvmobile"));
        // The amount is joined to a fixed suffix character, so a missing amt key shows the text
        // null followed by that suffix.
        holder.amountView.setText(((Hashtable) activity.accts.get(i)).get("amt") + "\u5143");
        return view;
    }
}
