/*
 * Lists evaluation tags as site_tag_item rows, each showing an EvaEntity's name and reporting taps
 * on it to a NavClickListener supplied at construction. The listener receives the entity at the
 * tapped row's position, looked up at the moment of the tap. setData refills the list passed to
 * the constructor in place.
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

public class EditTagAdapter extends BaseListAdapter<EvaEntity> {
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    private Context mContext;
    private List<EvaEntity> mDataList;
    private NavClickListener listener;
    public int type;
    public EditTagAdapter(Context context, List<EvaEntity> dataList, NavClickListener listener) {
        this.mContext = context;
        this.mDataList = dataList;
        this.listener = listener;
    }

    @Override
    protected List<EvaEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {

        return new int[]{R.layout.site_tag_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int type, final int position, BgViewHolder holder, List<EvaEntity> dataList) {
        // Repoints tv_tag at this row's view before it is styled and given a click listener.
        ButterKnife.bind(this, holder.itemView);

        EvaEntity modle = dataList.get(position);
        if (modle.isChoose) {
            tv_tag.setBackgroundResource(R.drawable.order_eva_tag_bg);
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_tag.setBackgroundResource(R.drawable.order_eva_tag_bg);
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        // A new listener replaces the old one on each bind, so a reused row reports its current
        // position.
        tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mDataList at tap time, so after setData the entity now at that index is
                // passed. A null listener throws here.
                listener.onButtonNavClick(mDataList.get(position));
            }
        });
        tv_tag.setText(modle.evaname);
    }

    public void setData(List<EvaEntity> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public EvaEntity getModle(int position) {
        return mDataList.get(position);
    }

    public interface NavClickListener {
        public void onButtonNavClick(EvaEntity entity);
    }
}
