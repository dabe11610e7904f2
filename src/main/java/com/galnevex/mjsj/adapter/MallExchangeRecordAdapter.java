/*
 * Shows ShopEntity exchanges in mall_exchange_record_item rows: the name, the coins spent after a
 * minus sign, and the action time. The constructor list is kept by reference and setData refills
 * that same list, so the caller's list and the rows stay one object.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.ShopEntity;

import java.util.List;

/**
 * Lists coin exchanges: item, coins spent and when.
 */
public class MallExchangeRecordAdapter extends BaseListAdapter<ShopEntity> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private Context mContext;
    private List<ShopEntity> mDataList;

    public MallExchangeRecordAdapter(Context _context, List<ShopEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<ShopEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.mall_exchange_record_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<ShopEntity> dataList) {
        ButterKnife.bind(this, holder.itemView);
        final ShopEntity mode = dataList.get(position);
        // Uses the mall name, falling back to getName only when it is null.
        tv_name.setText(mode.getMallname() != null ? mode.getMallname() : mode.getName());
        // The minus marks coins spent, e.g. a coin of 20 shows -20加币.
        tv_coin.setText("-" + mode.getCoin() + "加币");
        tv_time.setText(mode.getActiontime());
    }

    /**
     * Replaces the rows; the list given to the constructor is changed in place.
     */
    public void setData(List<ShopEntity> list) {
        // Clearing and adding keep the list object the base adapter reads; a null argument just
        // empties the rows.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
