/*
 * Renders each GroupBuyEntity coupon as a ticket row in a list built on BaseListAdapter. The base
 * class asks for the data list, the single item layout and the view type, then calls bindData for
 * each row. bindData binds the annotated view fields to that row with ButterKnife and fills in the
 * text, usage threshold, scope, selection icon and enabled or disabled styling. setData replaces
 * the list contents in place and refreshes, and getModle reads an entry by position.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.GroupBuyEntity;
import com.galnevex.mjsj.bean.entity.UseScopeStationsEntity;

import java.util.List;

public class TgAdapter extends BaseListAdapter<GroupBuyEntity> {

    private Context mContext;
    /**
     * Shared with the caller and returned from setDataList, so setData changes this same list
     * object instead of replacing it.
     */
    private List<GroupBuyEntity> mDataList;

    public TgAdapter(Context context, List<GroupBuyEntity> list) {
        mContext = context;
        this.mDataList = list;
    }

    @Override
    protected List<GroupBuyEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.douyin_ticket_item};
    }

    /**
     * Always 0, matching the single layout in setItemLayouts.
     */
    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    /**
     * These fields are rebound for every row in bindData, so they point at the views of whichever
     * row was bound last.
     */
    @BindView(R.id.tv_y)
    TextView tv_y;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_expire_date)
    TextView tv_expire_date;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.view_midle)
    View view_midle;
    @BindView(R.id.re_left)
    RelativeLayout re_left;
    @BindView(R.id.re_right)
    RelativeLayout re_right;
    @BindView(R.id.iv_coupon_used)
    ImageView iv_coupon_used;
    public int type;

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<GroupBuyEntity> dataList) {
        // The shared fields must be pointed at this row's views before any of them is written;
        // otherwise the previous row's views would change.
        ButterKnife.bind(this, holder.itemView);
        GroupBuyEntity modle = dataList.get(position);

        tv_money.setText(modle.couponFee);
        tv_tip.setText(modle.couponName);

        //使用门槛显示
        if (modle.useThresholdType == 1) {
            tv_expire_date.setText("加注满" + modle.useThresholdValue + "kg可用");
        } else if (modle.useThresholdType == 2) {
            tv_expire_date.setText("加注满" + modle.useThresholdValue + "元可用");
        } else if (modle.useThresholdType == 3) {
            tv_expire_date.setText("不限制");
        }

        // rightTip repeats the threshold as a suffix, e.g. type 2 with value 100 gives ",满100元可用";
        // any other type leaves it empty. The threshold text set just above stays visible only
        // when useScope is "4" and the station list is null.
        String rightTip = "";
        if (modle.useThresholdType == 1) {
            rightTip = "," + "满" + modle.useThresholdValue + "kg可用";
        } else if (modle.useThresholdType == 2) {
            rightTip = "," + "满" + modle.useThresholdValue + "元可用";
        } else if (modle.useThresholdType == 3) {
            rightTip = "," + "不限制";
        }

        // Scope "4" shows the station names joined with no separator, then the suffix; e.g.
        // stations A and B with type 3 give "AB,不限制".
        if ("4".equals(modle.useScope)) {
            if (modle.useScopeStations != null) {
                String s = "";
                for (UseScopeStationsEntity entity : modle.useScopeStations) {
                    s += entity.sname;
                }
                tv_expire_date.setText(s + rightTip);
            }
        } else {

            // Each digit is replaced as text, so a combined scope such as "1,2" becomes
            // "自营站专用,联盟站专用". An exact "4" never reaches here, so the "4" replacement acts only
            // when 4 appears alongside other text. A null useScope throws NullPointerException.
            String useScope = modle.useScope
                    .replace("1", "自营站专用")
                    .replace("2", "联盟站专用")
                    .replace("3", "合作站专用")
                    .replace("4", "指定站点专用");
            tv_expire_date.setText(useScope + rightTip);
        }
        if (modle.isChoose) {
            iv_coupon_used.setImageResource(R.mipmap.car_y_s);
        } else {
            iv_coupon_used.setImageResource(R.mipmap.car_y_n);
        }
        // useableState 0 draws the greyed ticket with the status label and hides the selection
        // icon; any other value draws the active ticket with the icon shown. Both branches set
        // every view, so recycled rows do not keep stale styling.
        if (modle.useableState == 0) {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_33));
            tv_y.setTextColor(mContext.getResources().getColor(R.color.color_33));
            tv_status.setVisibility(View.VISIBLE);
            iv_coupon_used.setVisibility(View.GONE);
            re_left.setBackgroundResource(R.drawable.tg_ticket_left_bg);
            re_right.setBackgroundResource(R.drawable.tg_ticket_right_bg);
            view_midle.setBackgroundResource(R.drawable.tg_ticket_disgap);
        } else {
            tv_money.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            tv_y.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            tv_status.setVisibility(View.GONE);
            iv_coupon_used.setVisibility(View.VISIBLE);
            re_left.setBackgroundResource(R.drawable.douyin_ticket_left_bg);
            re_right.setBackgroundResource(R.drawable.douyin_ticket_right_bg);
            view_midle.setBackgroundResource(R.drawable.douyin_ticket_disgap);
        }
    }

    /**
     * Clears and refills the same list the adapter reads, then notifies the list; passing
     * mDataList itself would empty it before addAll, and passing null throws.
     */
    public void setData(List<GroupBuyEntity> coupon) {
        mDataList.clear();
        mDataList.addAll(coupon);
        notifyDataSetChanged();
    }

    /**
     * Reads the current list directly; an out-of-range position throws IndexOutOfBoundsException.
     */
    public GroupBuyEntity getModle(int position) {
        return mDataList.get(position);
    }
}
