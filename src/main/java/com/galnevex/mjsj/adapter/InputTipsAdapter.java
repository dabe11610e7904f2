/*
 * Shows MapHistory places as a name plus an optional second line whose content depends on the
 * public type. The adapter owns its list: setData refills it and getModle reads it back by
 * position, so callers never share it.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.greendaodb.entity.MapHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Places for route planning. type 0: input tips (name and address); 1: search history; 2: route
 * history (start to end). A row with only the name "清空历史记录" is the clear-history row.
 */
public class InputTipsAdapter extends BaseListAdapter<MapHistory> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;

    private Context mContext;
    private List<MapHistory> mDataList;

    /**
     * 0 input tips, 1 search history, 2 route history.
     */
    public int type;

    public InputTipsAdapter(Context _context) {
        mContext = _context;
        mDataList = new ArrayList<>();
    }

    @Override
    protected List<MapHistory> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.input_tips_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<MapHistory> dataList) {
        ButterKnife.bind(this, holder.itemView);
        final MapHistory mode = dataList.get(position);
        tv_name.setText(mode.getName());
        // Route history with an end name shows the end as the title and start → end below, e.g.
        // name A and end B give title B and detail A → B; otherwise the address, if any, becomes
        // the detail.
        String detail = null;
        if (type == 2 && mode.getEndName() != null) {
            detail = mode.getName() + " → " + mode.getEndName();
            tv_name.setText(mode.getEndName());
        } else if (mode.getAddress() != null) {
            detail = mode.getAddress();
        }
        // Only a row with that name and no detail counts as the clear row; a history entry of the
        // same name that has an address keeps the normal colour.
        boolean clearRow = "清空历史记录".equals(mode.getName()) && detail == null;
        // With no detail the second line is gone, so the clear row shows its name alone.
        tv_address.setVisibility(detail == null ? View.GONE : View.VISIBLE);
        tv_address.setText(detail);
        tv_name.setTextColor(mContext.getResources().getColor(clearRow ? R.color.color_99 : R.color.color_33));
    }

    /**
     * Replaces the rows with a copy of the list.
     */
    public void setData(List<MapHistory> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Indexes the same list setDataList returns; a position outside the current rows throws
     * IndexOutOfBoundsException.
     */
    public MapHistory getModle(int position) {
        return mDataList.get(position);
    }
}
