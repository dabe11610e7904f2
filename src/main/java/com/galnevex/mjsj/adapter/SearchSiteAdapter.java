/*
 * Shows saved site history entries as rows of search_site_item, one name per row. bindData points
 * the shared tv_name field at the current row through ButterKnife before setting the text. The
 * adapter keeps the list object passed to its constructor, and setData refills it in place.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.greendaodb.entity.SiteHistory;

import java.util.List;

public class SearchSiteAdapter extends BaseListAdapter<SiteHistory> {

    private Context mContext;
    private List<SiteHistory> mDataList;

    @BindView(R.id.tv_name)
    TextView tv_name;//站点名称

    public SearchSiteAdapter(Context context, List<SiteHistory> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
    }

    @Override
    protected List<SiteHistory> setDataList() {
        return this.mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<SiteHistory> dataList) {
        // Binding first is needed because tv_name is one field shared by every row.
        ButterKnife.bind(this, holder.itemView);
        final SiteHistory entity = dataList.get(position);
        tv_name.setText(entity.getName());

    }

    public void setData(List<SiteHistory> datas) {
        // Clearing before copying means passing the adapter's own list leaves it empty.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    public SiteHistory getModle(int position) {
        // Positions outside the held list throw IndexOutOfBoundsException.
        return mDataList.get(position);
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.search_site_item};
    }

    @Override
    public int setItemViewType(int position) {
        // All rows share view type 0, matching the single layout from setItemLayouts.
        return 0;
    }
}
