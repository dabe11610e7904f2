/*
 * Lists DouyinEntity tickets in douyin_ticket_item rows, showing the amount, title and
 * description. An icon switches between two images according to the entity's isChoose flag. The
 * adapter keeps the caller's list, and setData refills it in place.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.DouyinEntity;

import java.util.List;

public class DouyinAdapter extends BaseListAdapter<DouyinEntity> {
    private Context mContext;
    private List<DouyinEntity> mDataList;
    @BindView(R.id.tv_y)
    TextView tv_y;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_expire_date)
    TextView tv_expire_date;
    @BindView(R.id.iv_coupon_used)
    ImageView iv_coupon_used;
    public int type;
    public DouyinAdapter(Context context, List<DouyinEntity> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    protected List<DouyinEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {

        return new int[]{R.layout.douyin_ticket_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }
    @Override
    protected void bindData(int type, int position, BgViewHolder holder, List<DouyinEntity> dataList) {
        // Repoints the bound fields at this row's views; tv_y is bound but not written here.
        ButterKnife.bind(this, holder.itemView);

        DouyinEntity modle=dataList.get(position);


        tv_money.setText(modle.listMarketAmount);
        tv_tip.setText(modle.title);
        tv_expire_date.setText(modle.description);
          // The icon is set in both branches, so a reused row always reflects the current entity's
          // isChoose.
          if (modle.isChoose){
              iv_coupon_used.setImageResource(R.mipmap.car_y_s);
          }else {
              iv_coupon_used.setImageResource(R.mipmap.car_y_n);
          }
    }

    public void setData(List<DouyinEntity> dataList) {
        // dataList must not be the adapter's own list, because clearing first would empty it
        // before the copy.
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public DouyinEntity getModle(int position) {
        // Throws for a position outside the list, as List.get does.
        return mDataList.get(position);
    }


}
