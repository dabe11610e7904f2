/*
 * Shows a list of station tags, one button per TagsPrice, labelled with tagName. The button's
 * colours come from the entry's own fillColor when it has one, and from a fixed outline style when
 * it does not. setData replaces the list in place and refreshes it.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.view.CustomButton;

import java.util.List;

/***
 * 标签
 */
public class SiteTagAdapter extends BaseListAdapter<SiteInfoEntity.TagsPrice> {
    private List<SiteInfoEntity.TagsPrice> mDataList;
    private Context mContext;
    @BindView(R.id.tv_tag)
    CustomButton tv_tag;
    /**
     * Selects a preset style in bindData: 1 and 2 each pick a background and white text. It is
     * public and is read on every bind.
     */
    public int type;
    public SiteTagAdapter(Context context,List<SiteInfoEntity.TagsPrice> data) {
        mContext = context;
        mDataList = data;
    }
    @Override
    protected List<SiteInfoEntity.TagsPrice> setDataList() {
        return mDataList;
    }
    @Override
    protected int[] setItemLayouts() {
        return new int[]{
                R.layout.site_tag_item,
        };
    }
    @Override
    public int setItemViewType(int position) {
        return 0;
    }
    @Override
    protected void bindData(int itemViewType, int index, BgViewHolder holder, List<SiteInfoEntity.TagsPrice> list) {
        ButterKnife.bind(this, holder.itemView);
        SiteInfoEntity.TagsPrice model = list.get(index);
        if (type==1){
            tv_tag.setBackgroundResource(R.drawable.site_detail_eva_tag_bg);
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        if (type==2){
            tv_tag.setBackgroundResource(R.drawable.order_eva_tag_bg);
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        tv_tag.setText(model.tagName);
        // A non-empty fillColor must be a string that Color.parseColor accepts, such as "#FF6600",
        // or it throws IllegalArgumentException. Without a colour, the tag gets the outline
        // background and its matching text colour.
        if (!TextUtils.isEmpty(model.fillColor)){
            tv_tag.setBackgroundColor(Color.parseColor(model.fillColor));
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.write));
        }else {
            tv_tag.setTextColor(mContext.getResources().getColor(R.color.color_f39));
            tv_tag.setBackgroundResource(R.drawable.site_mjzy_btn_line_bg);
        }
    }
    // 添加和刷新数据,这里一定要进行clear 否则会有重复数据
    public void setData(List<SiteInfoEntity.TagsPrice> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
    public SiteInfoEntity.TagsPrice getModle(int index) {
        return mDataList.get(index);
    }
}
