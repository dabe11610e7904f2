/*
 * Shows a station's payment options as pay_item rows: the name, an optional available balance, an
 * icon, and a selected or unselected marker taken from isCheck. The public type field picks the
 * icon source: the remote iconurl for 0, or a bundled image chosen by payment code for 2. setData
 * refills the same list the constructor received.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.net.Site.response.StationwxRep;
import com.galnevex.mjsj.utils.GlideManager;

import java.util.List;

public class PayTypeAdapter extends BaseListAdapter<StationwxRep.Mjpays> {

    @BindView(R.id.tv_balance_name)
    TextView tv_balance_name;
    @BindView(R.id.iv_balance)
    ImageView iv_balance;
    @BindView(R.id.tv_balance_keyong)
    TextView tv_balance_keyong;
    @BindView(R.id.iv_balance_select)
    ImageView iv_balance_select;

    /**
     * 上下文
     */
    private Context mContext;
    private List<StationwxRep.Mjpays> mDataList;

    public int type;

    public PayTypeAdapter(Context _context, List<StationwxRep.Mjpays> _list) {
        mContext = _context;
        mDataList = _list;
    }

    @Override
    protected List<StationwxRep.Mjpays> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.pay_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(final int viewType, int position, BgViewHolder holder, List<StationwxRep.Mjpays> dataList) {
        ButterKnife.bind(this, holder.itemView);
        final StationwxRep.Mjpays mode = dataList.get(position);
        tv_balance_name.setText(mode.name);
        // TextUtils.isEmpty is true for both null and "", so either one hides the balance line. A
        // balance of "12.50" reads 可用余额：￥12.50元.
        if(!TextUtils.isEmpty(mode.balance)){
            tv_balance_keyong.setText("可用余额：￥"+mode.balance+"元");
            tv_balance_keyong.setVisibility(View.VISIBLE);
        }else {
            tv_balance_keyong.setVisibility(View.GONE);
        }
        // Any type other than 0 or 2 sets no icon. Under type 2, a code other than "2" or "1"
        // leaves the image the reused row already had.
        if(type == 0){
            GlideManager.loadUrl(mode.iconurl, iv_balance);
        }else if(type == 2){
            if("2".equals(mode.code)){
                iv_balance.setImageResource(R.mipmap.order_alipay);
            }else if("1".equals(mode.code)){
                iv_balance.setImageResource(R.mipmap.icon_wx);
            }
        }
        // Both outcomes set the marker explicitly, so a reused row always shows this entry's
        // isCheck.
        if(mode.isCheck){
            iv_balance_select.setImageResource(R.mipmap.order_pay_s);
        }else {
            iv_balance_select.setImageResource(R.mipmap.order_pay_n);
        }

    }

    /**
     * 添加Modle集合
     *
     * @param mList
     */
    public void setData(List<StationwxRep.Mjpays> mList) {
        // Clears and then refills the held list, so mList must be a different object.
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
    public StationwxRep.Mjpays getModle(int position) {
        return mDataList.get(position);
    }
}
