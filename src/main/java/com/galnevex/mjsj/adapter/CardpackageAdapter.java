/*
 * Lists EvaEntity entries in card_package_item rows, showing acBalance after a currency sign, and
 * sname. BaseListAdapter supplies the row calls to bindData after reading the layout, the single
 * view type and the list from the set* overrides. setData and getModle work on the same
 * caller-supplied list.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;

import java.util.List;

public class CardpackageAdapter  extends BaseListAdapter<EvaEntity> {

    private Context mContext;

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    private List<EvaEntity> mDataList;
    /**
     * Keeps the caller's list itself, not a copy.
     */
    public CardpackageAdapter(Context context, List<EvaEntity> mDataList){
        this.mContext= context;
        this.mDataList= mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.card_package_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected List<EvaEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder subViewHolder, List<EvaEntity> listData) {
        // Re-points the shared fields at this row before the two setText calls.
        ButterKnife.bind(this,subViewHolder.itemView);
        EvaEntity data = listData.get(position);
        tv_balance.setText("￥"+data.acBalance);
        tv_name.setText(data.sname);

    }

    /**
     * Replaces the contents in place and redraws. Passing the held list itself would clear it to
     * empty before the copy.
     */
    public void setData(List<EvaEntity> data){
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public EvaEntity getModle(int position){
        return mDataList.get(position);
    }
}
