/*
 * Shows a read-only list of evaluations, each with an avatar, name, time, optional saving amount,
 * comment, reply, a five-image star strip and a row of label chips. The public type field selects
 * one of three display modes (1, 3, or anything else). These modes differ in which avatar and time
 * fields are read, which text views are shown and how the label string is split. bindData rebuilds
 * every part of the row each time, so reused rows never keep state from an earlier item. setData
 * refills the shared list and redraws.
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
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.SiteInfoEntity.TagsPrice;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.ArrayList;
import java.util.List;

public class EvaluationListAdapter extends BaseListAdapter<EvaEntity> {
    private Context mContext;
    /**
     * The same list object is returned to the base adapter by setDataList and refilled in place by
     * setData.
     */
    private List<EvaEntity> mDataList;

    public EvaluationListAdapter(Context ctx, List<EvaEntity> dataList) {
        this.mContext = ctx;
        this.mDataList = dataList;
    }

    @Override
    protected List<EvaEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.evaluation_list_item};
    }

    @Override
    public int setItemViewType(int postion) {
        return 0;
    }

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;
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
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_replay)
    TextView tv_replay;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout mFlowLayout;
    /**
     * Display mode read on every bind: 1, 3, or any other value for the default layout; change it
     * before the list is redrawn.
     */
    public int type;
    private SiteTagAdapter siteTagAdapter;

    @Override
    protected void bindData(int viewtype, int position, BgViewHolder holder, List<EvaEntity> datas) {
        // Re-points the adapter's view fields at this row; it must come before any of them is
        // used.
        ButterKnife.bind(this, holder.itemView);
        EvaEntity mod = datas.get(position);
        tv_name.setText(mod.evaname);
        // Mode 1 takes the avatar from headimgurl and the time from createTime, and hides both the
        // price and the comment.
        if (type == 1) {
            tv_price.setVisibility(View.GONE);
            tv_price.setText("");
            GlideManager.loadAvatarUrl(mod.headimgurl, ivHeadImage);
            tv_time.setText(mod.createTime);
            tv_content.setVisibility(View.GONE);
        } else if (type == 3) {
            tv_price.setVisibility(View.GONE);
            GlideManager.loadAvatarUrl(mod.evaheadimg, ivHeadImage);
            tv_content.setText(mod.evawords);
            tv_content.setVisibility(View.VISIBLE);
            tv_time.setText(mod.createtimestr);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            // The saving is shown only when savemoney is non-empty and parses to more than 0; for
            // example "0" or "" hides the price.
            if (!TextUtils.isEmpty(mod.savemoney) && CharacterOperationUtils.getDoubleumber(mod.savemoney)>0) {
                tv_price.setText("节约" + mod.savemoney + "元");
            } else {
                tv_price.setVisibility(View.GONE);
            }
            GlideManager.loadAvatarUrl(mod.evaheadimg, ivHeadImage);
            if (!TextUtils.isEmpty(mod.evawords)) {
                tv_content.setText(mod.evawords);
                tv_content.setVisibility(View.VISIBLE);
            } else {
                tv_content.setVisibility(View.GONE);
            }
            tv_time.setText(mod.createtimestr);
        }
        //回复
        if (!TextUtils.isEmpty(mod.replywords)) {
            // A non-empty reply is shown after a fixed prefix; otherwise the reply view is hidden.
            tv_replay.setText("示例回复：" + mod.replywords);
            tv_replay.setVisibility(View.VISIBLE);
        } else {
            tv_replay.setVisibility(View.GONE);
        }
        //evascore 1-5
        int evascore = mod.evascore;
        // All five images are first reset to the empty state, so scores below 1 show no filled
        // stars.
        iv_eva1.setImageResource(R.mipmap.site_eva_n);
        iv_eva2.setImageResource(R.mipmap.site_eva_n);
        iv_eva3.setImageResource(R.mipmap.site_eva_n);
        iv_eva4.setImageResource(R.mipmap.site_eva_n);
        iv_eva5.setImageResource(R.mipmap.site_eva_n);
        // The first evascore images get the filled state; for example, 3 fills images 1 to 3, and
        // any value of 5 or more fills all five.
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
        // Type 1 labels are separated by the full-width comma "，". Types 3 and the default use
        // "|". When labels is empty, the flow layout is emptied and hidden.
        mFlowLayout.clearViews();
        mFlowLayout.setVisibility(View.GONE);
        // Each branch starts from the cleared, hidden layout set just above, so a row only shows
        // chips when this item has labels.
        if (type == 1) {
            String labels = mod.evalabels;
            if (!TextUtils.isEmpty(labels)) {
                List<TagsPrice> datasource = new ArrayList<>();
                // Without the full-width comma the whole string becomes one chip; with it, "a，b"
                // becomes two chips, and trailing empty pieces are dropped by split.
                if (labels.contains("，")) {
                    String[] tags = labels.split("，");
                    for (int i = 0; i < tags.length; i++) {
                        TagsPrice tag = new TagsPrice();
                        tag.tagName = tags[i];
                        datasource.add(tag);
                    }
                } else {
                    TagsPrice tag = new TagsPrice();
                    tag.tagName = labels;
                    datasource.add(tag);
                }
                // In mode 1 there is always at least one chip here, so the layout is made visible.
                mFlowLayout.setVisibility(View.VISIBLE);
                if (datasource.size() > 0) {
                    mFlowLayout.clearViews();
                    for (int i = 0; i < datasource.size(); i++) {
                        View infateView = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                        final CustomButton tvTag = (CustomButton) infateView.findViewById(R.id.tv_attr_tag);
                        //初始化布局
                        tvTag.setText(datasource.get(i).tagName);
                        tvTag.setBackgroundResource(R.drawable.order_ev_y);
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
                        mFlowLayout.addView(infateView);
                    }
                } else {
                    mFlowLayout.setVisibility(View.GONE);
                    mFlowLayout.clearViews();
                }
            }
        } else if (type == 3) {
            String labels = mod.evalabels;
            if (!TextUtils.isEmpty(labels)) {
                List<TagsPrice> datasource = new ArrayList<>();
                if (labels.contains("|")) {
                    // The bar is escaped because split takes a regular expression; "a|b" gives two
                    // chips.
                    String[] tags = labels.split("\\|");
                    for (int i = 0; i < tags.length; i++) {
                        TagsPrice tag = new TagsPrice();
                        tag.tagName = tags[i];
                        datasource.add(tag);
                    }
                }
                mFlowLayout.setVisibility(View.VISIBLE);
                // A non-empty label with no bar leaves datasource empty, so no chips are added and
                // the layout ends hidden.
                if (datasource.size() > 0) {
                    mFlowLayout.clearViews();
                    for (int i = 0; i < datasource.size(); i++) {
                        View infateView = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                        final CustomButton tvTag = (CustomButton) infateView.findViewById(R.id.tv_attr_tag);
                        //初始化布局
                        tvTag.setText(datasource.get(i).tagName);
                        tvTag.setBackgroundResource(R.drawable.order_ev_y);
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
                        mFlowLayout.addView(infateView);
                    }
                } else {
                    mFlowLayout.setVisibility(View.GONE);
                    mFlowLayout.clearViews();
                }
            }
        } else {
            String labels = mod.evalabels;
            if (!TextUtils.isEmpty(labels)) {
                List<TagsPrice> datasource = new ArrayList<>();
                if (labels.contains("|")) {
                    // Same splitting as mode 3: "x|y|z" yields three chips, while a value with no
                    // bar yields none.
                    String[] tags = labels.split("\\|");
                    for (int i = 0; i < tags.length; i++) {
                        TagsPrice tag = new TagsPrice();
                        tag.tagName = tags[i];
                        datasource.add(tag);
                    }
                }
                mFlowLayout.setVisibility(View.VISIBLE);
                if (datasource.size() > 0) {
                    mFlowLayout.clearViews();
                    for (int i = 0; i < datasource.size(); i++) {
                        View infateView = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                        final CustomButton tvTag = (CustomButton) infateView.findViewById(R.id.tv_attr_tag);
                        //初始化布局
                        tvTag.setText(datasource.get(i).tagName);
                        tvTag.setBackgroundResource(R.drawable.order_ev_y);
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
                        mFlowLayout.addView(infateView);
                    }
                } else {
                    mFlowLayout.setVisibility(View.GONE);
                    mFlowLayout.clearViews();
                }
            }
        }
    }

    /**
     * Clears and refills the same list object, then redraws all rows.
     */
    public void setData(List<EvaEntity> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public EvaEntity getModle(int postion) {
        // Delegates to List.get, so an out-of-range position throws IndexOutOfBoundsException.
        return mDataList.get(postion);
    }
}
