/*
 * Adapts RechargeReq.GrouponRules items to charge_vip_item rows through BaseListAdapter, which
 * takes the layout, the single view type and the list from the set* overrides. bindData re-points
 * the tv_money, tv_desc and re_bg fields at each row as it binds. setData refills the caller's
 * list in place, and getModle reads one entry from it.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.RechargeReq;

import java.util.List;

public class ChargeVipAdapter extends BaseListAdapter<RechargeReq.GrouponRules> {

    private Context mContext;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.re_bg)
    RelativeLayout re_bg;

    private List<RechargeReq.GrouponRules> mDataList;
    /**
     * Holds the caller's list by reference, so setData's changes reach the caller's list too.
     */
    public ChargeVipAdapter(Context context, List<RechargeReq.GrouponRules> mDataList){
        this.mContext= context;
        this.mDataList= mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.charge_vip_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected List<RechargeReq.GrouponRules> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<RechargeReq.GrouponRules> listData) {
        // The fields are shared and point at the row most recently bound.
        ButterKnife.bind(this,holder.itemView);
        RechargeReq.GrouponRules data = listData.get(position);
    }

    /**
     * Clears before copying, so data must not be the held list itself, or the result is empty.
     */
    public void setData(List<RechargeReq.GrouponRules> data){
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the held list.
     */
    public RechargeReq.GrouponRules getModle(int position){
        return mDataList.get(position);
    }
}
