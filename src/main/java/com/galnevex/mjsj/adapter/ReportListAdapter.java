/*
 * Lists the user's reports as rows of report_list_item, showing the name, the latest time, the
 * phone and the review status, with edit and delete buttons. bindData binds the shared ButterKnife
 * fields to the current row first, then fills them and attaches click handlers that call the
 * ReportClickListener given at construction. setData refills the list object held since
 * construction.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.ReportEntity;

import java.util.List;

/**
 * 我的报料
 */
public class ReportListAdapter extends BaseListAdapter<ReportEntity> {

    private Context mContext;
    private List<ReportEntity> mDataList;
    private ReportClickListener listener;
    public interface ReportClickListener {
        /**
         * Despite its name, the first argument carries an action code, not a row position: the
         * edit button sends 1 and delete sends 2.
         */
        void onButtonNavClick(int position, ReportEntity mode);
    }
    public int type;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    public ReportListAdapter(Context context, List<ReportEntity> mDataList, ReportListAdapter.ReportClickListener listener) {
        this.mContext = context;
        this.mDataList = mDataList;
        this.listener = listener;
    }

    @Override
    protected List<ReportEntity> setDataList() {
        return this.mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<ReportEntity> dataList) {
        // Binding must come first, since the view fields are shared and only refer to this row
        // afterwards.
        ButterKnife.bind(this, holder.itemView);
        final ReportEntity mode = dataList.get(position);
        tv_name.setText(mode.name);
        // The modified time is shown when present, otherwise the creation time.
        if (TextUtils.isEmpty(mode.gmtModified)){
            tv_time.setText(mode.gmtCreate);
        }else {
            tv_time.setText(mode.gmtModified);
        }
        tv_phone.setText(mode.phone);
        // Codes 0, 1 and 2 map to pending, approved and rejected. Any other code sets no text, so
        // the view keeps whatever it showed before.
        if (mode.status == 0){
            tv_status.setText("未审核");
        }else  if (1==mode.status){
            tv_status.setText("审核通过");
        }else  if (2==mode.status){
            tv_status.setText("审核不通过");
        }

        // Both handlers capture this row's entity, so the listener receives the report that was
        // shown when the row was bound.
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonNavClick(1, mode);
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonNavClick(2, mode);
            }
        });
    }

    public void setData(List<ReportEntity> datas) {
        // The list is cleared before copying, so passing the adapter's own list empties it.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public ReportEntity getModle(int position) {
        // Throws IndexOutOfBoundsException for positions outside the held list.
        return mDataList.get(position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.report_list_item};
    }

    @Override
    public int setItemViewType(int position) {
        // Every row reports view type 0, matching the one layout from setItemLayouts.
        return 0;
    }
}
