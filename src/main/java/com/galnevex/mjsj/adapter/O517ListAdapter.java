/*
 * Binds each OrderEntity of the given list into one row layout through the BaseListAdapter
 * callbacks. setDataList hands over the list, setItemLayouts gives the single layout, and bindData
 * fills the row's four text views.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.OrderEntity;

import java.util.List;

/**
 * Lists 517 card orders: card, amount paid, order number and time.
 */
public class O517ListAdapter extends BaseListAdapter<OrderEntity> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private Context mContext;
    private List<OrderEntity> mDataList;

    public O517ListAdapter(Context _context, List<OrderEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<OrderEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.o517_list_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<OrderEntity> dataList) {
        // Binding runs on every bindData call because the view fields live on the adapter, not on
        // the holder. They must be pointed at this row's views before any text is set.
        ButterKnife.bind(this, holder.itemView);
        final OrderEntity mode = dataList.get(position);
        // Falls back to sname only when cardName is null; an empty cardName is still shown as it
        // is.
        tv_name.setText(mode.cardName != null ? mode.cardName : mode.sname);
        tv_money.setText("¥" + mode.payAmount);
        tv_order_no.setText("订单号：" + mode.orderNo);
        tv_time.setText(mode.createTime);
    }
}
