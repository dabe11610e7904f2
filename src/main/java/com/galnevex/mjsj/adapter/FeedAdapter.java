/*
 * Fills each feedback row with its text, time, status and reply from a FeedEntity in the list
 * given at construction. bindData first rebinds the adapter's own view fields to the row being
 * drawn, then fills them. As a result, those fields always point at the most recently bound row.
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
import com.galnevex.mjsj.bean.entity.FeedEntity;

import java.util.List;

/**
 * Lists the user's feedback with its time and, once answered, the reply.
 */
public class FeedAdapter extends BaseListAdapter<FeedEntity> {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_reply)
    TextView tv_reply;

    private Context mContext;
    private List<FeedEntity> mDataList;

    public FeedAdapter(Context _context, List<FeedEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<FeedEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.feed_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<FeedEntity> dataList) {
        // Binding must come first. Otherwise the fields still point at the previously bound row.
        ButterKnife.bind(this, holder.itemView);
        final FeedEntity mode = dataList.get(position);
        tv_content.setText(mode.feedbackContent);
        tv_time.setText(mode.gmtCreate);
        // Status 1 means answered; the reply row shows only then.
        if (mode.status == 1 && !TextUtils.isEmpty(mode.replyContent)) {
            tv_status.setText("已回复");
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setText("回复：" + mode.replyContent);
        } else {
            tv_status.setText("待回复");
            // GONE removes the reply's space entirely. Resetting it here also keeps a recycled row
            // from showing an earlier reply.
            tv_reply.setVisibility(View.GONE);
        }
    }
}
