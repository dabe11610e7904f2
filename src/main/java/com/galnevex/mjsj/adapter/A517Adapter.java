/*
 * Renders WyqReq.Discardlist cards into ativity_517_item rows through BaseListAdapter. The base
 * class takes the layout, view type and backing list from the three set* overrides and calls
 * bindData for each position. bindData first points the shared view fields at the current row with
 * ButterKnife, then fills them in one of two modes chosen by the public type field. The backing
 * list belongs to the caller: setData refills it in place and getModle reads from it.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.card.response.WyqReq;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import java.util.List;

public class A517Adapter  extends BaseListAdapter<WyqReq.Discardlist> {

    private Context mContext;

    /**
     * Every row shares these fields. Each bindData call re-points them at the row being bound, so
     * they only hold that row's views during that call.
     */
    @BindView(R.id.tv_discountValue)
    TextView tv_discountValue;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.iv_activate)
    ImageView iv_activate;
    @BindView(R.id.re_bg)
    RelativeLayout re_bg;

    private List<WyqReq.Discardlist> mDataList;
    /**
     * Keeps the caller's list reference without copying it, so the caller's later changes and
     * setData's changes act on the same list.
     */
    public A517Adapter(Context context, List<WyqReq.Discardlist> mDataList){
        this.mContext= context;
        this.mDataList= mDataList;
    }
    /**
     * Read during each bind. A value of 1 shows face_value, discount_value, gmt_create and styling
     * by status. Any other value, including the default 0, shows faceValue and discountValue with
     * only the check mark.
     */
    public int type;
    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.ativity_517_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected List<WyqReq.Discardlist> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder baseViewHolder, List<WyqReq.Discardlist> listData) {
        // This must come before any field access, because it reassigns every view field to this
        // row.
        ButterKnife.bind(this,baseViewHolder.itemView);
        WyqReq.Discardlist data = listData.get(position);
        tv_card_name.setText(data.name);
        // Row views are reused, so both views are hidden on every bind; later branches turn them
        // on where they apply.
        tv_time.setVisibility(View.GONE);
        iv_activate.setVisibility(View.GONE);
        if (type ==1){
            tv_discountValue.setText("卡面值：¥"+data.face_value);
            // Status 0 uses the plain background, and the check mark follows isCheck. Statuses 1
            // and 2 use white text and the other background, hide the check mark and show a badge.
            // For example, type 1 with status 2 shows order_transfer.
            if (data.status==0){
                //  未激活
                tv_card_name.setTextColor(mContext.getResources().getColor(R.color.color_005));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.color_a5d));
                re_bg.setBackgroundResource(R.mipmap.recharge_517_bg);
                if (data.isCheck){
                    iv_check.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE keeps the check mark's space, so toggling it does not shift the
                    // row.
                    iv_check.setVisibility(View.INVISIBLE);
                }
            }else if (data.status==1){
                //激活
                tv_card_name.setTextColor(mContext.getResources().getColor(R.color.write));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.write));
                re_bg.setBackgroundResource(R.mipmap.recharge_517_n_bg);
                iv_check.setVisibility(View.GONE);
                iv_activate.setVisibility(View.VISIBLE);
                iv_activate.setImageResource(R.mipmap.card_activate);
            }else if (data.status==2){
                //转赠
                tv_card_name.setTextColor(mContext.getResources().getColor(R.color.write));
                tv_time.setTextColor(mContext.getResources().getColor(R.color.write));
                re_bg.setBackgroundResource(R.mipmap.recharge_517_n_bg);
                iv_check.setVisibility(View.GONE);
                iv_activate.setVisibility(View.VISIBLE);
                iv_activate.setImageResource(R.mipmap.order_transfer);
            }
            tv_discount.setText("实付：¥"+data.discount_value);
            // Undoes the reset at the top, so only type 1 rows show gmt_create.
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(data.gmt_create);
        }else {
            tv_discountValue.setText("卡面值：¥"+data.faceValue);
            if (data.isCheck){
                iv_check.setVisibility(View.VISIBLE);
            }else {
                iv_check.setVisibility(View.INVISIBLE);
            }
            // A positive getSubtract result gives text naming discountValue as the recharge amount
            // and getSubtractString's result as the bonus. Otherwise only discountValue is shown.
            if (CharacterOperationUtils.getSubtract(data.faceValue,data.discountValue)>0){
                tv_discount.setText("充值"+data.discountValue+"元送"+
                        CharacterOperationUtils.getSubtractString(data.faceValue,data.discountValue)+"元");
            }else {
                tv_discount.setText("充值"+data.discountValue);
            }
        }

    }

    /**
     * Refills the same list object that setDataList hands the base class, then redraws. data must
     * not be that held list, because clear would empty it before addAll copies.
     */
    public void setData(List<WyqReq.Discardlist> data){
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions throw IndexOutOfBoundsException from List.get.
     */
    public WyqReq.Discardlist getModle(int position){
        return mDataList.get(position);
    }
}
