/*
 * Shows one editable row per worker evaluation (avatar, name, optional worker number, star rating
 * and a flow of selectable tag chips) and writes the user's choices back into the shared entity
 * list. bindData fills each row and attaches three listeners. A tag click toggles that tag in rows
 * sharing the tapped entry's tag and clears every other row. A rating-bar click clears every other
 * row once per new position. A rating change stores the new value as the row's score string. After
 * each bulk change the adapter calls notifyDataSetChanged, so the next bindData pass redraws every
 * row from the edited entities.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.List;

public class EvaluationEditAdapter extends BaseListAdapter<SiteWorkerEvaEntity> {
    private Context mContext;
    /**
     * The same list object is handed to the base adapter through setDataList and refilled by
     * setData, so all listeners below edit what the adapter draws.
     */
    private List<SiteWorkerEvaEntity> mDataList;

    public List<SiteWorkerEvaEntity> getmDataList() {
        return mDataList;
    }

    public EvaluationEditAdapter setmDataList(List<SiteWorkerEvaEntity> mDataList) {
        this.mDataList = mDataList;
        return this;
    }

    public EvaluationEditAdapter(Context ctx, List<SiteWorkerEvaEntity> dataList) {
        this.mContext = ctx;
        this.mDataList = dataList;
    }

    @Override
    protected List<SiteWorkerEvaEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.evaluation_edit_item};
    }

    /**
     * Every row uses the single layout returned by setItemLayouts, so the view type is always 0.
     */
    @Override
    public int setItemViewType(int postion) {
        return 0;
    }

    /**
     * These bound views are adapter fields rather than holder fields; each bindData call re-points
     * them at the row being bound, so outside bindData they refer to the most recently bound row.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;
    @BindView(R.id.ratingbar)
    SimpleRatingBar ratingbar;
    @BindView(R.id.recyclerViewTag)
    XRecyclerView recyclerViewTag;
    @BindView(R.id.afl_cotent)
    AutoFlowLayout mFlowLayout;
    public int type;
    private EditTagAdapter siteTagAdapter;
    /**
     * Position of the row whose rating bar was last clicked; because it starts at 0, a first click
     * on row 0 triggers no reset.
     */
    private int index = 0;

    @Override
    protected void bindData(int viewtype, int position, final BgViewHolder holder, List<SiteWorkerEvaEntity> datas) {
        // Must run before any bound field is touched, otherwise the fields would still point at
        // the previously bound row.
        ButterKnife.bind(this, holder.itemView);
        SiteWorkerEvaEntity mod = datas.get(position);
        GlideManager.loadAvatarUrl(mod.headimgurl, ivHeadImage);
        tv_name.setText(mod.name);
        if (!TextUtils.isEmpty(mod.workerno)) {
            // The worker number is shown wrapped in parentheses after a fixed label; an empty or
            // null number hides the view.
            tv_no.setText("加气工(" + mod.workerno + ")");
            tv_no.setVisibility(View.VISIBLE);
        } else {
            tv_no.setVisibility(View.GONE);
        }
        // The score string is turned into an int by the helper before it is applied to the rating
        // bar below.
        int ratting = CharacterOperationUtils.geIntNumber(mod.score);
        if (mod.editEvas != null) {
            //标签
            if (mod.editEvas != null && mod.editEvas.size() > 0) {
                mFlowLayout.setVisibility(View.VISIBLE);
                // Rows are reused, so old chips are removed before this entity's chips are
                // inflated, otherwise they would pile up.
                mFlowLayout.clearViews();
                for (int i = 0; i < mod.editEvas.size(); i++) {
                    View infateView = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                    final CustomButton tvTag = (CustomButton) infateView.findViewById(R.id.tv_attr_tag);
                    //初始化布局
                    tvTag.setText(mod.editEvas.get(i).evaname);
                    // The chip background reflects the entity's isChoose flag, which the click
                    // listener below toggles.
                    if (mod.editEvas.get(i).isChoose) {
                        tvTag.setBackgroundResource(R.drawable.order_ev_y);
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tvTag.setBackgroundResource(R.drawable.order_eva_tag_bg);
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    mFlowLayout.addView(infateView);
                    // The listener is set on the whole layout once per chip, so the last
                    // assignment stands; itemPosition indexes mod.editEvas in the same order the
                    // chips were added.
                    mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                        @Override
                        public void onItemClick(int itemPosition, View childView) {
                            final EvaEntity tags = mod.editEvas.get(itemPosition);
                            // Rows whose tag equals (==) the tapped entry's tag get the entry with
                            // the same id flipped; every other row has all chips unselected and
                            // its score reset to "0". For example, tapping a chip in row A clears
                            // row B's chips and score.
                            for (SiteWorkerEvaEntity item : mDataList) {
                                if (item.tag == tags.tag) {
                                    for (EvaEntity tt : item.editEvas) {
                                        if (tt.id == tags.id) {
                                            tt.isChoose = !tags.isChoose;
                                            break;
                                        }
                                    }
                                } else {
                                    for (EvaEntity tt : item.editEvas) {
                                        tt.isChoose = false;
                                        item.score = "0";
                                    }
                                }
                            }
                            // Redraws all rows so the cleared rows lose their highlighted chips
                            // and stars.
                            notifyDataSetChanged();
                        }
                    });
                }
            } else {
                mFlowLayout.setVisibility(View.GONE);
                mFlowLayout.clearViews();
            }
        } else {
            mFlowLayout.setVisibility(View.GONE);
            mFlowLayout.clearViews();
        }
        ratingbar.setRating(ratting);
        ratingbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a rating click on a row other than the last one clears the other rows'
                // scores and chips; repeated clicks on the same row change nothing.
                if (index != position) {
                    SiteWorkerEvaEntity add = mDataList.get(position);
                    for (SiteWorkerEvaEntity item : mDataList) {
                        if (add.id != item.id) {
                            item.score = "0";
                            if (item.editEvas != null) {
                                for (EvaEntity tt : item.editEvas) {
                                    tt.isChoose = false;
                                }
                            }
                        }
                    }
                    notifyDataSetChanged();
                    index = position;
                }
            }
        });
        ratingbar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
                // position is the value captured when this row was bound; a rating of 4 is stored
                // as the string "4.0" on every entity whose id matches.
                SiteWorkerEvaEntity add = mDataList.get(position);
                for (SiteWorkerEvaEntity item : mDataList) {
                    if (add.id == item.id) {
                        item.score = v + "";
                    }
                }
                LogUtils.e("jsh", "rating:" + v);
                LogUtils.e("jsh", "position:" + position);
            }
        });
    }

    public void setData(List<SiteWorkerEvaEntity> list) {
        // Replaces the contents in place, so the list object shared with the base adapter stays
        // the same.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public SiteWorkerEvaEntity getModle(int postion) {
        // Delegates to List.get, so an out-of-range position throws IndexOutOfBoundsException.
        return mDataList.get(postion);
    }
}
