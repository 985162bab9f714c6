package com.bridetor.ln.ui.Appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridetor.ln.R;

/**
 * Rows come from the owner's parallel arrays, so count must not exceed any of their lengths.
 */
final class WithdrawListAdapter extends BaseAdapter {
	final ActivityWithdrawQueryList list;
	private final LayoutInflater inflater;

    public WithdrawListAdapter(ActivityWithdrawQueryList owner, Context context) {
        super();
        list = owner;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount() {
        return list.count;
    }

    public final Object getItem(int i) {
        // The item is the position itself, boxed.
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup parent) {
        // A new row is inflated on every call, and the passed-in view is never reused.
        View itemView = inflater.inflate(R.layout.withdrawlist_item, null);
        // The owner's view fields are overwritten for each row, so afterwards they point at the
        // last row built.
        list.amtView = (TextView)itemView.findViewById(R.id.withdraw_amt);
        list.drawNumView = (TextView)itemView.findViewById(R.id.withdraw_drawnum);
        list.timeView = (TextView)itemView.findViewById(R.id.withdraw_time);
        list.sttView = (TextView)itemView.findViewById(R.id.withdraw_stt);
        list.memoView = (TextView)itemView.findViewById(R.id.withdraw_memo);
        // The amount is shown with a unit suffix appended.
        list.amtView.setText((new StringBuilder(String.valueOf(list.amounts[i]))).append("\u5143").toString());
        list.drawNumView.setText(list.drawNums[i]);
        list.timeView.setText(list.times[i]);
        list.sttView.setText(list.stts[i]);
        list.memoView.setText(list.memos[i]);
        return itemView;
    }

}
