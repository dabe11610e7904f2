/*
 * Shows charge records from EvaEntity items in my_charge_record_item rows through BaseListAdapter.
 * Each row pairs the adapter-wide sname with the item's own order_ctime and amount_rec. setData
 * refills the caller-supplied list in place, and getModle reads from it.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;

import java.util.List;

public class ChargeRecordAdapter  extends BaseListAdapter<EvaEntity> {

    private Context mContext;
    /**
     * One name for every row, read when each row binds. Set it before binding, or call setData
     * again after changing it so rows redraw. If it is left null, the name view shows empty text.
     */
    public String sname;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_price)
    TextView tv_price;

    private List<EvaEntity> mDataList;
    public ChargeRecordAdapter(Context context, List<EvaEntity> mDataList){
        this.mContext= context;
        this.mDataList= mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.my_charge_record_item};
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
    protected void bindData(int viewType, int position, BgViewHolder baseViewHolder, List<EvaEntity> listData) {
        // Must run first, since it re-points the three fields at this row.
        ButterKnife.bind(this,baseViewHolder.itemView);
        EvaEntity data = listData.get(position);
        tv_name.setText(sname);
        tv_time.setText(data.order_ctime);
        tv_price.setText(data.amount_rec);
    }

    /**
     * data must differ from the held list, because clear runs before addAll; then the rows redraw.
     */
    public void setData(List<EvaEntity> data){
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions throw IndexOutOfBoundsException.
     */
    public EvaEntity getModle(int position){
        return mDataList.get(position);
    }
}
