// Stand-in for the CityPicker library (com.lljjcoder): a bottom dialog with one, two or three
// wheels (province, city, district) over the data the caller put in its CustomConfig. Confirm
// hands the three chosen entries to the listener; a level without a wheel or without entries comes
// as an entry with an empty id and name, so the listener always gets three.
package com.lljjcoder.style.citycustome;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Built from platform NumberPickers in a plain Dialog instead of the library's own wheel views, so
 * the wheels scroll and look as NumberPicker does.
 */
public class CustomCityPicker {

    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;

    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the picker; without a config there is nothing to pick from. */
    public void showCityPicker() {
        if (config == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * density);
        TextView cancel = button("取消", config.getCancelTextColorStr(), pad);
        TextView title = new TextView(context);
        title.setText(config.getTitle());
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        TextView confirm = button("确定", config.getConfirmTextColorStr(), pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        // NumberPicker always shows three rows; the visible-item count sets the wheels' height.
        int height = (int) (Math.max(3, config.getVisibleItems()) * 32 * density);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        CustomConfig.WheelType type = config.mWheelType == null
                ? CustomConfig.WheelType.PRO_CITY_DIS : config.mWheelType;
        provinceWheel = wheel(wheels);
        cityWheel = type == CustomConfig.WheelType.PRO ? null : wheel(wheels);
        districtWheel = type == CustomConfig.WheelType.PRO_CITY_DIS ? wheel(wheels) : null;

        fill(provinceWheel, config.getCityDataList(), config.isProvinceCyclic());
        fillCities();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        if (cityWheel != null) {
            cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillDistricts();
                }
            });
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CustomCityData province = pick(config.getCityDataList(), provinceWheel);
                CustomCityData city = pick(province.getList(), cityWheel);
                CustomCityData area = pick(city.getList(), districtWheel);
                if (listener != null) {
                    listener.onSelected(province, city, area);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, String color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(pad, pad, pad, pad);
        try {
            button.setTextColor(Color.parseColor(color));
        } catch (RuntimeException e) {
            button.setTextColor(Color.DKGRAY);
        }
        return button;
    }

    private NumberPicker wheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    private void fillCities() {
        if (cityWheel != null) {
            fill(cityWheel, pick(config.getCityDataList(), provinceWheel).getList(), config.isCityCyclic());
            fillDistricts();
        }
    }

    private void fillDistricts() {
        if (districtWheel != null) {
            CustomCityData city = pick(pick(config.getCityDataList(), provinceWheel).getList(), cityWheel);
            fill(districtWheel, city.getList(), config.isDistrictCyclic());
        }
    }

    private static void fill(NumberPicker wheel, List<CustomCityData> items, boolean cyclic) {
        List<String> names = new ArrayList<>();
        for (CustomCityData item : items) {
            names.add(item.getName() == null ? "" : item.getName());
        }
        if (names.isEmpty()) {
            names.add("");
        }
        // the old names must go before the range shrinks
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    /** The entry under the wheel, or an empty one when there is no wheel or no entry. */
    private static CustomCityData pick(List<CustomCityData> items, NumberPicker wheel) {
        if (wheel == null || items == null || wheel.getValue() >= items.size()) {
            return new CustomCityData("", "");
        }
        return items.get(wheel.getValue());
    }
}
