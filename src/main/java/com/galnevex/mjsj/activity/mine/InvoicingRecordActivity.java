/*
 * Shows the user's in-refund and invoiceable records in a pull-to-refresh list, lets the user tick
 * single fees or select all, keeps a running total in tv_totalfee, and passes the chosen ids and
 * total to the next invoicing screen. initData registers for EventBus, builds the adapter over
 * mDataList and starts the first load. The adapter's NavClickListener, the select-all row and the
 * network callback all change the isCheck flags of the shared mDataList entries, then rebuild the
 * total from them. The boolean tag on iv_no_check holds the select-all state, and each of those
 * paths reads or writes it. An UpLoadEvent, or dialog button value -3, closes the screen.
 */
package com.galnevex.mjsj.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.InvoicingRecordAdapter;
import com.galnevex.mjsj.bean.entity.InvoiceEntity;
import com.galnevex.mjsj.dialog.InvoiceDialog;
import com.galnevex.mjsj.event.UpLoadEvent;
import com.galnevex.mjsj.net.Site.InvoiceDao;
import com.galnevex.mjsj.net.Site.request.InvoiceRequest;
import com.galnevex.mjsj.net.Site.response.InvoiceReq;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开票记录主页
 */
public class InvoicingRecordActivity extends RvBaseActivity implements InvoiceDialog.DialogButtonClickListener {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.null_data)
    LinearLayout null_data;
    @BindView(R.id.tv_totalfee)
    TextView tv_totalfee;
    @BindView(R.id.tv_return)
    TextView tv_return;//退票中

    @BindView(R.id.iv_no_check)
    ImageView iv_no_check;
    @BindView(R.id.re_check)
    RelativeLayout re_check;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private InvoicingRecordAdapter adapter;
    /**
     * Backing list shared with the adapter; each successful load clears and refills it in place,
     * refund records first and then invoiceable ones, so the adapter keeps the same reference.
     */
    private List<InvoiceReq.Enableinvoicerecord> mDataList = new ArrayList<>();

    /**
     * Last non-null response; btnNext reads its vats info, pickup list, invoice type and demo url
     * from it, and it stays null until a load succeeds with data.
     */
    private InvoiceReq invoice;

    /**
     * Collects refund fees during a load; the selection handlers shadow it with local lists of the
     * same name.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Combined refund fees from the latest load, starting at "0".
     */
    private String totalReturnFree = "0";

    @Override
    public int setLayoutResID() {
        return R.layout.activity_invoicing_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check keeps a repeat call from registering twice; onDestroy undoes this
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Opened here with mode value 1, while the tip button and adapter type 0 open it with -1.
        new InvoiceDialog(this,
                "", 1).showDialog(this);
        // The adapter must exist before any response arrives, because onSuccess calls
        // adapter.notifyDataSetChanged.
        initRecyclerView();
        // The first load counts as a refresh and shows the loading box.
        getInvoiceDetail(true, true);
        iv_no_check.setTag(false);//是否全选中（默认全未选中）

    }

    @Override
    public void onConfirmDialogButtonClick(boolean isOutside, int whichButton) {
        // Only an in-dialog press of button value -3 closes the screen; outside taps and other
        // buttons do nothing.
        if (!isOutside) {
            if (whichButton == -3) {
                finish();
            }
        }
    }


    private void initRecyclerView() {
        // The adapter wraps mDataList directly, so later edits to that list appear after
        // notifyDataSetChanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InvoicingRecordAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setListener(new InvoicingRecordAdapter.NavClickListener() {
            @Override
            public void onButtonNavClick(int type, InvoiceReq.Enableinvoicerecord per) {
                // Type 0 reopens the info dialog; types 1 and 2 rebuild the total and the
                // select-all state from the current isCheck flags.
                if (type == 0) {
                    new InvoiceDialog(InvoicingRecordActivity.this,
                            "", -1).showDialog(InvoicingRecordActivity.this);
                    return;
                }
                if (type == 1) {

                    // flag turns false once any detail entry in any record is unchecked; an empty
                    // list leaves it true.
                    boolean flag = true;
                    List<String> strings = new ArrayList<>();
                    for (InvoiceReq.Enableinvoicerecord enableinvoicerecord : mDataList) {
                        for (InvoiceEntity invoiceEntity : enableinvoicerecord.userEnableInvoiceRecordDetails) {
                            LogUtils.e("jsh", "entity.invoicefee:" + invoiceEntity.isCheck);
                            if (invoiceEntity.isCheck) {
                                LogUtils.e("jsh", "entity.invoicefee:" + invoiceEntity.invoicefee);
                                strings.add(invoiceEntity.invoicefee);
                            } else {
                                flag = false;
                            }
                        }
                    }
                    // Only checked fees are combined; when the result parses as zero the label
                    // shows "0.00" rather than the raw result.
                    String total = CharacterOperationUtils.getRmbAdd(strings);
                    if (CharacterOperationUtils.getDoubleumber(total) == 0) {
                        tv_totalfee.setText("0.00");
                    } else {
                        tv_totalfee.setText(total);
                    }

                    // Icon and tag are set together so the next select-all press reads the state
                    // that is shown.
                    if (flag) {
                        iv_no_check.setImageResource(R.mipmap.car_y_s);
                    } else {
                        iv_no_check.setImageResource(R.mipmap.car_y_n);
                    }
                    iv_no_check.setTag(flag);
                    return;
                }

                // Unlike type 1, type 2 also rewrites each record's own isCheck: a record is
                // checked only when every detail is. For example, one checked and one unchecked
                // detail gives false, and a record with no details gives true.
                if (type == 2) {
                    boolean flag = true;
                    List<String> strings = new ArrayList<>();

                    for (InvoiceReq.Enableinvoicerecord enableinvoicerecord : mDataList) {
                        boolean all = true;
                        for (InvoiceEntity invoiceEntity : enableinvoicerecord.userEnableInvoiceRecordDetails) {
                            if (invoiceEntity.isCheck) {
                                strings.add(invoiceEntity.invoicefee);
                            } else {
                                all = false;
                            }
                        }
                        enableinvoicerecord.isCheck = all;
                    }
                    // The select-all flag here follows the record flags, not the detail flags, and
                    // stops at the first unchecked record.
                    for (InvoiceReq.Enableinvoicerecord enableinvoicerecord : mDataList) {
                        if (enableinvoicerecord.isCheck) {
                        } else {
                            flag = false;
                            break;
                        }
                    }
                    // Redraws rows so record-level check marks match their details.
                    adapter.notifyDataSetChanged();
                    String total = CharacterOperationUtils.getRmbAdd(strings);
                    if (CharacterOperationUtils.getDoubleumber(total) == 0) {
                        tv_totalfee.setText("0.00");
                    } else {
                        tv_totalfee.setText(total);
                    }
                    if (flag) {
                        iv_no_check.setImageResource(R.mipmap.car_y_s);
                    } else {
                        iv_no_check.setImageResource(R.mipmap.car_y_n);
                    }
                    iv_no_check.setTag(flag);
                    return;
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//下拉刷新数据
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                // showLoad is false because the refresh header already shows progress.
                getInvoiceDetail(true, false);

            }

        });
        // With load more off, every getInvoiceDetail call in this class passes isRefersh true.
        smartRefreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }

    /**
     * 获取开票详情
     *
     * @param isRefersh 是否为刷新
     * @param showLoad  是否显示加载框
     */
    private void getInvoiceDetail(boolean isRefersh, boolean showLoad) {

        // A new empty request is built for each load.
        InvoiceRequest request = new InvoiceRequest();
        ((InvoiceDao) createRequestData).getInvoiceDetail(InvoicingRecordActivity.this, showLoad,request, new RxNetCallback<InvoiceReq>() {
            @Override
            public void onSuccess(InvoiceReq invoiceReq) {

                // Reset before filling, so a response without refund records leaves the refund
                // notice hidden and the total at 0.00.
                tv_return.setVisibility(View.GONE);
                tv_totalfee.setText("0.00");
                // 可开票列表
                if (invoiceReq != null) {
                    invoice = invoiceReq;
                    mDataList.clear();
                    // 退票中
                    strings.clear();
                    // Refund records are forced checked and given type -1, so select-all, which
                    // toggles only type 0 records, never unticks them; their combined fees become
                    // the starting total.
                    if (invoiceReq.refundinvoicerecord != null && invoiceReq.refundinvoicerecord.size() > 0) {
                        tv_return.setVisibility(View.VISIBLE);
                        List<InvoiceReq.Enableinvoicerecord> refundinvoicerecords = invoiceReq.refundinvoicerecord;
                        for (InvoiceReq.Enableinvoicerecord record : refundinvoicerecords) {
                            record.isCheck = true;
                            record.type = -1;
                            for (InvoiceEntity entity : record.userEnableInvoiceRecordDetails) {
                                entity.isCheck = true;
                                strings.add(entity.invoicefee);
                            }
                        }
                        totalReturnFree = CharacterOperationUtils.getRmbAdd(strings);
                        tv_totalfee.setText(totalReturnFree);// 默认退票之后的总金额
                        mDataList.addAll(invoiceReq.refundinvoicerecord);
                    }
                    // Invoiceable records are appended after the refund records.
                    mDataList.addAll(invoiceReq.enableinvoicerecord);
                    adapter.notifyDataSetChanged();
                    if (mDataList.size() > 0) {
                        null_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        if(null_data != null){
                            null_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if(null_data != null){
                        null_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                // Every successful load turns select-all off, even though refund entries stay
                // checked.
                iv_no_check.setImageResource(R.mipmap.car_y_n);
                iv_no_check.setTag(false);
                // Success, fail and error all call this, so the refresh indicator stops whichever
                // callback runs.
                completeRefresh(isRefersh);
            }

            @Override
            public void onFail(String resultCode, String message) {
                // A failed load leaves the previous list and total on screen.
                completeRefresh(isRefersh);

            }

            @Override
            public void onError(ApiException e) {
                // The toast is shown only when the exception carries a message.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
                completeRefresh(isRefersh);
            }
        });

    }

    private void completeRefresh(boolean isRefersh) {
        // Guards against a callback that arrives after unbind has set the field to null.
        if (smartRefreshLayout == null) return;
        if (isRefersh) {//下拉刷新
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new InvoiceDao();
    }


    @OnClick({R.id.tv_tip, R.id.btnNext, R.id.re_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                new InvoiceDialog(InvoicingRecordActivity.this,
                        "", -1).showDialog(InvoicingRecordActivity.this);
                break;
            case R.id.btnNext:
                //下一步
                if (CharacterOperationUtils.getDoubleumber(tv_totalfee.getText().toString()) == 0) {
                    ToastUtil.showShort("请选择开票金额");
                    return;
                } else if (CharacterOperationUtils.getDoubleumber(tv_totalfee.getText().toString()) < 0) {
                    ToastUtil.showShort("开票金额不能小于0");
                    return;
                }

                Bundle bundle = new Bundle();
                // Without a loaded response, only the ids and the total are passed on.
                if (invoice != null) {
                    bundle.putSerializable("vatsinfo", invoice.vatsInfo);//增值税信息

                    //默认取最后一个收票人
                    if (invoice.pickuplist != null && invoice.pickuplist.size() > 0) {
                        bundle.putInt("pickupid", invoice.pickuplist.get(invoice.pickuplist.size() - 1).pickupid);
                        bundle.putString("puemail", invoice.pickuplist.get(invoice.pickuplist.size() - 1).puemail);//寄票邮箱
                    }
                    //发票类型
                    bundle.putInt("invoicetype", invoice.invoicetype);
                    bundle.putString("invoiceDemoUrl", invoice.invoiceDemoUrl);//电子发票样例

                }
                // Builds a comma-separated id list with a trailing comma; for example, checked ids
                // 5 and 9 give "5,9,". Refund entries stay checked after a load, so their ids are
                // included.
                String recor = "";
                for (InvoiceReq.Enableinvoicerecord enableinvoicerecord : mDataList) {
                    for (InvoiceEntity entity : enableinvoicerecord.userEnableInvoiceRecordDetails) {
                        if (entity.isCheck) {
                            recor += entity.invoiceid + ",";
                        }
                    }
                }
                bundle.putString("applyrecordlist", recor);//开票记录id
                bundle.putString("totalMoney", tv_totalfee.getText().toString());//总金额

                startActivity(InvoiceRecordFristActivity.class, bundle);
                break;
            case R.id.re_check:
                // Without a tag, the else branch only zeroes the label.
                Object o = iv_no_check.getTag();
                if (o != null) {
                    // check is the current select-all state; this press flips it to !check.
                    boolean check = (boolean) iv_no_check.getTag();
                    // 未选中去选中
                    if (!check) {
                        iv_no_check.setImageResource(R.mipmap.car_y_s);


                    } else {
                        iv_no_check.setImageResource(R.mipmap.car_y_n);
                    }

                    List<String> stringList = new ArrayList<>();
                    // Only type 0 records and details are set to !check. Others, such as refund
                    // records of type -1, keep their flags, and their checked fees still count, so
                    // deselecting all still leaves the refund total.
                    for (InvoiceReq.Enableinvoicerecord enableinvoicerecord : mDataList) {
                        for (InvoiceEntity invoiceEntity : enableinvoicerecord.userEnableInvoiceRecordDetails) {
                            if (enableinvoicerecord.type == 0) {//跳过退票
                                invoiceEntity.isCheck = !check;
                            }
                            if (invoiceEntity.isCheck) {
                                stringList.add(invoiceEntity.invoicefee);
                            }
                        }
                        if (enableinvoicerecord.type == 0) {//跳过退票
                            enableinvoicerecord.isCheck = !check;
                        }
                    }

                    String total = CharacterOperationUtils.getRmbAdd(stringList);
                    if (CharacterOperationUtils.getDoubleumber(total) == 0) {
                        tv_totalfee.setText("0.00");
                    } else {
                        tv_totalfee.setText(total);
                    }
                    adapter.notifyDataSetChanged();
                    // The tag is updated last, once the list and the total match the new state.
                    iv_no_check.setTag(!check);
                } else {
                    tv_totalfee.setText("0.00");
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(UpLoadEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register call in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        createRequestData.onDisposed();
    }
}
