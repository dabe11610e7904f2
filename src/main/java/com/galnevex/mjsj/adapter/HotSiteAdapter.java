/*
 * Fills one hot_site_item row per SiteInfoEntity with its name, address and distance through the
 * BaseListAdapter hooks: setDataList supplies the list, setItemLayouts the only layout and
 * bindData each row.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;

import java.util.List;

/**
 * Lists hot stations by name, address and distance.
 */
public class HotSiteAdapter extends BaseListAdapter<SiteInfoEntity> {

    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    private Context mContext;
    private List<SiteInfoEntity> mDataList;

    public HotSiteAdapter(Context _context, List<SiteInfoEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<SiteInfoEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.hot_site_item};
    }

    /**
     * Always type 0, which selects the single layout returned above.
     */
    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<SiteInfoEntity> dataList) {
        // Each call re-points the annotated fields to this row's views, so they refer to the row
        // being bound only while this method runs.
        ButterKnife.bind(this, holder.itemView);
        final SiteInfoEntity mode = dataList.get(position);
        tv_site_name.setText(mode.sname);
        tv_address.setText(mode.saddress);
        // distancevalue is shown exactly as given, with no unit or formatting added here.
        tv_distance.setText(mode.distancevalue);
    }
}
