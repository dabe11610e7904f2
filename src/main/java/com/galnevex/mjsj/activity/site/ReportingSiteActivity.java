/*
 * Collects a site report (name, phone, province/city/district and street address), confirms it
 * through a dialog and submits it with SiteDao, either as a fresh report or with the id of one
 * delivered by a ReportEvent. Region choices come from the bundled area.json asset, which
 * initCustomeCityData parses into the nested province, city and district lists the wheel picker
 * shows, while also turning stored codes back into names. The code fields and id are shared state:
 * the picker or an event sets them, reportOrUpdate sends them, and the success dialog's callback
 * (flag -10) clears them along with the form. The activity stays registered on EventBus from
 * initData until onDestroy.
 */
package com.galnevex.mjsj.activity.site;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bg.baseutillib.view.TitleBarView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.RvBaseActivity;
import com.galnevex.mjsj.bean.entity.ProvinceEntity;
import com.galnevex.mjsj.bean.entity.ReportEntity;
import com.galnevex.mjsj.dialog.CommitOrderTipDialog;
import com.galnevex.mjsj.dialog.ExitDialog;
import com.galnevex.mjsj.event.ReportEvent;
import com.galnevex.mjsj.net.Site.SiteDao;
import com.galnevex.mjsj.net.Site.request.ReportRequest;
import com.galnevex.mjsj.net.Site.response.StationwxRep;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 站点上报
 */
public class ReportingSiteActivity extends RvBaseActivity implements CommitOrderTipDialog.DialogButtonClickListener, ExitDialog.DialogButtonClickListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.et_site_name)
    EditText et_site_name;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.re_province_city)
    RelativeLayout re_p_city;

    @BindView(R.id.tv_p_city)
    TextView tv_p_city;

    @BindView(R.id.et_address)
    EditText et_address;


    /**
     * Region names and codes. The codes go into the request and are set by the picker or a
     * ReportEvent. The names are filled only by initCustomeCityData, when a stored code matches an
     * asset entry.
     */
    public String cityName;
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String provinceName;
    public String districtName;
    // 自定义省市区选择器
    private CustomCityPicker customCityPicker = null;
    // 自定义城市对象
    private List<CustomCityData> mProvinceListData = new ArrayList<>();
    // 省市区实体
    private List<ProvinceEntity> provinceEntities;

    /**
     * Sent as req.id. It is set from a ReportEvent and cleared after a successful submit, so the
     * next submission carries no id.
     */
    private String id;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The picker gets its data only in selectCity, so a later reload of mProvinceListData
        // takes effect the next time the picker opens.
        customCityPicker = new CustomCityPicker(this);
        initCustomeCityData();
    }

    @Override
    public void initListener() {
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReportingSiteRecordActivity.class);
            }
        });
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_reporting_site;
    }

    @OnClick({R.id.re_province_city, R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_province_city:// 选择省市区
                selectCity();
                break;
            case R.id.btnCommit:
                // Fields are checked in order and only the first empty one is reported. pCity is
                // the picker's display text, so it stays empty until a region is picked or
                // resolved from codes.
                String siteName = et_site_name.getText().toString();
                String phone = et_phone.getText().toString();
                String pCity = tv_p_city.getText().toString();
                String address = et_address.getText().toString();
                if (TextUtils.isEmpty(siteName)) {
                    ToastUtil.showShort("请输入站点名称");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("请输入站点联系电话");
                    return;
                }
                if (TextUtils.isEmpty(pCity)) {
                    ToastUtil.showShort("请选择省市区县、乡镇等");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }
                // Nothing is sent here. Submission waits for the dialog to call
                // onConfirmDialogButtonClick, where any flag other than -10 leads to
                // reportOrUpdate when confirmed.
                CommitOrderTipDialog dialog = new CommitOrderTipDialog(this, "确定当前的信息准确无误并确认上报？", "确认", 1);
                dialog.type = 1;
                dialog.showDialog(this);
                break;
        }
    }


    /**
     * 自定义城市选择器
     */
    private void selectCity() {
        CustomConfig config = new CustomConfig.Builder()
                .build();
        config.setProvinceCyclic(false);
        // Hands over the list built from area.json; if the asset failed to load, that list is
        // empty.
        config.setCityDataList(mProvinceListData);
        config.mWheelType = CustomConfig.WheelType.PRO_CITY_DIS;
        config.setCityCyclic(false);
        config.setDistrictCyclic(false);
        config.setCancelTextColorStr("#F39800");
        config.setConfirmTextColorStr("#F39800");
        config.setVisibleItems(7);
        customCityPicker.setCustomConfig(config);
        customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            // State changes only when all three levels are chosen. A partial selection keeps the
            // previous codes and label.
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                //返回的分别是三个级别的选中数据
                if (null != province && null != city && null != area) {
                    LogUtils.e("jsh", "province：" + province.getName() + "    " + province.getId() + "\n" +
                            "city：" + city.getName() + "    " + city.getId() + "\n" +
                            "area：" + area.getName() + "    " + area.getId() + "\n");
                    // Only the codes are stored here. The label is built directly from the picked
                    // items, so the name fields are not needed for it.
                    provinceCode = province.getId();
                    cityCode = city.getId();
                    districtCode = area.getId();
                    tv_p_city.setText(province.getName() + "/" + city.getName() + "/" + area.getName());
                }
            }

        });
        customCityPicker.showCityPicker();
    }


    @Override
    public BaseRequestDao onCreateRequestData() {
        return new SiteDao();
    }

    /**
     * Reads the text boxes again at send time and adds the stored id and region codes.
     */
    private void reportOrUpdate() {
        ReportRequest req = new ReportRequest();
        req.id = id;
        req.name = et_site_name.getText().toString();
        req.phone = et_phone.getText().toString();
        req.detailed = et_address.getText().toString();
        req.provinceCode = provinceCode;
        req.cityCode = cityCode;
        req.districtCode = districtCode;
        ((SiteDao) createRequestData).reportOrUpdate(this, true, req, new RxNetCallback<StationwxRep>() {
            @Override
            public void onSuccess(StationwxRep stationwxRep) {
                // Flag -10 marks this as the success dialog, so its callback resets the form
                // instead of submitting again.
                ExitDialog dialog = new ExitDialog(ReportingSiteActivity.this, "上报成功", "", "确定", -10);
                dialog.showDialog(ReportingSiteActivity.this::onConfirmDialogButtonClick);
            }

            @Override
            public void onError(ApiException e) {
                if (!TextUtils.isEmpty(e.getMessage()))
                    ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onFail(String code, String message) {
                if (!TextUtils.isEmpty(code))
                    ToastUtil.showShort(code);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefershEvent(ReportEvent event) {
        ReportEntity reportEntity = event.reportEntity;
        if (reportEntity != null) {
            // Converted with + "", so id always holds text, whatever type the entity field has.
            id = reportEntity.id + "";
            et_site_name.setText(reportEntity.name);
            et_phone.setText(reportEntity.phone);
            et_address.setText(reportEntity.detailed);
            provinceCode = reportEntity.provinceCode;
            cityCode = reportEntity.cityCode;
            districtCode = reportEntity.districtCode;
            // Parses area.json again so the event's codes are resolved into names and shown in
            // tv_p_city.
            initCustomeCityData();
        }
    }

    @Override
    public void onConfirmDialogButtonClick(boolean confirm, int dialogFlag) {
        // In this class, -10 is passed only by the success dialog in reportOrUpdate; every other
        // flag is treated as the submit confirmation.
        if (dialogFlag == -10) {
            // Clearing id and the codes makes the next report start with no id and no region.
            id = null;
            provinceCode = null;
            cityCode = null;
            districtCode = null;
            et_site_name.setText("");
            et_phone.setText("");
            tv_p_city.setText("");
            et_address.setText("");
            startActivity(ReportingSiteRecordActivity.class);
        } else {
            if (confirm)
                reportOrUpdate();
        }
    }

    private void initCustomeCityData() {
        try {
            AssetManager am = getAssets();
            // Reads the whole asset as UTF-8. Lines are joined without separators, which JSON
            // parsing tolerates.
            InputStreamReader isr = new InputStreamReader(am.open("area.json"), "UTF-8");
            BufferedReader bufr = new BufferedReader(isr);
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = bufr.readLine()) != null) {
                builder.append(line);
            }
            bufr.close();
            isr.close();

            Type listType = new TypeToken<List<ProvinceEntity>>() {
            }.getType();
            Gson gson = new Gson();
            provinceEntities = gson.fromJson(builder.toString(), listType);

            // Gson returns null for an empty document. In that case the previous picker data is
            // kept, since the clear below is skipped.
            if (provinceEntities == null)
                return;
            // 重新加载时避免重复添加
            mProvinceListData.clear();
            //数据处理渲染
            for (ProvinceEntity provinceEntity : provinceEntities) {

                // Codes are compared as text, so stored code "12" matches numeric code 12, but
                // "012" would not.
                if ((provinceEntity.code + "").equals(provinceCode)) {
                    provinceName = provinceEntity.name;
                }

                // Each level is copied into a CustomCityData with the code as id and the name as
                // label, with districts nested under cities and cities under provinces.
                CustomCityData provinceData = new CustomCityData(provinceEntity.code + "", provinceEntity.name);
                List<CustomCityData> cityDatas = new ArrayList<>();
                for (ProvinceEntity.City city : provinceEntity.children) {
                    CustomCityData cityData = new CustomCityData(city.code + "", city.name);
                    if ((city.code + "").equals(cityCode)) {
                        cityName = city.name;
                    }
                    List<CustomCityData> areaDatas = new ArrayList<>();
                    for (ProvinceEntity.District area : city.children) {
                        CustomCityData areaData = new CustomCityData(area.code + "", area.name);
                        areaDatas.add(areaData);
                        if ((area.code + "").equals(districtCode)) {
                            districtName = area.name;
                        }
                    }
                    cityData.setList(areaDatas);
                    cityDatas.add(cityData);
                }
                provinceData.setList(cityDatas);
                mProvinceListData.add(provinceData);
            }
            // The label is rewritten only when the stored province code resolved to a name.
            if (!TextUtils.isEmpty(provinceName))
                tv_p_city.setText(provinceName + "/" + cityName + "/" + districtName);
        } catch (IOException e) {
            // A read failure only logs the stack trace, and the picker keeps the list it already
            // had.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
