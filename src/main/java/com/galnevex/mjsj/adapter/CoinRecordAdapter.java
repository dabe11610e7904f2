/*
 * Shows a list of coin change records, one coin_item row per entry, filling in the row's type,
 * amount, time and resulting balance from a Coinrecord. The adapter keeps the list it was given,
 * and setData refills that same list in place.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.CoinrecordsReq;

import java.util.List;

public class CoinRecordAdapter extends BaseListAdapter<CoinrecordsReq.Coinrecord> {
    private Context mContext;
    private List<CoinrecordsReq.Coinrecord> mDataList;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;

    public CoinRecordAdapter(Context context, List<CoinrecordsReq.Coinrecord> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    protected List<CoinrecordsReq.Coinrecord> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {

        return new int[]{R.layout.coin_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int type, int position, BgViewHolder holder, List<CoinrecordsReq.Coinrecord> dataList) {
        // Repoints the bound TextView fields at this row's views. They keep pointing at the
        // last-bound row until the next call.
        ButterKnife.bind(this, holder.itemView);

        CoinrecordsReq.Coinrecord modle = dataList.get(position);

        tv_type.setText(modle.remark);
        // Only changetype 1 gets a plus sign: changeCoin 50 shows as +50. Any other changetype
        // shows the value unchanged.
        if (modle.changetype == 1) {

            tv_coin.setText("+" + modle.changeCoin);
        } else {
            tv_coin.setText(modle.changeCoin);
        }
        tv_time.setText(modle.createtimestr);
        tv_price.setText(modle.afterCoin);

    }

    public void setData(List<CoinrecordsReq.Coinrecord> dataList) {
        // Because the list is cleared first, dataList must not be this adapter's own list, or it
        // would be emptied before the copy.
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public CoinrecordsReq.Coinrecord getModle(int position) {
        // Throws for a position outside the list, as List.get does.
        return mDataList.get(position);
    }


}
