/*
 * Shows each TaskItemEntity in a jb_task_item row: a title, a remark, a coin reward with a plus
 * sign, and a status whose text and colour follow isFinal. getModle reads the constructor list by
 * position.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.TaskItemEntity;

import java.util.List;

/**
 * Lists the coin tasks with their reward; finished tasks read "已完成", the others "去完成".
 */
public class JBTaskAdapter extends BaseListAdapter<TaskItemEntity> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_status)
    TextView tv_status;

    private Context mContext;
    private List<TaskItemEntity> mDataList;

    public JBTaskAdapter(Context _context, List<TaskItemEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<TaskItemEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.jb_task_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<TaskItemEntity> dataList) {
        ButterKnife.bind(this, holder.itemView);
        final TaskItemEntity mode = dataList.get(position);
        // taskName is used whenever it is not null, even if empty; name is the fallback only for a
        // null taskName.
        tv_name.setText(mode.taskName != null ? mode.taskName : mode.name);
        tv_remark.setText(mode.remark);
        // A coin of 5, for example, reads +5加币.
        tv_coin.setText("+" + mode.coin + "加币");
        tv_status.setText(mode.isFinal ? "已完成" : "去完成");
        // color_99 for finished tasks and color_f39 for open ones, matching the status text above.
        tv_status.setTextColor(mContext.getResources().getColor(mode.isFinal ? R.color.color_99 : R.color.color_f39));
    }

    public TaskItemEntity getModle(int position) {
        return mDataList.get(position);
    }
}
