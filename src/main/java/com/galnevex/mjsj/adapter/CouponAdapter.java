/*
 * Lists coupons in coupon_item rows, showing the amount, title, subtitle and validity range. Each
 * row is styled by the adapter-wide type field, not by any value on the coupon. Type 0 uses the
 * highlight colours, while types 1 and 3 grey out the text and show a used or expired stamp. The
 * list passed to the constructor is kept and refilled in place by setData.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.CouponEntity;

import java.util.List;

public class CouponAdapter extends BaseListAdapter<CouponEntity> {
    private Context mContext;
    private List<CouponEntity> mDataList;
    @BindView(R.id.tv_y)
    TextView tv_y;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_tip0)
    TextView tv_tip0;
    @BindView(R.id.tv_expire_date)
    TextView tv_expire_date;
    @BindView(R.id.iv_coupon_used)
    ImageView iv_coupon_used;
    /**
     * Read on every bind, so a change applies to rows bound afterwards, or to all rows after
     * notifyDataSetChanged.
     */
    public int type;//0：可用    1：已使用     3：已过期
    public CouponAdapter(Context context, List<CouponEntity> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    protected List<CouponEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {

        return new int[]{R.layout.coupon_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }
    @Override
    protected void bindData(int type, int position, BgViewHolder holder, List<CouponEntity> dataList) {
        // Repoints the bound fields at this row's views before they are written.
        ButterKnife.bind(this, holder.itemView);

        CouponEntity modle=dataList.get(position);


        tv_money.setText(modle.couponfee);
        // cardTicket must be non-null, or binding the row throws.
        tv_coupon.setText(modle.cardTicket.title);
        tv_tip.setText(modle.cardTicket.subtitle);
        // Joins the start and end strings with a spaced dash after the validity label.
        tv_expire_date.setText("有效期："+modle.couponstartstr+" - "+modle.couponendstr);

        // Resets the stamp, tip0 and coupon title on each bind, so a row reused after a type 1 or
        // 3 bind does not keep the stamp.
        iv_coupon_used.setVisibility(View.GONE);
        tv_tip0.setVisibility(View.GONE);
        tv_coupon.setVisibility(View.VISIBLE);
        // A type other than 0, 1 or 3 sets no colours and shows no stamp.
        if (this.type==0){
            tv_y.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            tv_tip.setTextColor(mContext.getResources().getColor(R.color.color_33));
        }else  if (this.type==1){
            tv_y.setTextColor(mContext.getResources().getColor(R.color.color_66));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_66));
            tv_tip.setTextColor(mContext.getResources().getColor(R.color.color_66));
            iv_coupon_used.setImageResource(R.mipmap.coupon_used);
            iv_coupon_used.setVisibility(View.VISIBLE);
        }else if (this.type==3){
            tv_y.setTextColor(mContext.getResources().getColor(R.color.color_66));
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_66));
            tv_tip.setTextColor(mContext.getResources().getColor(R.color.color_66));
            iv_coupon_used.setImageResource(R.mipmap.coupon_expire);
            iv_coupon_used.setVisibility(View.VISIBLE);
        }

    }

    public void setData(List<CouponEntity> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public CouponEntity getModle(int position) {
        return mDataList.get(position);
    }


}
