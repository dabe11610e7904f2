/*
 * Backs a grid of SassOrder items. getCount and getItem read the list passed in, and getView
 * reuses or inflates a cell, writes the order's price, number and time, and picks the cell
 * background from the order's check flag. The adapter keeps the caller's list object, so changes
 * to its contents or check flags appear when the grid redraws.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.SassOrder;

import java.util.List;

/**
 * The grid of a gun's unpaid pump orders (amount, volume, time); checked orders are highlighted.
 */
public class OligasGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<SassOrder> mDataList;

    public OligasGridAdapter(Context context, List<SassOrder> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so the grid never asks getView for a position.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.oligas_grid_item, parent, false);
        }
        SassOrder order = mDataList.get(position);
        // The three views are looked up on every call, because no holder is kept on the reused
        // cell.
        TextView tv_money = convertView.findViewById(R.id.tv_money);
        TextView tv_number = convertView.findViewById(R.id.tv_number);
        TextView tv_time = convertView.findViewById(R.id.tv_time);
        tv_money.setText("¥" + order.getCountprice());
        tv_number.setText(order.getNumber());
        tv_time.setText(order.getCreatetime());
        convertView.setBackgroundResource(order.isCheck() ? R.drawable.recharge_choose_s : R.drawable.recharge_choose_n);
        return convertView;
    }
}
