/*
 * Feeds a contact list to a ListView. Rows whose title has one character are drawn as unclickable
 * letter headers, and all other rows as checkbox rows showing phone and title. The tick state
 * lives in each ContactInfo's checked field: the constructor sets it, ContactCheckedChangeListener
 * updates it, and getView restores it. Each checkbox also gets a PhoneCheckClickListener, which
 * rejects numbers of the wrong length.
 */
package com.bridetor.ln.ui.Gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridetor.ln.R;
import com.bridetor.ln.util.ContactInfo;

import java.util.List;

public final class ContactListAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared with the row listeners, which index into it by position; every element is cast to
     * ContactInfo.
     */
    List items;
    String[] checkedNumbers;
    private ContactViewHolder holder;

    public ContactListAdapter(Context context, List list, String[] checkedNumbers) {
        this.context = context;
        System.out.println("list.size()=>>>>>>>" + list.size());
        items = list;
        this.checkedNumbers = checkedNumbers;
        // Preselected numbers are ticked up front, so they are returned even if never drawn.
        for (int p = 0; p < items.size(); p++) {
            // Matching uses exact string equality on the phone, so a preselected number written in
            // a different format, for example with dashes, stays unticked.
            for (int i = 0; i < checkedNumbers.length; i++) {
                if (checkedNumbers[i].equals(((ContactInfo) items.get(p)).getPhone())) {
                    ((ContactInfo) items.get(p)).checked = true;
                }
            }
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        String title = ((ContactInfo) items.get(position)).getTitle();
        View view = null;
        holder = new ContactViewHolder(this, (byte) 0);

        // Every call inflates a new view and ignores convertView: the index layout for a header,
        // the item layout otherwise. The same length test below decides how the row is filled.
        if (title.length() == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.tongxunlu_idex, null);
            holder.letterView = (TextView) view.findViewById(R.id.indexTv);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.tongxunlu_item, null);
            holder.nameView = (TextView) view.findViewById(R.id.LeftItemText);
            holder.checkBox = (CheckBox) view.findViewById(R.id.RightItemText);

            // Both listeners are created for each call and bound to this position, so each
            // checkbox writes only to its own item.
            holder.checkBox.setOnClickListener(new PhoneCheckClickListener(this, position));
            holder.checkBox.setOnCheckedChangeListener(new ContactCheckedChangeListener(this, position));
        }

        if (title.length() == 1) {
            holder.letterView.setText(((ContactInfo) items.get(position)).getTitle());
        } else {
            holder.nameView.setText(((ContactInfo) items.get(position)).getPhone());
            holder.checkBox.setText(((ContactInfo) items.get(position)).getTitle());

            // The box shows the contact's own tick state, so a tick survives scrolling.
            holder.checkBox.setChecked(((ContactInfo) items.get(position)).checked);
        }

        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Header rows report false, so they can't be clicked or selected.
        return ((ContactInfo) items.get(position)).getTitle().length() == 1 ? false : super.isEnabled(position);
    }
}
