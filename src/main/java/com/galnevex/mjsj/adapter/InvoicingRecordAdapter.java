/*
 * Renders months of invoiceable orders: each month row has a check icon, a tip icon and a
 * container into which one sub-row per InvoiceEntity is inflated on every bind. Check state lives
 * in the isCheck flags of the data objects, not in views, so it survives rebinding. A month tap
 * cascades to all its orders and refreshes the whole list, while an order tap redraws only its own
 * icon. After each tap the optional NavClickListener receives the type and the month record.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.InvoiceEntity;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;

import java.util.List;

/**
 * The invoiceable orders, one row per month with its orders under it. Taps go to the listener:
 * 0 the month's tip icon, 1 an order checked or unchecked, 2 a whole month checked or unchecked.
 */
public class InvoicingRecordAdapter extends BaseListAdapter<InvoiceReq.Enableinvoicerecord> {

    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    @BindView(R.id.ll_details)
    LinearLayout ll_details;

    private Context mContext;
    private List<InvoiceReq.Enableinvoicerecord> mDataList;
    /**
     * Set through setListener; it stays null until then, and report drops events while it is.
     */
    private NavClickListener listener;

    public interface NavClickListener {
        void onButtonNavClick(int type, InvoiceReq.Enableinvoicerecord record);
    }

    public InvoicingRecordAdapter(Context _context, List<InvoiceReq.Enableinvoicerecord> _list) {
        mContext = _context;
        mDataList = _list;
    }

    public void setListener(NavClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected List<InvoiceReq.Enableinvoicerecord> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.invoicing_record_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<InvoiceReq.Enableinvoicerecord> dataList) {
        ButterKnife.bind(this, holder.itemView);
        final InvoiceReq.Enableinvoicerecord mode = dataList.get(position);
        tv_date.setText(mode.dealyear + "年" + mode.dealmonth + "月");
        iv_check.setImageResource(mode.isCheck ? R.mipmap.car_y_s : R.mipmap.car_y_n);
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month's new state is copied to every order in it, e.g. an unchecked month
                // with one of three orders checked becomes three checked, and a checked month
                // becomes none checked.
                mode.isCheck = !mode.isCheck;
                if (mode.userEnableInvoiceRecordDetails != null) {
                    for (InvoiceEntity entity : mode.userEnableInvoiceRecordDetails) {
                        entity.isCheck = mode.isCheck;
                    }
                }
                // The full refresh redraws the month and every order icon from the flags just set,
                // before the listener is told.
                notifyDataSetChanged();
                report(2, mode);
            }
        });
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report(0, mode);
            }
        });
        // Detail rows are rebuilt on each bind, because this row view may have shown another month
        // before.
        ll_details.removeAllViews();
        // A month without details keeps an empty container, while its check and tip handlers set
        // above still work.
        if (mode.userEnableInvoiceRecordDetails == null) {
            return;
        }
        for (final InvoiceEntity entity : mode.userEnableInvoiceRecordDetails) {
            View row = LayoutInflater.from(mContext).inflate(R.layout.invoicing_record_detail_item, ll_details, false);
            final ImageView check = row.findViewById(R.id.iv_check);
            ((TextView) row.findViewById(R.id.tv_name)).setText(entity.sname);
            ((TextView) row.findViewById(R.id.tv_money)).setText("¥" + entity.invoicefee);
            ((TextView) row.findViewById(R.id.tv_time)).setText(entity.dealtime);
            check.setImageResource(entity.isCheck ? R.mipmap.car_y_s : R.mipmap.car_y_n);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes only this order and its icon; the month's own flag is not recomputed
                    // here.
                    entity.isCheck = !entity.isCheck;
                    check.setImageResource(entity.isCheck ? R.mipmap.car_y_s : R.mipmap.car_y_n);
                    report(1, mode);
                }
            });
            ll_details.addView(row);
        }
    }

    /**
     * Single null check shared by all three tap handlers.
     */
    private void report(int type, InvoiceReq.Enableinvoicerecord record) {
        if (listener != null) {
            listener.onButtonNavClick(type, record);
        }
    }
}
