/*
 * Shows each string of the array given at construction as one row of the plate_print_abc layout.
 * getView inflates a row only when no recycled view is passed in. It keeps the row's views in a
 * ViewHolder stored as the view's tag, and on reuse reads that holder back, so each call only sets
 * the text.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnevex.mjsj.R;

public class PlatePrintABCAdapter extends BaseAdapter {

    private Context context;
    private String[] abc;

    public PlatePrintABCAdapter(Context context, String[] abc) {
        this.context = context;
        this.abc = abc;
    }


    @Override
    public int getCount() {
        // A null array reports zero rows.
        return abc != null ? abc.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return abc[position];
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows its position, not a particular string.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final String str = abc[position];
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.plate_print_abc, null);
            viewHolder.layout = convertView.findViewById(R.id.plate_print_abc_layout);
            viewHolder.text = convertView.findViewById(R.id.plate_print_abc_text);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view is expected to carry the ViewHolder tag set in the branch above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text.setText(str);

        return convertView;
    }

    class ViewHolder {
        public RelativeLayout layout;
        public TextView text;
    }
}
