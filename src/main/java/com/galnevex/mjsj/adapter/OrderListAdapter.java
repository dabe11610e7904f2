/*
 * Renders each OrderEntity as one order_item row, and the public type field chooses what the row
 * shows. Type 0 fills the gas-order views, type 3 swaps in the coupon block, and any other value
 * fills the summary views. The list given to the constructor is the list that setDataList hands to
 * the base class and that setData refills, so the caller's list and the displayed rows are one
 * object. bindData calls ButterKnife.bind before touching any view, so the @BindView fields always
 * point at the row being bound. Coupon rows report apply clicks through NavClickListener.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.tool.DateUtil;
import com.bg.baseutillib.tool.LogUtils;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.OrderEntity;

import java.util.List;

public class OrderListAdapter extends BaseListAdapter<OrderEntity> {

    /**
     * OrderListAdapter_ViewBinding fills these fields again on every bindData call. Afterwards
     * they point at the row bound most recently, so they only mean something during bindData.
     */
    @BindView(R.id.tv_gastype)
    TextView tv_gastype;
    @BindView(R.id.tv_gasvolume)
    TextView tv_gasvolume;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_wxLogistics)
    TextView tv_wxLogistics;
    @BindView(R.id.re_wxLogistics)
    RelativeLayout re_wxLogistics;
    @BindView(R.id.ll_lqt)
    LinearLayout ll_lqt;
    @BindView(R.id.ll_site)
    RelativeLayout ll_site;
    @BindView(R.id.tv_buluv)
    TextView tv_buluv;
    @BindView(R.id.tv_totalmoneyv)
    TextView tv_totalmoneyv;
    @BindView(R.id.tv_yhmoneyv)
    TextView tv_yhmoneyv;
    @BindView(R.id.tv_payv)
    TextView tv_payv;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;

    @BindView(R.id.ll_tgorder)
    LinearLayout ll_tgorder;
    @BindView(R.id.tv_couponname)
    TextView tv_couponname;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;
    @BindView(R.id.tv_expireTime)
    TextView tv_expireTime;
    @BindView(R.id.tv_couponstatus)
    TextView tv_couponstatus;
    @BindView(R.id.tv_purchaseTime)
    TextView tv_purchaseTime;
    @BindView(R.id.tv_apply)
    TextView tv_apply;

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * setData clears and refills this same instance instead of replacing it, so setDataList keeps
     * returning the live list.
     */
    private List<OrderEntity> mDataList;

    /**
     * bindData reads this on every call, so a new value only affects rows bound after the change.
     */
    public int type;
    /**
     * Only the three-argument constructor sets this, and only the coupon apply click uses it.
     */
    private NavClickListener listener;

    public OrderListAdapter(Context _context, List<OrderEntity> _list) {
        mContext = _context;
        mDataList = _list;
    }
    public OrderListAdapter(Context _context, List<OrderEntity> _list,NavClickListener listener) {
        mContext = _context;
        mDataList = _list;
        this.listener = listener;
    }

    @Override
    protected List<OrderEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.order_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(final int viewType, int position, BgViewHolder holder, List<OrderEntity> dataList) {
        // Without this rebind the fields would still reference the previous row's views, or would
        // be null before the first bind.
        ButterKnife.bind(this, holder.itemView);
        final OrderEntity mode = dataList.get(position);
        // Both groups are reset to the non-coupon state first, so a reused row that last showed a
        // coupon gets ll_order back; the type 3 branch flips them again.
        ll_order.setVisibility(View.VISIBLE);
        ll_tgorder.setVisibility(View.GONE);
        if (type == 0) {
            tv_gasvolume.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.VISIBLE);
            ll_site.setVisibility(View.VISIBLE);
            tv_payment.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_tag2.setVisibility(View.VISIBLE);
            // gastype 0 and 1 both use kg and 2 uses liters (升). Any other value leaves whatever
            // tv_gastype and tv_unit already showed.
            if (mode.gastype == 0) {
                tv_gastype.setText("LNG");
                tv_unit.setText("kg");
            } else if (mode.gastype == 1) {
                tv_gastype.setText("CNG");
                tv_unit.setText("kg");
            } else if (mode.gastype == 2) {
                tv_gastype.setText("柴油");
                tv_unit.setText("升");
            }
            tv_payment.setText(mode.gasfee);
            // Appending an empty string makes the volume a String, so setText receives text; an
            // int passed directly would be treated as a resource id.
            tv_gasvolume.setText(mode.gasvolume + "");
            tv_time.setText(mode.paytime);
            if (mode.gzStation != null) {
                tv_site_name.setText(mode.gzStation.sname);
            }
            if (mode.wxLogistics != null) {
                re_wxLogistics.setVisibility(View.VISIBLE);
                tv_wxLogistics.setText(mode.wxLogistics.name);
            } else {
                re_wxLogistics.setVisibility(View.GONE);
            }
            // The default color is applied before the refund check so that a row reused from a
            // refunded order does not keep the refund color.
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_23d));
            // Only a refund record with realstate 1 changes the status: refundtype 0 shows 已退款, 1
            // shows 已补款, and anything else falls back to 已完成, the same as having no record.
            if (mode.wxRefundOrder != null && mode.wxRefundOrder.realstate == 1) {
                if (mode.wxRefundOrder.refundtype == 0) {
                    tv_status.setText("已退款");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_f10));
                } else if (mode.wxRefundOrder.refundtype == 1) {
                    tv_status.setText("已补款");
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.color_ff6));
                } else {
                    tv_status.setText("已完成");
                }
            } else {
                tv_status.setText("已完成");
            }

        } else if (type == 3){
            // Both colors are reset to color_33 first. Statuses 0 and 1 then recolor tv_apply, 3
            // to 6 recolor tv_couponstatus, and any other status keeps the reset colors.
            tv_apply.setTextColor(mContext.getResources().getColor(R.color.color_33));
            tv_couponstatus.setTextColor(mContext.getResources().getColor(R.color.color_33));
            ll_order.setVisibility(View.GONE);
            ll_tgorder.setVisibility(View.VISIBLE);
            tv_couponname.setText(mode.couponName);
            tv_payAmount.setText(mode.payAmount);
            // Reformats the expiry from the full date-time pattern to the day-only pattern before
            // the 有效期至 label is prepended.
            String expireTime = DateUtil.formatterDate(mode.expireTime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
            tv_expireTime.setText("有效期至："+expireTime);
            tv_purchaseTime.setText(mode.purchaseTime);
            final int status = mode.status;
            if (status == 0) {
                tv_couponstatus.setText("待使用");
                tv_apply.setTextColor(mContext.getResources().getColor(R.color.color_f0));
            } else if (status == 1) {
                tv_couponstatus.setText("已部分使用");
                tv_apply.setTextColor(mContext.getResources().getColor(R.color.color_f0));
            } else if (status == 2) {
                tv_couponstatus.setText("已全部使用");
            } else if (status == 3) {
                tv_couponstatus.setText("过期已退款");
                tv_couponstatus.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            } else if (status == 4) {
                tv_couponstatus.setText("已部分退款");
                tv_couponstatus.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            }else if (status == 5) {
                tv_couponstatus.setText("已全部退款");
                tv_couponstatus.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            }else if (status == 6) {
                tv_couponstatus.setText("退款申请中(待审核)");
                tv_couponstatus.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            }
            // The click listener is replaced on every bind, so a reused row acts on the order it
            // currently shows. Only statuses 0 and 1 call applyReturn with that row's order number
            // and user id; other statuses only log.
            tv_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("jsh","status"+status);
                    if(status==0 || status==1)
                    listener.applyReturn(mode.orderNo,mode.userId);
                }
            });
        }else {
            // Summary block: tv_gastype and tv_tag1 are reused for the section name and the
            // modification time. addOrderFlag 0 shows 否 and any other value shows 是.
            ll_lqt.setVisibility(View.VISIBLE);
            tv_gastype.setText(mode.sectionName);
            tv_tag1.setText(mode.gmtModified);
            if(mode.addOrderFlag==0){
                tv_buluv.setText("否");
            }else{
                tv_buluv.setText("是");
            }
            tv_totalmoneyv.setText(mode.alltotalAmount);
            tv_yhmoneyv.setText(mode.alldiscountAmount);
            tv_payv.setText(mode.allneedAmount);
        }
    }

    /**
     * The host implements this to handle a coupon row's apply action; it receives that row's order
     * number and user id.
     */
    public interface NavClickListener{
        void applyReturn(String ordNo,String userid);
    }
    /**
     * 添加Modle集合
     *
     * @param mList
     */
    public void setData(List<OrderEntity> mList) {
        // Because the list is cleared first, mList must be a different object: passing the held
        // list empties it, and addAll then adds nothing. notifyDataSetChanged makes the view
        // redraw from the refilled list.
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
    public OrderEntity getModle(int position) {
        // Reads the held list directly, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return mDataList.get(position);
    }
}
