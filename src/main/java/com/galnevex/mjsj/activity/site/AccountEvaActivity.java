/*
 * Collects a customer's rating of a station for one order and, when the station has workers, a
 * rating of one worker, then submits it. On start it reads orderId and id from the intent, sets up
 * the worker list adapter, and asks SiteDao for the station's labels. The reply fills in the
 * station name, sid, evaluationFlag, four fixed satisfaction labels and a separate label list for
 * each worker. The user picks a satisfaction label in the flow layout, gives worker stars and
 * labels in the adapter, and types a custom tag and free text. Commit validates these and posts an
 * EvaRequest; on success it opens the evaluation list and closes this screen.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.net.RxNetCallback;
import com.bg.baseutillib.net.exception.ApiException;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.tool.ToastUtil;
import com.bg.baseutillib.view.XRecyclerView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.activity.mine.MyEvaListActivity;
import com.galnevex.mjsj.adapter.EditTagAdapter;
import com.galnevex.mjsj.adapter.EvaluationEditAdapter;
import com.galnevex.mjsj.bean.entity.EvaEntity;
import com.galnevex.mjsj.bean.entity.SiteWorkerEvaEntity;
import com.galnevex.mjsj.event.EvaEvent;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.EvaRequest;
import com.galnevex.mjsj.net.Site.request.SiteRequest;
import com.galnevex.mjsj.net.Site.response.StationwxRep;
import com.galnevex.mjsj.utils.CharacterOperationUtils;
import com.galnevex.mjsj.view.AutoFlowLayout;
import com.galnevex.mjsj.view.CustomButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccountEvaActivity extends RvBaseActivity {
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.ratingbar)
    SimpleRatingBar ratingbar;
    @BindView(R.id.recyclerViewTag)
    XRecyclerView recyclerViewTag;

    @BindView(R.id.afl_cotent)
    AutoFlowLayout mFlowLayout;
    @BindView(R.id.et_tag)
    EditText et_tag;
    @BindView(R.id.et_eva_content)
    EditText et_eva_content;
    @BindView(R.id.tv_input_num)
    TextView tv_input_num;
    @BindView(R.id.recyclerViewEva)
    XRecyclerView recyclerViewEva;
    @BindView(R.id.re_eva)
    RelativeLayout re_eva;
    private EditTagAdapter siteTagAdapter;
    private OrderDao orderDao = new OrderDao();
    /**
     * Sent as the only key of the label request in getStationLabel.
     */
    private String orderId;
    /**
     * The last label reply. It is read at submit time to see whether the station has workers.
     */
    private StationwxRep stationwx;
    private List<SiteWorkerEvaEntity> evaEntities = new ArrayList<>();
    /**
     * Station satisfaction labels shared by getEva, its click listener and memberSaveStationEva
     * through each entry's isChoose. The list object is kept and only its contents are replaced.
     */
    private List<EvaEntity> editEvas = new ArrayList<>();
    private EvaluationEditAdapter editAdapter;
    /**
     * Station id taken from the label reply and sent with the evaluation.
     */
    private String sid;
    private String id;
    /**
     * Copied from the label reply. When true and the station has workers, a worker rating and
     * worker label become required at submit.
     */
    private boolean evaluationFlag;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_account_eva;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each extra is read only when present, so a missing one leaves the field null and it goes
        // out as null in the requests.
        if (getIntent().getSerializableExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (getIntent().getSerializableExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
        // The adapter must exist before the label request, because that request's success callback
        // calls editAdapter.setData.
        initRecyclerView();
        getStationLabel();
    }

    /**
     * Rebuilds the flow layout with one inflated attribute_item per label, or hides it when the
     * list is empty. It then installs the click listener that turns the labels into a single
     * choice.
     */
    private void getEva() {
        if (editEvas != null) {
            mFlowLayout.setVisibility(View.VISIBLE);
            if (editEvas != null && editEvas.size() > 0) {
                mFlowLayout.clearViews();
                for (int i = 0; i < editEvas.size(); i++) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                    CustomButton tv_tag = (CustomButton) view.findViewById(R.id.tv_attr_tag);
                    tv_tag.setText(editEvas.get(i).evaname);
                    if (editEvas.get(i).isChoose) {
                        tv_tag.setBackgroundResource(R.drawable.order_eva_tag_bg);
                        tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_tag.setBackgroundResource(R.drawable.order_eva_tag_bg);
                        tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    mFlowLayout.addView(view);
                }

            } else {
                mFlowLayout.setVisibility(View.GONE);
                mFlowLayout.clearViews();
            }
        }
        // The listener reads editEvas on every click, so it still works after getStationLabel
        // replaces the list's contents.
        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                EvaEntity myLabelEntity = editEvas.get(position);
                // All flags are cleared before the clicked entry is found by id, so the negation
                // reads false and the clicked label always ends up chosen. For example, clicking
                // label 2 while label 0 is chosen leaves only label 2 chosen, and clicking the
                // chosen label keeps it chosen.
                for (EvaEntity myLabelEntity1 : editEvas) {
                    myLabelEntity1.isChoose = false;
                }
                for (EvaEntity myLabelEntity1 : editEvas) {
                    if (myLabelEntity1.id == myLabelEntity.id) {
                        myLabelEntity1.isChoose = !myLabelEntity.isChoose;
                        break;
                    }
                }
                // Every tag view is rebuilt rather than updated, and the chosen label gets the
                // order_ev_y background.
                mFlowLayout.clearViews();
                for (int i = 0; i < editEvas.size(); i++) {
                    View view_tag = LayoutInflater.from(mContext).inflate(R.layout.attribute_item, null);
                    CustomButton tv_tag = (CustomButton) view_tag.findViewById(R.id.tv_attr_tag);
                    tv_tag.setText(editEvas.get(i).evaname);
                    if (editEvas.get(i).isChoose) {
                        tv_tag.setBackgroundResource(R.drawable.order_ev_y);
                        tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_tag.setBackgroundResource(R.drawable.order_eva_tag_bg);
                        tv_tag.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    mFlowLayout.addView(view_tag);
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerViewEva.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty evaEntities list; workers are handed over later through
        // setData.
        editAdapter = new EvaluationEditAdapter(mContext, evaEntities);
        recyclerViewEva.setAdapter(editAdapter);
    }

    @OnClick({R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCommit:
                memberSaveStationEva();
                break;
        }
    }

    @Override
    public void initListener() {

        // Shows how many characters the evaluation text has, out of 300, after each edit.
        et_eva_content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_input_num.setText("已输入" + s.length() + "/300");
            }
        });
    }

    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }


    /**
     * Builds the request from the current views, then checks in order: the star rating, a chosen
     * station label, the custom tag and, when evaluationFlag is set and workers exist, the worker
     * rating and worker labels. The first failing check shows a toast and returns without sending
     * anything.
     */
    private void memberSaveStationEva() {
        EvaRequest request = new EvaRequest();
        // The rating is cast to int, so its fraction is dropped: 3.5 becomes 3, and 0.5 becomes 0
        // and then fails the star check.
        request.evascore = (int) ratingbar.getRating();

        String tag = "";
        // tag ends up as the name of the last chosen label. With single-choice clicking that is
        // the one chosen label, and tag stays empty when none is chosen.
        if (editEvas != null && editEvas.size() > 0) {
            for (EvaEntity se : editEvas) {
                LogUtils.e("jsh", "se.editEvas:" + se.isChoose);
                if (se.isChoose) {
                    tag = se.evaname;
                }
            }
        }
        // The chosen label and the custom tag are joined with a bar; for example 满意 and friendly
        // give 满意|friendly. Requests where either part is empty are rejected below before sending.
        request.evalabels = tag + "|" + et_tag.getText().toString();
        request.evawords = et_eva_content.getText().toString();
        request.sid = sid;
        request.id = id;
        request.evaluationFlag = evaluationFlag;
        // Only one worker is sent. workerScore and workerId come from the last worker with a
        // positive score. The first worker with selected labels then sets workerId and workerScore
        // again and ends the loop, so workerId and workerScore belong to the same worker.
        if (editAdapter.getmDataList() != null) {
            for (SiteWorkerEvaEntity se : editAdapter.getmDataList()) {
                if (CharacterOperationUtils.geIntNumber(se.score) > 0) {
                    request.workerId = se.id;
                    request.workerScore = CharacterOperationUtils.geIntNumber(se.score) + "";
                }
                if (se.editEvas != null && se.editEvas.size() > 0) {
                    List<String> tag_list = new ArrayList<>();
                    LogUtils.e("jsh", "se.editEvas:" + se.editEvas.size());
                    for (EvaEntity evaEntity : se.editEvas) {
                        LogUtils.e("jsh", "se.editEvas:" + evaEntity.isChoose);

                        if (evaEntity.isChoose)
                            tag_list.add(evaEntity.evaname);
                    }
                    if (tag_list.size() > 0) {
                        request.workerId = se.id;
                        request.workerScore = CharacterOperationUtils.geIntNumber(se.score) + "";

                        request.evaluates = tag_list;
                        break;
                    }
                }
            }
        }
        if (request.evascore == 0) {
            ToastUtil.showShort("请填气站评价星级");
            return;
        }
        if (tag.length() == 0) {
            ToastUtil.showShort("请填气站评价标签");
            return;
        }
        if (et_tag.getText().toString().length() == 0) {
            ToastUtil.showShort("请填气站自定义标签");
            return;
        }

        // evaluationFlag is tested first, so stationwx is only read once a label reply has set the
        // flag.
        if (evaluationFlag && stationwx.mStationWorkers != null && stationwx.mStationWorkers.size() > 0) {
            int workerScore = CharacterOperationUtils.geIntNumber(request.workerScore);
            if (workerScore <= 0) {
                ToastUtil.showShort("请填加气工评价星级");
                return;
            }
            // evaluates stays null unless some worker had at least one chosen label, so a worker
            // with stars but no labels is rejected here.
            if (request.evaluates == null) {
                ToastUtil.showShort("请填加气工评价标签");
                return;
            } else {
                if (request.evaluates != null) {
                    if (request.evaluates.size() == 0) {
                        ToastUtil.showShort("请填加气工评价标签");
                        return;
                    }
                }
            }

        }
        ((SiteDao) createRequestData).memberSaveStationEva(this, true, "提交中", request, new RxNetCallback<EvaRequest>() {

            @Override
            public void onSuccess(EvaRequest entity) {
                ToastUtil.showShort("评价成功");
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                startActivity(MyEvaListActivity.class, bundle);

                EventBus.getDefault().post(new EvaEvent(1));
                finish();
            }

            @Override
            public void onError(ApiException e) {
                // The server message is shown only when it is not empty. onFail below ignores the
                // failure.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String s, String s1) {

            }
        });
    }

    /**
     * Asks for the labels of orderId and fills the screen from the reply. sid, evaluationFlag and
     * the worker list stay unset until it succeeds.
     */
    private void getStationLabel() {
        SiteRequest request = new SiteRequest();
        request.orderId = orderId;
        ((SiteDao) createRequestData).getStationLabel(this, true, request, new RxNetCallback<StationwxRep>() {

            @Override
            public void onSuccess(StationwxRep entity) {
                stationwx = entity;
                if (entity != null) {
                    if (entity.mjpays != null && entity.mjpays.size() > 0) {
                        StationwxRep.Mjpays mjpays = entity.mjpays.get(0);

                    }
                    evaluationFlag = entity.evaluationFlag;
                    if (entity.gzStation != null) {
                        tv_site_name.setText(entity.gzStation.sname);
                        sid = entity.gzStation.id + "";
                    }
                    // Four fixed satisfaction labels get ids 0 to 3, which the click handler in
                    // getEva uses to find the clicked entry.
                    List<EvaEntity> editEvas = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        EvaEntity evaEntity = new EvaEntity();
                        if (i == 0) {
                            evaEntity.evaname = "非常满意";
                        } else if (i == 1) {
                            evaEntity.evaname = "满意";
                        } else if (i == 2) {
                            evaEntity.evaname = "一般";
                        } else if (i == 3) {
                            evaEntity.evaname = "不满意";
                        }

                        evaEntity.id = i;
                        editEvas.add(evaEntity);
                    }
                    // The new labels are copied into the existing field list instead of replacing
                    // it, then getEva redraws the flow layout.
                    AccountEvaActivity.this.editEvas.clear();
                    AccountEvaActivity.this.editEvas.addAll(editEvas);
                    getEva();
                    if (entity.mStationWorkers != null && entity.mStationWorkers.size() > 0) {
                        re_eva.setVisibility(View.VISIBLE);
                        List<SiteWorkerEvaEntity> evaEntities = new ArrayList<>();
                        // Numbers the workers 0, 1, 2 in list order and only advances for workers
                        // that get labels. With stationLabel [a, b] and two workers, worker 0 gets
                        // a and b with tag 0, and worker 1 gets its own a and b with tag 1.
                        int tag = 0;
                        for (SiteWorkerEvaEntity se : entity.mStationWorkers) {
                            if (entity.stationLabel != null) {
                                // Each worker gets new EvaEntity objects, so choosing a label for
                                // one worker does not mark it for another.
                                List<EvaEntity> editEvas1 = new ArrayList<>();
                                for (int i = 0; i < entity.stationLabel.size(); i++) {
                                    EvaEntity evaEntity = new EvaEntity();
                                    evaEntity.evaname = entity.stationLabel.get(i);
                                    evaEntity.id = i;
                                    evaEntity.tag = tag;
                                    editEvas1.add(evaEntity);
                                }
                                se.tag = tag;
                                tag++;
                                se.editEvas = editEvas1;
                            }
                            evaEntities.add(se);
                        }
                        editAdapter.setData(evaEntities);

                    }
                } else {
                    // A null reply still shows the worker section, but no worker data is given to
                    // the adapter.
                    re_eva.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showShort(e.getMessage());
                }
            }

            @Override
            public void onFail(String s, String s1) {

            }
        });
    }

}
