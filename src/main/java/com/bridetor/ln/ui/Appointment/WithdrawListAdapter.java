/*
 * Feeds ActivityWithdrawQueryList's withdrawal records into a list view. The row count is the
 * activity's count field, and row i is filled from index i of the activity's parallel arrays. Item
 * and id are just the position. Each getView call inflates a new row and stores its child views in
 * the activity's fields before setting their text. Those fields therefore refer to whichever row
 * was built last.
 */
package com.bridetor.ln.ui.Appointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bridetor.ln.R;

final class WithdrawListAdapter extends BaseAdapter {
	final ActivityWithdrawQueryList activity;
	private final LayoutInflater inflater;

    public WithdrawListAdapter(ActivityWithdrawQueryList owner, Context context) {
        super();
        activity = owner;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return activity.count;
    }

    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup parent) {
        // The recycled view argument is not used, so every call, including during scrolling,
        // inflates a fresh row with no parent.
        View itemView = inflater.inflate(R.layout.withdrawlist_item, null);
        activity.amtView = itemView.findViewById(R.id.withdraw_amt);
        activity.drawNumView = itemView.findViewById(R.id.withdraw_drawnum);
        activity.timeView = itemView.findViewById(R.id.withdraw_time);
        activity.sttView = itemView.findViewById(R.id.withdraw_stt);
        activity.memoView = itemView.findViewById(R.id.withdraw_memo);
        activity.amtView.setText((new StringBuilder(String.valueOf(activity.amounts[i]))).append("\u5143").toString());
        activity.drawNumView.setText(activity.drawNums[i]);
        activity.timeView.setText(activity.times[i]);
        activity.sttView.setText(activity.stts[i]);
        activity.memoView.setText(activity.memos[i]);
        return itemView;
    }

}
