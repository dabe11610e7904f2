/*
 * Shows red envelope records as rows of red_envelope_item: the total amount with a yen sign, a
 * status label, the remark and the send time. bindData first points the adapter's ButterKnife
 * fields at the current row's views, then fills them. The adapter keeps the list object passed to
 * its constructor, and setData refills it in place.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.utils.CharacterOperationUtils;

import java.util.List;

public class RedEnvelopeAdapter extends BaseListAdapter<EvaEntity> {

    private Context mContext;
    private List<EvaEntity> mDataList;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    public RedEnvelopeAdapter(Context context, List<EvaEntity> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }

    @Override
    protected List<EvaEntity> setDataList() {
        return this.mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<EvaEntity> dataList) {
        // Must run before the fields are used, since they are shared by all rows and point at one
        // row at a time.
        ButterKnife.bind(this, holder.itemView);
        EvaEntity entity = dataList.get(position);
        // The amount is joined to the sign as is, so a totalAmount of 5 shows "￥5".
        tv_price.setText("￥" + entity.totalAmount);
        // Status arrives as a string and is parsed to an int. An empty string leaves tv_status
        // empty. Codes outside 0 to 6 set no text.
        tv_status.setText("");
        if (!TextUtils.isEmpty(entity.status)) {
            int status = CharacterOperationUtils.geIntNumber(entity.status);
            if (status == 0) {
                tv_status.setText("已申请发送中");
            } else if (status == 1) {
                tv_status.setText("发送失败");
            } else if (status == 2) {
                tv_status.setText("发送成功");
            } else if (status == 3) {
                tv_status.setText("已领取");
            } else if (status == 4) {
                tv_status.setText("已退款");
            } else if (status == 5) {
                tv_status.setText("系统已撤回");
            } else if (status == 6) {
                tv_status.setText("微信系统发放中");
            }
        }
        // Remark and send time are shown exactly as they arrive, with no formatting.
        tv_remark.setText(entity.remark);
        tv_time.setText(entity.sendTime);
    }

    public void setData(List<EvaEntity> datas) {
        // Clearing before copying means the adapter's own list passed in ends up empty.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public EvaEntity getModle(int position) {
        // An index outside the held list throws IndexOutOfBoundsException.
        return mDataList.get(position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.red_envelope_item};
    }

    @Override
    public int setItemViewType(int position) {
        // All rows use view type 0, matching the single layout from setItemLayouts.
        return 0;
    }
}
