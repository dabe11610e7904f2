/*
 * Shows a station's guns as grid cells labelled with the gun number followed by 号, and gives the
 * cell whose select is 1 the chosen background and text colour. The list is held by reference, so
 * changes to select in the caller's list show up on the next refresh of the grid.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.StationwxRep;

import java.util.List;

/**
 * The grid of a station's pump guns by number; the selected gun (select == 1) is highlighted.
 */
public class GunGirdAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference; a null list gives an empty grid through getCount, while getItem and
     * getView index it directly.
     */
    private List<StationwxRep.Stationgun> mDataList;
    /**
     * The gun fixed by a scanned pump code; 0 when the user picks one.
     */
    public int gun;

    public GunGirdAdapter(Context context, List<StationwxRep.Stationgun> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public int getCount() {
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
        // Reuses the recycled cell when one is passed, and inflates with attachToRoot false so the
        // grid itself adds the view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gun_grid_item, parent, false);
        }
        TextView tv_gun = convertView.findViewById(R.id.tv_gun);
        StationwxRep.Stationgun stationgun = mDataList.get(position);
        tv_gun.setText(stationgun.gunnum + "号");
        // A null select counts as unselected; the null check comes first because unboxing a null
        // Integer would throw.
        boolean selected = stationgun.select != null && stationgun.select == 1;
        tv_gun.setBackgroundResource(selected ? R.drawable.recharge_choose_s : R.drawable.recharge_choose_n);
        tv_gun.setTextColor(mContext.getResources().getColor(selected ? R.color.color_f39 : R.color.color_33));
        return convertView;
    }
}
