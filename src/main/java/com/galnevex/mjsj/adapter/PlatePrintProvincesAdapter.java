/*
 * Shows each string of the provinces array as one row of the plate_print_provinces layout. getView
 * inflates a row only when no recycled view is passed in, keeps its TextView in a ViewHolder
 * stored as the tag, and on reuse sets only the text.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnevex.mjsj.R;

public class PlatePrintProvincesAdapter extends BaseAdapter {

    private Context context;
    private String[] provinces;

    public PlatePrintProvincesAdapter(Context context, String[] provinces) {
        this.context = context;
        this.provinces = provinces;
    }


    @Override
    public int getCount() {
        // A null array reports zero rows.
        return provinces != null ? provinces.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return provinces[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they carry no meaning beyond order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final String str = provinces[position];
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.plate_print_provinces, null);
            viewHolder.text = convertView.findViewById(R.id.plate_print_provinces_text);
            convertView.setTag(viewHolder);
        } else {
            // A reused view must hold the ViewHolder tag set when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text.setText(str);

        return convertView;
    }

    class ViewHolder {
        public TextView text;
    }
}
