/*
 * Lists discount cards as rows of card_list_item. Each row shows an image, the name, the
 * discounted price, the struck-through original price, a progress bar and a buy button whose text,
 * look and action depend on status. bindData points the adapter's ButterKnife fields at the
 * current row before touching them, and buy clicks go to the BuyClickListener given at
 * construction. setData refills the list object held since construction.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.CardEntity;
import com.galnevex.mjsj.utils.GlideManager;

import java.util.List;

/**
 * 卡券适配器
 */
public class RechargeCardListAdapter extends BaseListAdapter<CardEntity> {

    private Context mContext;
    private List<CardEntity> mDataList;
    public int type;
    @BindView(R.id.iv_charge)
    ImageView iv_charge;
    @BindView(R.id.tv_indulgence)
    TextView tv_indulgence;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progress_bar_healthy;
    @BindView(R.id.tv_acprice)
    TextView tv_acprice;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    private BuyClickListener listener;

    /**
     * Receives buy clicks, with the row's card as the second argument.
     */
    public interface BuyClickListener {
        void onButtonNavClick(int position, CardEntity mode);
    }


    public RechargeCardListAdapter(Context context, List<CardEntity> mDataList, BuyClickListener listener) {
        this.mContext = context;
        this.mDataList = mDataList;
        this.listener = listener;
    }

    @Override
    protected List<CardEntity> setDataList() {
        return this.mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<CardEntity> dataList) {
        // Must come before any field use: the seven view fields are shared by all rows and only
        // refer to this row after binding.
        ButterKnife.bind(this, holder.itemView);
        final CardEntity mode = dataList.get(position);
        GlideManager.loadUrl(mode.img_url, iv_charge, R.mipmap.home_recharge, R.mipmap.home_recharge);
        tv_indulgence.setText(mode.cname);
        tv_acprice.setText("¥" + mode.discount_value);
        tv_payment.setText("原价¥" + mode.face_value);
        // Strike-through marks the original price. It is added to the flags already set on this
        // text's paint.
        tv_payment.getPaint().setFlags(tv_payment.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The bar shows (1 - rate) * 100, truncated toward zero by the cast, so a rate of 0.25
        // gives 75. A status of 1 below resets it to 0.
        int rate = (int) ((1 - mode.rate) * 100);
        progress_bar_healthy.setProgress(rate);


        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonNavClick(1, mode);
            }
        });

        // Status 0 shows the buy text and remaining count, 1 shows sold out with an empty bar, and
        // 2 shows stopped with the count. Any other status leaves the button text, count and
        // background unchanged.
        if (mode.status == 0) {
            tv_buy.setText("立即抢");
            tv_num.setText("剩余" + mode.left_num + "张");
            tv_buy.setBackgroundResource(R.drawable.recharge_qiang_bg_s);
        } else if (mode.status == 1) {
            tv_buy.setText("已抢光");
            tv_num.setText("已抢光！");
            progress_bar_healthy.setProgress(0);
            tv_buy.setBackgroundResource(R.drawable.recharge_qiang_bg_n);
        } else if (mode.status == 2) {
            tv_buy.setText("已停售");
            tv_num.setText("剩余" + mode.left_num + "张");
            tv_buy.setBackgroundResource(R.drawable.recharge_qiang_bg_n);
        }

        // A click is forwarded only while the card's status is 0. It passes this row's position
        // and the card captured at bind time, so clicks on sold-out or stopped cards do nothing.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.status == 0) {
                    listener.onButtonNavClick(position, mode);
                }
            }
        });

    }

    public void setData(List<CardEntity> datas) {
        // Clearing first means passing the adapter's own list empties it. The caller's list from
        // the constructor is the one refilled.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public CardEntity getModle(int position) {
        // Positions outside the held list throw IndexOutOfBoundsException.
        return mDataList.get(position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.card_list_item};
    }

    @Override
    public int setItemViewType(int position) {
        // One view type for all rows, matching the single layout above.
        return 0;
    }
}
