/*
 * Shows worker ratings, one row per worker, with avatar, name, five star images and a score.
 * bindData derives a number fen from the worker's evaluation records, maps it to a whole score
 * from 1 to 5, and writes that score back into the entity before showing it. setData replaces the
 * shared list in place and refreshes every row.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.utils.GlideManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 站内评价adapter
 */
public class SiteWorkeEvaAdapter extends BaseListAdapter<SiteWorkerEvaEntity> {
    /**
     * The list passed to the constructor; setData clears and refills this same object.
     */
    private List<SiteWorkerEvaEntity> mDataList;
    private Context mContext;
    @BindView(R.id.ivHeadImage)
    ImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tv_name;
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
    @BindView(R.id.tv_score)
    TextView tv_score;

    public SiteWorkeEvaAdapter(Context context, List<SiteWorkerEvaEntity> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    protected List<SiteWorkerEvaEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{
                R.layout.site_worke_eva_item,
        };
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int itemViewType, int index, BgViewHolder holder, List<SiteWorkerEvaEntity> list) {
        // Rebinds the shared view fields to this row before anything is set on them.
        ButterKnife.bind(this, holder.itemView);
        SiteWorkerEvaEntity model = list.get(index);
        //图片
        GlideManager.loadAvatarUrl(model.evaheadimg, ivHeadImage);
        // A non-empty jobNumber is shown in parentheses after the name. Otherwise only the name is
        // shown, and a null workerName prints as "null" through string concatenation.
        if (!TextUtils.isEmpty(model.jobNumber)){
            tv_name.setText(model.workerName+"("+model.jobNumber+")");
        }else {
            tv_name.setText(""+model.workerName);
        }
        // fen stays 0 when there are no records, which the mapping below shows as one star and a
        // score of "1".
        double fen=0;
        if (model.stationWorkerEvaRecords!=null){
            // score is the record count times 5; with 3 records it is 15. It is passed as the
            // divisor for the combined evascore values.
            int totalNum=model.stationWorkerEvaRecords.size();
            int score=totalNum*5;
            List<String> scorelist=new ArrayList<>();
            for (EvaEntity fraction : model.stationWorkerEvaRecords) {
                scorelist.add(""+fraction.evascore);
            }
            String rmbAdd = CharacterOperationUtils.getRmbAdd(scorelist);
            LogUtils.e("jsh", "totalNum:"+score);
            LogUtils.e("jsh", "totalNum:"+rmbAdd);
            String rmbDivide = "" + CharacterOperationUtils.getRmbDivide(rmbAdd, "" + score);
            // fen is getRmbMultiply(getRmbDivide(getRmbAdd(scores), count*5), 5), with every
            // operand passed as a string.
            fen=CharacterOperationUtils.getRmbMultiply(rmbDivide+"", "5");
        }
        LogUtils.e("jsh", "evascore:"+fen);
        // All five stars are reset to the empty image first, so a reused row never keeps stars
        // from an earlier worker.
        iv_eva1.setImageResource(R.mipmap.site_eva_n);
        iv_eva2.setImageResource(R.mipmap.site_eva_n);
        iv_eva3.setImageResource(R.mipmap.site_eva_n);
        iv_eva4.setImageResource(R.mipmap.site_eva_n);
        iv_eva5.setImageResource(R.mipmap.site_eva_n);
        // Thresholds are inclusive at the top: fen ≤ 1 gives 1, (1,2] gives 2, (2,3] gives 3,
        // (3,4] gives 4, and anything above 4 gives 5. For example, fen 3.2 shows four filled
        // stars and score "4".
        if (fen<=1){
            // Writing score back into the entity mutates the list item, so later readers of this
            // entity see the rounded value.
            model.score="1";
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
        }else if (fen<=2){
            model.score="2";
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_n);
            iv_eva4.setImageResource(R.mipmap.site_eva_n);
            iv_eva5.setImageResource(R.mipmap.site_eva_n);
        }else if (fen<=3){
            model.score="3";
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_s);
            iv_eva4.setImageResource(R.mipmap.site_eva_n);
            iv_eva5.setImageResource(R.mipmap.site_eva_n);
        }else if (fen<=4){
            model.score="4";
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_s);
            iv_eva4.setImageResource(R.mipmap.site_eva_s);
            iv_eva5.setImageResource(R.mipmap.site_eva_n);
        }else {
            model.score="5";
            iv_eva1.setImageResource(R.mipmap.site_eva_s);
            iv_eva2.setImageResource(R.mipmap.site_eva_s);
            iv_eva3.setImageResource(R.mipmap.site_eva_s);
            iv_eva4.setImageResource(R.mipmap.site_eva_s);
            iv_eva5.setImageResource(R.mipmap.site_eva_s);
        }
        // The displayed text always uses the whole-number score set above, never the raw fen
        // value.
        tv_score.setText("综合评分  "+model.score);
    }

    // 添加和刷新数据,这里一定要进行clear 否则会有重复数据
    public void setData(List<SiteWorkerEvaEntity> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public SiteWorkerEvaEntity getModle(int index) {
        return mDataList.get(index);
    }
}
