/*
 * Shows recharge options as rows of recharge_item through BaseListAdapter. Each bindData points
 * the adapter's ButterKnife fields at the current row's views before using them. It then sets the
 * amount, a chosen or unchosen background from isCheck, and a bonus line picked by ruletype. The
 * adapter keeps the list object given to its constructor, and setData refills that same object.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.RechargeReq;

import java.util.List;

/**
 * 充值项适配器
 */
public class RechargeAdapter extends BaseListAdapter<RechargeReq.GrouponRules> {

    private Context mContext;
    private List<RechargeReq.GrouponRules> mDataList;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.re_bg)
    RelativeLayout re_bg;

    public RechargeAdapter(Context context, List<RechargeReq.GrouponRules> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }

    @Override
    protected List<RechargeReq.GrouponRules> setDataList() {
        return this.mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<RechargeReq.GrouponRules> dataList) {
        // This must run first, because tv_money, tv_desc and re_bg are single fields shared by all
        // rows and only refer to this row's views after the call.
        ButterKnife.bind(this, holder.itemView);
        RechargeReq.GrouponRules entity = dataList.get(position);
        tv_money.setText(entity.minfee + "元");
        if (entity.isCheck) {
            re_bg.setBackgroundResource(R.drawable.recharge_choose_s);
        } else {
            re_bg.setBackgroundResource(R.drawable.recharge_choose_n);
        }

        // Groupon rules never show the bonus line. Otherwise ruletype picks the text, for example
        // ruletype 1 with discount 8.5 shows "8.5折", and a type outside 0 to 3 hides the line.
        // Every path sets visibility, so the row does not depend on its earlier state.
        if (!entity.isGrouponRules) {
            tv_desc.setVisibility(View.VISIBLE);
            if (entity.ruletype == 0) {
                tv_desc.setText("送" + entity.getfee + "元");
            } else if (entity.ruletype == 1) {
                tv_desc.setText(entity.discount + "折");
            } else if (entity.ruletype == 2) {
                tv_desc.setText("送" + entity.ctnum + "张加气券");
            } else if (entity.ruletype == 3) {
                tv_desc.setText("送" + entity.coin + "加币");
            } else {
                tv_desc.setText("");
                tv_desc.setVisibility(View.GONE);
            }
        } else {
            tv_desc.setVisibility(View.GONE);
        }


    }

    /**
     * The list is cleared before copying, so passing the adapter's own list leaves it empty. The
     * caller's list from the constructor is the one changed.
     */
    public void setData(List<RechargeReq.GrouponRules> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
    
    public RechargeReq.GrouponRules getModle(int position) {
        // An index outside the held list throws IndexOutOfBoundsException.
        return mDataList.get(position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.recharge_item};
    }

    @Override
    public int setItemViewType(int position) {
        // Every row reports view type 0, matching the single layout from setItemLayouts.
        return 0;
    }
}
