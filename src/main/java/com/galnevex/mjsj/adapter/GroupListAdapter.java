/*
 * Fills each group-buy row from a GroupBuyEntity in the list given at construction, showing the
 * coupon name, subtitle, price, face value and remaining quantity. bindData first rebinds the
 * adapter's view fields to the row's views, then writes the formatted text.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;

import java.util.List;

/**
 * Lists group-buy coupons on sale: name, subtitle, price against face value and how many are left.
 */
public class GroupListAdapter extends BaseListAdapter<GroupBuyEntity> {

    @BindView(R.id.tv_couponName)
    TextView tv_couponName;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_faceValue)
    TextView tv_faceValue;
    @BindView(R.id.tv_remainingQuantity)
    TextView tv_remainingQuantity;

    private Context mContext;
    private List<GroupBuyEntity> mDataList;

    public GroupListAdapter(Context _context, List<GroupBuyEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<GroupBuyEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.group_list_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<GroupBuyEntity> dataList) {
        // Rebinds the adapter's fields to this row. Setting text before this call would write into
        // the previous row.
        ButterKnife.bind(this, holder.itemView);
        final GroupBuyEntity mode = dataList.get(position);
        tv_couponName.setText(mode.couponName);
        tv_subtitle.setText(mode.subtitle);
        // Values are joined into fixed text, so a price of 9.9 shows as ¥9.9 and a face value of
        // 20 shows as 面值20元.
        tv_price.setText("¥" + mode.price);
        tv_faceValue.setText("面值" + mode.faceValue + "元");
        tv_remainingQuantity.setText("剩余" + mode.remainingQuantity);
    }

    /**
     * Reads the same list the base adapter draws from, so a row's position maps to its entity. An
     * out-of-range position throws.
     */
    public GroupBuyEntity getModle(int position) {
        return mDataList.get(position);
    }
}
