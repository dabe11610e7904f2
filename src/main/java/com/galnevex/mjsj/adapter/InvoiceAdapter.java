/*
 * Binds each InvoiceEntity to an invoice_item row: title, amount after ¥, apply time and a state
 * label from stateText. Row buttons act on the entity captured for that row. The void button goes
 * to the ButtonClickListener given at construction, and the view button starts
 * OpenPdfInvoiceActivity with the first record's pdfUrl as the pdfUrl extra.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.mine.OpenPdfInvoiceActivity;
import com.galnevex.mjsj.bean.entity.InvoiceEntity;

import java.util.List;

/**
 * Lists invoices applied for: title, amount, state and time. An issued invoice (state 1) offers
 * to be voided, reported to the listener as button 1; one with its PDF opens it (tv_look).
 */
public class InvoiceAdapter extends BaseListAdapter<InvoiceEntity> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_look)
    TextView tv_look;

    private Context mContext;
    private List<InvoiceEntity> mDataList;
    /**
     * May be null; void taps are then dropped.
     */
    private ButtonClickListener listener;

    public interface ButtonClickListener {
        /**
         * @param pos 1 = the void button
         */
        void onConfirmDialogButtonClick(int pos, InvoiceEntity entity);
    }

    public InvoiceAdapter(Context _context, List<InvoiceEntity> _list, ButtonClickListener listener) {
        mContext = _context;
        mDataList = _list;
        this.listener = listener;
    }

    @Override
    protected List<InvoiceEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.invoice_item};
    }

    @Override
    public int setItemViewType(int position) {
        return 0;
    }

    @Override
    protected void bindData(int viewType, int position, BgViewHolder holder, List<InvoiceEntity> dataList) {
        // Re-points the fields to this row's views on each bind, so they are valid only for the
        // row being bound.
        ButterKnife.bind(this, holder.itemView);
        final InvoiceEntity mode = dataList.get(position);
        tv_name.setText(mode.invoicename);
        tv_money.setText("¥" + mode.invoicefee);
        tv_time.setText(mode.applytime);
        tv_state.setText(stateText(mode.invoicestate));
        // Only state 1 shows the void button; the click handler is attached regardless, but a GONE
        // view receives no taps.
        tv_cancel.setVisibility(mode.invoicestate == 1 ? View.VISIBLE : View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the entity captured for this row rather than a position.
                    listener.onConfirmDialogButtonClick(1, mode);
                }
            }
        });
        // A null or empty record list hides the view button; the flag is final so the click
        // handler can read it, and only the first record's PDF is opened.
        final boolean hasPdf = mode.aisinoRecords != null && !mode.aisinoRecords.isEmpty();
        tv_look.setVisibility(hasPdf ? View.VISIBLE : View.GONE);
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasPdf) {
                    mContext.startActivity(new Intent(mContext, OpenPdfInvoiceActivity.class)
                            .putExtra("pdfUrl", mode.aisinoRecords.get(0).pdfUrl));
                }
            }
        });
    }

    /**
     * States 0, 1 and 2 each get their own label; any other value, such as -1 or 3, falls to the
     * failure label.
     */
    private static String stateText(int state) {
        switch (state) {
            case 0:
                return "开票中";
            case 1:
                return "已开票";
            case 2:
                return "已作废";
            default:
                return "开票失败";
        }
    }
}
