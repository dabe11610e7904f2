/*
 * Lets the user pick a place for one slot of a route: the start, the end or a through point. On
 * open, saved MapHistory rows tagged "2" are shown in history mode (adapter type 1), followed by a
 * clear-history entry. Typing sends an asynchronous AMap input-tips query for DEFAULT_CITY, and
 * the reply for the latest query replaces the list in tip mode (type 0). Tapping a tip saves it to
 * history. Tapping a tip or a history row then either posts a SearchEvent or opens PlanMapActivity
 * with a bundle that merges the pick with the route values passed in, and finishes this screen.
 */
package com.galnevex.mjsj.activity.site;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.bg.baseutillib.base.BaseListAdapter;
import com.bg.baseutillib.base.BaseRequestDao;
import com.bg.baseutillib.tool.LogUtils;
import com.bg.baseutillib.view.XRecyclerView;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.adapter.InputTipsAdapter;
import com.galnevex.mjsj.event.SearchEvent;
import com.galnevex.mjsj.greendao.gen.MapHistoryDao;
import com.galnevex.mjsj.greendaodb.database.DaoUtilsStore;
import com.galnevex.mjsj.greendaodb.entity.MapHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class PlanSearchActivity extends RvBaseActivity implements Inputtips.InputtipsListener {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;

    private InputTipsAdapter adapter;
    /**
     * Holds the tips from the latest successful reply; it is cleared and refilled on each reply.
     */
    private List<MapHistory> mDataList = new ArrayList<>();
    /**
     * History rows shown when the search field is empty, plus a clear-history entry at the end
     * when the table had any rows.
     */
    private List<MapHistory> mHistory = new ArrayList<>();

    /**
     * 当前选择的城市名称
     */
    public static String DEFAULT_CITY = "";
    /**
     * The most recently sent query; replies are only applied when their query is this exact
     * object.
     */
    InputtipsQuery inputquery;

    /**
     * When this is "palanMap", a pick is posted as a SearchEvent instead of opening
     * PlanMapActivity.
     */
    private String fromType;
    public static final int RESULT_CODE_INPUTTIPS = 101;
    public static final int REQUEST_SUC = 1000;
    /**
     * Selects which route slot the pick fills: 0 is the start, 2, 3 and 4 are a through point, and
     * any other value is the end.
     */
    private int from;
    /**
     * The route values passed in; each keeps 0.0 or null when its extra is absent.
     */
    private double startLatitude;

    private double startLongitude;
    private String startName;
    private double endLatitude;
    private double endLongitude;
    private String endName;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_plan_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created here, and initListener later sets its click listener, so this
        // call must come first.
        initRecyclerView();
        // The getSerializableExtra null check works as a presence test, because a stored double or
        // string comes back as a serializable object.
        if (getIntent().getSerializableExtra("startLatitude") != null) {
            startLatitude = getIntent().getDoubleExtra("startLatitude", 0.0);
        }
        if (getIntent().getSerializableExtra("startLongitude") != null) {
            startLongitude = getIntent().getDoubleExtra("startLongitude", 0.0);
        }
        if (getIntent().getSerializableExtra("startName") != null) {
            startName = getIntent().getStringExtra("startName");
        }
        if (getIntent().getSerializableExtra("endLatitude") != null) {
            endLatitude = getIntent().getDoubleExtra("endLatitude", 0.0);
        }
        if (getIntent().getSerializableExtra("endLongitude") != null) {
            endLongitude = getIntent().getDoubleExtra("endLongitude", 0.0);
        }
        if (getIntent().getSerializableExtra("endName") != null) {
            endName = getIntent().getStringExtra("endName");
        }
        if (getIntent().getSerializableExtra("fromType") != null) {
            fromType = getIntent().getStringExtra("fromType");
        }
        if (getIntent().getSerializableExtra("from") != null) {
            from = getIntent().getIntExtra("from", 0);
        }
        LogUtils.e("dbg", "startLatitude:" + startLatitude);
        LogUtils.e("dbg", "startLongitude:" + startLongitude);
        LogUtils.e("dbg", "endLatitude:" + endLatitude);
        LogUtils.e("dbg", "endLongitude:" + endLongitude);

        // The keyboard is requested 300 ms later from the Timer's own background thread; the flag
        // values passed are the platform's input-method flags.
        et_search.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search, 2);
                inputManager.toggleSoftInput(2, 1);
            }
        }, 300);

    }


    /**
     * Reads every stored MapHistory row, keeps those whose param2 is "2", and adds them in the
     * reverse of the order queryAll returns. For example, rows A("2"), B("1"), C("2") give C, A,
     * then the clear-history entry. The clear-history entry is added whenever the table has any
     * rows, even when none match. An empty table gives an empty list.
     */
    private void initRecyclerView() {
        mHistory.clear();
        List<MapHistory> mapHistory = DaoUtilsStore.getInstance().getMapHistoryDaoUtils().queryAll();
        if (mapHistory != null && mapHistory.size() > 0) {
            for (int i = mapHistory.size() - 1; i >= 0; i--) {
                if ("2".equals(mapHistory.get(i).getParam2())) {
                    mHistory.add(mapHistory.get(i));
                }
            }
            MapHistory history = new MapHistory();
            history.setName("清空历史记录");
            mHistory.add(history);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InputTipsAdapter(this);
        // Type 1 marks history mode; the click handler relies on it to recognise the clear-history
        // entry.
        adapter.type = 1;
        recyclerView.setAdapter(adapter);
        adapter.setData(mHistory);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            // Records the text before each change; no other code reads it.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newText = editable.toString();
                LogUtils.e("dbg", "newText:" + newText);
                if (!TextUtils.isEmpty(newText)) {
                    // DEFAULT_CITY is static, so every instance of this screen shares the same
                    // city filter.
                    final InputtipsQuery query = new InputtipsQuery(newText, DEFAULT_CITY);
                    // Stores this query as the latest. If "a" is typed and then "ab", a late reply
                    // for "a" no longer matches inputquery and is dropped.
                    inputquery = query;
                    Inputtips inputTips = new Inputtips(PlanSearchActivity.this, query);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            if (query == inputquery) {
                                PlanSearchActivity.this.onGetInputtips(tipList, rCode);
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                } else {
                    if (adapter != null && mHistory != null) {
                        adapter.type = 1;
                        adapter.setData(mHistory);
                    }
                }
            }
        });


        // In history mode, the clear-history entry deletes every MapHistory row, including those
        // not tagged "2", empties the list and stays on this screen. Other history rows go
        // straight to navigation without being saved again. In tip mode, the tip is saved with
        // param2 "2" only if no row tagged "2" has the same name. So two tips with the same name
        // but different addresses store only the first.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This copy is filled and inserted only on the tip-mode path.
                MapHistory history = new MapHistory();
                MapHistory modle = adapter.getModle(position);
                if (modle != null) {
                    if (adapter.type == 1) {
                        if ("清空历史记录".equals(modle.getName())) {
                            DaoUtilsStore.getInstance().getMapHistoryDaoUtils().deleteAll();
                            mHistory.clear();
                            adapter.setData(mHistory);
                            return;
                        }
                    } else {
                        if (modle != null) {
                            history.setLatitude(modle.getLatitude());
                            history.setLongitude(modle.getLongitude());
                            history.setName(modle.getName());
                            history.setParam2("2");
                            history.setAddress(modle.getAddress());
                            QueryBuilder<MapHistory> builder = DaoUtilsStore.getInstance().getMapHistoryDaoUtils().mDaoSession.queryBuilder(MapHistory.class);
                            builder.where(MapHistoryDao.Properties.Name.eq(modle.getName()));
                            builder.where(MapHistoryDao.Properties.Param2.eq("2"));
                            List<MapHistory> list = builder.list();
                            if (list == null || list.size() <= 0) {
                                DaoUtilsStore.getInstance().getMapHistoryDaoUtils().insert(history);
                            }
                        }
                    }

                    // Both paths below pass the picked coordinates and name and then finish this
                    // screen.
                    if ("palanMap".equals(fromType)) {
                        LogUtils.e("dbg", "from:" + from);
                        EventBus.getDefault().post(new SearchEvent(modle.getLatitude(), modle.getLongitude(), modle.getName(),from));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", from);
                        // The pick becomes the start, and the end passed in is carried over.
                        if (from == 0) {
                            //起点
                            bundle.putDouble("startLatitude", modle.getLatitude());
                            bundle.putDouble("startLongitude", modle.getLongitude());
                            bundle.putString("startName", modle.getName());
                            bundle.putDouble("endLatitude", endLatitude);
                            bundle.putDouble("endLongitude", endLongitude);
                            bundle.putString("endName", endName);

                        } else if (from == 2 || from == 3 || from == 4) {//经过
                            // If the start is the user's own location, the through point is sent
                            // with that start. Otherwise it is sent with the end passed in, and
                            // the start is left out.
                            if ("我的位置".equals(startName)) {
                                bundle.putDouble("throughLatitude", modle.getLatitude());
                                bundle.putDouble("throughLongitude", modle.getLongitude());
                                bundle.putString("throughName", modle.getName());
                                bundle.putDouble("startLatitude", startLatitude);
                                bundle.putDouble("startLongitude", startLongitude);
                                bundle.putString("startName", startName);
                            } else {//起点不是我的位置，设置为终点
                                bundle.putDouble("throughLatitude", modle.getLatitude());
                                bundle.putDouble("throughLongitude", modle.getLongitude());
                                bundle.putString("throughName", modle.getName());
                                bundle.putDouble("endLatitude", endLatitude);
                                bundle.putDouble("endLongitude", endLongitude);
                                bundle.putString("endName", endName);
                            }
                        } else {//终点
                            // If the current end is the user's own location, the pick becomes the
                            // start and that end is kept. Otherwise the pick becomes the end and
                            // the start passed in is kept.
                            if ("我的位置".equals(endName)) {
                                bundle.putDouble("startLatitude", modle.getLatitude());
                                bundle.putDouble("startLongitude", modle.getLongitude());
                                bundle.putString("startName", modle.getName());
                                bundle.putDouble("endLatitude", endLatitude);
                                bundle.putDouble("endLongitude", endLongitude);
                                bundle.putString("endName", endName);
                            } else {
                                bundle.putDouble("endLatitude", modle.getLatitude());
                                bundle.putDouble("endLongitude", modle.getLongitude());
                                bundle.putDouble("startLatitude", startLatitude);
                                bundle.putDouble("startLongitude", startLongitude);
                                bundle.putString("startName", startName);
                                bundle.putString("endName", modle.getName());
                            }

                        }

                        startActivity(PlanMapActivity.class, bundle);
                    }
                    finish();
                }
            }
        });

    }


    /**
     * 输入提示结果的回调
     *
     * @param tipList
     * @param rCode   返回结果成功或者失败的响应码。1000为成功，其他为失败
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Each tip is logged before the result code is checked.
        for (Tip t : tipList) {
            LogUtils.e("dbg", "tip:" + t.getAddress() + "=" + t.getName() + t.getPoint());
        }
        // Any other code leaves the list as it was.
        if (rCode == REQUEST_SUC) {// 正确返回
            // The reply can arrive after the field was cleared; in that case history is shown
            // instead of stale tips.
            if (et_search.getText().length() > 0) {
                mDataList.clear();
                for (Tip t : tipList) {
                    MapHistory history = new MapHistory();
                    history.setAddress(t.getAddress());
                    history.setName(t.getName());
                    // Tips without a point are dropped, so the list can be shorter than tipList.
                    if (t.getPoint() != null) {
                        history.setLongitude(t.getPoint().getLongitude());
                        history.setLatitude(t.getPoint().getLatitude());
                        mDataList.add(history);
                    }
                }
                // Type 0 makes the click handler save the picked tip into history.
                adapter.type = 0;
                adapter.setData(mDataList);
            } else {
                if (adapter != null && mHistory != null) {
                    adapter.type = 1;
                    adapter.setData(mHistory);
                }
            }
        }
    }

    /**
     * No request DAO is used on this screen.
     */
    @Override
    public BaseRequestDao onCreateRequestData() {
        return null;
    }
}
