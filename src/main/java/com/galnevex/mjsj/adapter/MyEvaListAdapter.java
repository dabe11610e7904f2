/*
 * Shows evaluation entries as rows with avatar, name, text, time, a five-icon score and a flow of
 * label chips, using BaseListAdapter's single layout and bindData callback. bindData first
 * repoints the adapter's view fields at the current row, then writes each part from the entity.
 * Because row views are reused, the score icons are reset to empty and the flow layout cleared
 * before being filled. The list given to the constructor is the one read for rows and refilled by
 * setData.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.ArrayList;
import java.util.List;

public class MyEvaListAdapter extends BaseListAdapter<EvaEntity> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_replay)
    TextView tv_replay;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_eva1)
    ImageView iv_eva1;
    @BindView(R.id.iv_eva2)
    ImageView iv_eva2;
    @BindView(R.id.iv_eva3)
    ImageView iv_eva3;
    @BindView(R.id.iv_eva4)
    ImageView iv_eva4;
    @BindView(R.id.iv_eva5)
    ImageView iv_eva5;
    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;

    @BindView(R.id.recyclerViewEva)
    XRecyclerView recyclerViewEva;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout mFlowLayout;

    private Context mContext;
    /**
     * Shared with the caller; setDataList hands it to the base class and setData refills it in
     * place.
     */
    private List<EvaEntity> mDataList;

    public int type;
    private SiteTagAdapter siteTagAdapter;

    public MyEvaListAdapter(Context mContext, List<EvaEntity> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.my_eva_list_item};
    }

    @Override
    protected List<EvaEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, final List<EvaEntity> dataList) {
        // Must run before any field is touched, since until now the fields still point at the
        // previously bound row.
        ButterKnife.bind(this, holder.itemView);
        EvaEntity mode = dataList.get(position);
        tv_name.setText(mode.evaname);

        // The price line is hidden on every row of this list.
        tv_price.setVisibility(View.GONE);
        GlideManager.loadAvatarUrl(mode.evaheadimg, ivHeadImage);
        tv_content.setText(mode.evawords);
        tv_content.setVisibility(View.VISIBLE);
        tv_time.setText(mode.createtimestr);
        int evascore = mode.evascore;

        // All five start empty so a reused row never keeps stars from its last item; a score of 3
        // then fills the first three, and 0 or a negative score leaves all five empty.
        iv_eva1.setImageResource(R.mipmap.site_eva_n);
        iv_eva2.setImageResource(R.mipmap.site_eva_n);
        iv_eva3.setImageResource(R.mipmap.site_eva_n);
        iv_eva4.setImageResource(R.mipmap.site_eva_n);
        iv_eva5.setImageResource(R.mipmap.site_eva_n);
        if (evascore == 1) {
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
        } else if (evascore == 2) {
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_n);
            iv_eva4.setImageResource(R.mipmap.site_eva_n);
            iv_eva5.setImageResource(R.mipmap.site_eva_n);
        } else if (evascore == 3) {
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_s);
            iv_eva4.setImageResource(R.mipmap.site_eva_n);
            iv_eva5.setImageResource(R.mipmap.site_eva_n);
        } else if (evascore == 4) {
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_s);
            iv_eva4.setImageResource(R.mipmap.site_eva_s);
            iv_eva5.setImageResource(R.mipmap.site_eva_n);
        } else if (evascore >= 5) {
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_s);
            iv_eva4.setImageResource(R.mipmap.site_eva_s);
            iv_eva5.setImageResource(R.mipmap.site_eva_s);
        }

        // A null or empty label string hides and empties the flow layout.
        String tags = mode.evalabels;
        if (!TextUtils.isEmpty(tags)) {
            List<SiteInfoEntity.TagsPrice> tagData = new ArrayList<SiteInfoEntity.TagsPrice>();
            // Only a string containing a pipe is split; a single label with no pipe, such as one
            // word alone, yields no entries and the layout is hidden.
            if (tags.contains("|")) {
                // split drops trailing empty parts but keeps leading and middle ones, so "a|b|"
                // gives two chips while "|a" gives an empty chip before a.
                String[] aa = tags.split("\\|");
                for (int i = 0; i < aa.length; i++) {
                    SiteInfoEntity.TagsPrice tagsPrice = new SiteInfoEntity.TagsPrice();
                    LogUtils.e("jsh", ":" + aa[i]);
                    tagsPrice.tagName = aa[i];
                    tagData.add(tagsPrice);
                }
            }
            if (tagData.size() > 0) {
                mFlowLayout.setVisibility(View.VISIBLE);
                // Cleared before adding so chips from the row's previous item do not pile up.
                mFlowLayout.clearViews();
                for (int i = 0; i < tagData.size(); i++) {
                    // Each chip is inflated without a parent and attached only through addView.
                    View moreView = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                    CustomButton view1 = (CustomButton) moreView.findViewById(R.id.tv_attr_tag);
                    view1.setText(tagData.get(i).tagName);
                    view1.setBackgroundResource(R.drawable.my_ev_y);
                    view1.setTextColor(mContext.getResources().getColor(R.color.write));
                    mFlowLayout.addView(moreView);
                }
            } else {
                mFlowLayout.setVisibility(View.GONE);
                mFlowLayout.clearViews();
            }
        } else {
            mFlowLayout.setVisibility(View.GONE);
            mFlowLayout.clearViews();
        }


    }

    /**
     * Refills the constructor's list in place and redraws every row; the argument must not be that
     * same list, or clearing it would leave nothing to copy.
     */
    public void setData(List<EvaEntity> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Position must be within the current list size or List.get throws IndexOutOfBoundsException.
     */
    public EvaEntity getModle(int position) {
        return mDataList.get(position);
    }

}
