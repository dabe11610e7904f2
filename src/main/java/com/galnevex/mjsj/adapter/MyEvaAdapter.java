/*
 * Lists evaluation entries with a name, a time and a tap target, on top of BaseListAdapter, which
 * supplies the single row layout, the shared backing list and a bindData call per row. bindData
 * points the adapter's own fields at the row being drawn, fills the two texts and hands taps on
 * the third view to the EvaClickListener with that row's entity.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;

import java.util.List;

public class MyEvaAdapter extends BaseListAdapter<EvaEntity> {

    private Context mContext;
    private List<EvaEntity> mDataList;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_eva)
    TextView tv_eva;
    /**
     * Called for every row's tap; it must be set through setListener before the user taps, as
     * onClick uses it directly.
     */
    private EvaClickListener listener;


    public MyEvaAdapter(Context mContext, List<EvaEntity> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.my_eva_item};
    }

    @Override
    protected List<EvaEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, final List<EvaEntity> dataList) {
        // Repoints the fields at this row before any of them is written; mode is final so the
        // click handler keeps this row's entity.
        ButterKnife.bind(this, holder.itemView);
        final EvaEntity mode = dataList.get(position);
        tv_name.setText(mode.sname);
        tv_time.setText(mode.createtimestr);

        tv_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonEvaClick(mode);
            }
        });

    }

    /**
     * Clears, then copies into the list given to the constructor, so the argument must be a
     * different list or nothing would be left to copy.
     */
    public void setData(List<EvaEntity> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public EvaEntity getModle(int position) {
        return mDataList.get(position);
    }

    public EvaClickListener getListener() {
        return listener;
    }

    public MyEvaAdapter setListener(EvaClickListener listener) {
        this.listener = listener;
        return this;
    }



    public interface EvaClickListener {
        void onButtonEvaClick(EvaEntity mode);
    }

}
