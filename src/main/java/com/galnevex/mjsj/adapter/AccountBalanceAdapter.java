/*
 * Lists AccountBalance records in account_balance_item rows through BaseListAdapter. bindData
 * points the shared view fields at the row, writes amount_rec with a yuan suffix and order_ctime,
 * and shows a bonus line only when amount_pre is positive. setData refills the caller-supplied
 * list in place, and getModle reads one entry by position.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.AccountBalance;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import java.util.List;

public class AccountBalanceAdapter  extends BaseListAdapter<AccountBalance> {

    private Context mContext;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_give)
    TextView tv_give;

    private List<AccountBalance> mDataList;
    public AccountBalanceAdapter(Context context, List<AccountBalance> mDataList){
        this.mContext= context;
        this.mDataList= mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.account_balance_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected List<AccountBalance> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<AccountBalance> listData) {
        // Re-points the view fields at this row; otherwise they would still refer to the last row
        // bound.
        ButterKnife.bind(this,holder.itemView);
        AccountBalance data = listData.get(position);
        tv_money.setText(data.amount_rec+"元");
        tv_time.setText(data.order_ctime);
        // isEmpty covers null and "", and && short-circuits, so getDoubleumber only sees non-empty
        // text. The else hides the line so a reused row never keeps an earlier bonus.
        if (!TextUtils.isEmpty(data.amount_pre)&&CharacterOperationUtils.getDoubleumber(data.amount_pre)>0){
            tv_give.setText("赠送"+data.amount_pre+"元");
            tv_give.setVisibility(View.VISIBLE);
        }else {
            tv_give.setVisibility(View.GONE);
        }

    }

    /**
     * data must be a different list from the held one, because clear runs before addAll.
     */
    public void setData(List<AccountBalance> data){
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the held list.
     */
    public AccountBalance getModle(int position){
        return mDataList.get(position);
    }
}
