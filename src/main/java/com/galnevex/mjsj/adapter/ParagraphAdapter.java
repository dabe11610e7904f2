/*
 * Lists CompanyCodes entries as paragraph_item rows that show the name and are highlighted when
 * isCheck is true. The public type field only changes the text color of unchecked rows. The list
 * given to the constructor is the one the base class reads and setData refills.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.CompanyCodeReq;

import java.util.List;

public class ParagraphAdapter extends BaseListAdapter<CompanyCodeReq.CompanyCodes> {

    @BindView(R.id.name)
    TextView name;
    /**
     * 上下文
     */
    private Context mContext;
    private List<CompanyCodeReq.CompanyCodes> mDataList;

    public int type;

    public ParagraphAdapter(Context _context, List<CompanyCodeReq.CompanyCodes> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<CompanyCodeReq.CompanyCodes> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.paragraph_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(final int viewType, int position, BgViewHolder holder, List<CompanyCodeReq.CompanyCodes> dataList) {
        // Points the name field at this row's view before it is used.
        ButterKnife.bind(this, holder.itemView);
        final CompanyCodeReq.CompanyCodes mode = dataList.get(position);
        name.setText(mode.name);
        // Checked rows look the same in both modes, with a color_f39 background and write text.
        // Unchecked rows get a write background, with color_66 text when type is 1 and color_f39
        // text otherwise. Background and text are set in every case, so a reused row never keeps
        // the previous entry's look.
        if (type == 1) {
            if (mode.isCheck) {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f39));
                name.setTextColor(mContext.getResources().getColor(R.color.write));
            } else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.write));
                name.setTextColor(mContext.getResources().getColor(R.color.color_66));
            }
        } else {
            if (mode.isCheck) {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f39));
                name.setTextColor(mContext.getResources().getColor(R.color.write));
            } else {
                holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.write));
                name.setTextColor(mContext.getResources().getColor(R.color.color_f39));
            }
        }

    }

    /**
     * 添加Modle集合
     *
     * @param mList
     */
    public void setData(List<CompanyCodeReq.CompanyCodes> mList) {
        // Clears and then refills the held list, so mList must be a different object or the list
        // ends up empty.
        mDataList.clear();
        mDataList.addAll(mList);
        this.notifyDataSetChanged();
    }

    /**
     * 获取Modle
     *
     * @param position
     * @return
     */
    public CompanyCodeReq.CompanyCodes getModle(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        return mDataList.get(position);
    }
}
