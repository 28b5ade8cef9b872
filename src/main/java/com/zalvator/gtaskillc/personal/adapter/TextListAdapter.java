/*
 * Feeds a list of strings to an AdapterView, one text row per item, and item ids are simply the
 * positions. Inflated rows are reused through a holder stored in the view tag.
 */
package com.zalvator.gtaskillc.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvator.gtaskillc.R;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> items;
    public TextListAdapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched for its label. A recycled row returns the holder
        // stored here, so findViewById is not repeated while scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_text, parent, false);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(items.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView label;
    }
}
