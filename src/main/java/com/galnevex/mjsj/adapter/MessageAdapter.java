/*
 * Fills a message_item row per MessageEntity with its title, content and gmtCreate time through
 * the BaseListAdapter hooks, reading the list passed in by reference.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.MessageEntity;

import java.util.List;

/**
 * Lists messages: title, content and time.
 */
public class MessageAdapter extends BaseListAdapter<MessageEntity> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private Context mContext;
    private List<MessageEntity> mDataList;

    public MessageAdapter(Context _context, List<MessageEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<MessageEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.message_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<MessageEntity> dataList) {
        // Re-points the three fields to this row's views on every bind.
        ButterKnife.bind(this, holder.itemView);
        final MessageEntity mode = dataList.get(position);
        tv_title.setText(mode.title);
        tv_content.setText(mode.content);
        // gmtCreate is shown as received, without formatting.
        tv_time.setText(mode.gmtCreate);
    }
}
