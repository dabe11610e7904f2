/*
 * Shows a user's vehicles as rows in a list built on BaseListAdapter: the base class asks for the
 * single row layout and the backing list, then calls bindData for each row. bindData points the
 * adapter's own view fields at the row being drawn, fills the licence text, fuel badge and four
 * certificate icons from the entity, and wires three buttons to one shared VehicleClickListener.
 * The list passed to the constructor is the same one the adapter reads and that setData refills in
 * place, so caller and adapter share it. Setting the public type field to 1 switches rows to a
 * compact certification view.
 */
package com.galnevex.mjsj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bg.baseutillib.base.BaseListAdapter;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.bean.entity.VehicleEntity;

import java.util.List;

public class MyCarAdapter extends BaseListAdapter<VehicleEntity> {

    private Context mContext;
    /**
     * Same list instance the caller passed in; setDataList hands it to the base class and setData
     * mutates it, so changes made through either side show up after notifyDataSetChanged.
     */
    private List<VehicleEntity> mDataList;

    /**
     * These fields are rebound at the start of every bindData call, so they refer to whichever row
     * was bound last, not to any fixed row.
     */
    @BindView(R.id.tv_license)
    TextView tv_license;
    @BindView(R.id.tv_fuel_type)
    TextView tv_fuel_type;
    @BindView(R.id.tv_driving_license)
    TextView tv_driving_license;
    @BindView(R.id.tv_gas_info)
    TextView tv_gas_info;
    @BindView(R.id.tv_safety_valve)
    TextView tv_safety_valve;
    @BindView(R.id.tv_pressure_gage)
    TextView tv_pressure_gage;

    @BindView(R.id.iv_car_driving_license)
    ImageView iv_car_driving_license;
    @BindView(R.id.iv_car_air_bottle)
    ImageView iv_car_air_bottle;
    @BindView(R.id.iv_car_gis)
    ImageView iv_car_gis;
    @BindView(R.id.iv_car_pressure)
    ImageView iv_car_pressure;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.tv_renz)
    TextView tv_renz;
    @BindView(R.id.re_bottom)
    RelativeLayout re_bottom;
    @BindView(R.id.view)
    View view;

    /**
     * Display mode read in bindData; 1 hides the selection icon, bottom bar and fuel badge and
     * shows a certification label instead, and no other value is checked.
     */
    public int type;

    /**
     * Receives every button tap from every row; it must be set before a row's button is tapped,
     * since the click handlers call it directly.
     */
    private VehicleClickListener vehicleClickListener;

    public MyCarAdapter(Context mContext, List<VehicleEntity> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int setItemViewType(int position) {
        // Only one view type exists, matching the single layout returned by setItemLayouts.
        return 0;
    }

    @Override
    protected int[] setItemLayouts() {
        return new int[]{R.layout.my_car_item};
    }

    @Override
    protected List<VehicleEntity> setDataList() {
        return mDataList;
    }

    @Override
    protected void bindData(final int viewType, final int position, BgViewHolder holder, final List<VehicleEntity> dataList) {
        // Binding here, not once per holder, repoints the adapter's fields at this row; everything
        // below writes through those fields, so it must come first.
        ButterKnife.bind(this, holder.itemView);
        // Final so the click listeners below capture this row's entity rather than reading the
        // list again when tapped.
        final VehicleEntity mode = dataList.get(position);
        tv_license.setText(mode.license);
        if (type==1){
            iv_check.setVisibility(View.GONE);
            tv_renz.setVisibility(View.VISIBLE);
            re_bottom.setVisibility(View.GONE);
            tv_fuel_type.setVisibility(View.GONE);
            view.setBackgroundResource(R.color.write);
            // The label reads as certified only when all four states equal 3; for example states
            // 3, 3, 2, 3 give the prompt text instead.
            if (mode.vlState==3&&mode.gascerstate==3&&mode.safeState==3&&mode.presState==3){
                tv_renz.setText("已认证");
            }else{
                tv_renz.setText("去认证>>");
            }
        }

       // def of 1 shows the selected icon; any other value shows the unselected one.
       if (mode.def==1){
           iv_check.setImageResource(R.mipmap.car_choose_s);
       }else{
           iv_check.setImageResource(R.mipmap.car_choose_n);
       }

        // Fuel codes 0, 1 and 2 each set a badge text, background and colour; any other code
        // leaves the badge as its last binding set it.
        if (mode.veFuelType == 0) {
            tv_fuel_type.setBackgroundResource(R.drawable.site_lng_btn_bg);
            tv_fuel_type.setText("LNG");
            tv_fuel_type.setTextColor(MyCarAdapter.this.mContext.getResources().getColor(R.color.color_f39));
        } else if (mode.veFuelType == 1) {
            tv_fuel_type.setBackgroundResource(R.drawable.site_cng_btn_bg);
            tv_fuel_type.setText("CNG");
            tv_fuel_type.setTextColor(MyCarAdapter.this.mContext.getResources().getColor(R.color.color_009));
        } else if (mode.veFuelType == 2) {
            tv_fuel_type.setText("柴油");
            tv_fuel_type.setBackgroundResource(R.drawable.site_oil_btn_bg);
            tv_fuel_type.setTextColor(MyCarAdapter.this.mContext.getResources().getColor(R.color.color_990));
        }
        //行驶证状态 0打回  1待认证  2认证中  3认证通过
        if (mode.vlState == 0) {
            tv_driving_license.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            iv_car_driving_license.setImageResource(R.mipmap.car_driving_license_fail);
        } else if (mode.vlState == 1) {
            tv_driving_license.setTextColor(mContext.getResources().getColor(R.color.color_66));
            iv_car_driving_license.setImageResource(R.mipmap.car_driving_license);
        } else if (mode.vlState == 2) {
            tv_driving_license.setTextColor(mContext.getResources().getColor(R.color.color_f39));
            iv_car_driving_license.setImageResource(R.mipmap.car_driving_success);
        } else if (mode.vlState == 3) {
            tv_driving_license.setTextColor(mContext.getResources().getColor(R.color.color_23d));
            iv_car_driving_license.setImageResource(R.mipmap.car_driving_license_s);
        }


        //气瓶状态 0打回  1待认证  2认证中  3认证通过

        if (mode.gascerstate == 0) {
            tv_gas_info.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            iv_car_air_bottle.setImageResource(R.mipmap.car_air_bottle_fail);
        } else if (mode.gascerstate == 1) {
            tv_gas_info.setTextColor(mContext.getResources().getColor(R.color.color_66));
            iv_car_air_bottle.setImageResource(R.mipmap.car_air_bottle);
        } else if (mode.gascerstate == 2) {
            tv_gas_info.setTextColor(mContext.getResources().getColor(R.color.color_f39));
            iv_car_air_bottle.setImageResource(R.mipmap.car_air_bottle_success);
        } else if (mode.gascerstate == 3) {
            tv_gas_info.setTextColor(mContext.getResources().getColor(R.color.color_23d));
            iv_car_air_bottle.setImageResource(R.mipmap.car_air_bottle_s);
        }

        //安全阀状态 0打回  1待认证  2认证中  3认证通过

        if (mode.safeState == 0) {
            tv_safety_valve.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            iv_car_gis.setImageResource(R.mipmap.car_gis_fail);
        } else if (mode.safeState == 1) {
            tv_safety_valve.setTextColor(mContext.getResources().getColor(R.color.color_66));
            iv_car_gis.setImageResource(R.mipmap.car_gis);
        } else if (mode.safeState == 2) {
            tv_safety_valve.setTextColor(mContext.getResources().getColor(R.color.color_f39));
            iv_car_gis.setImageResource(R.mipmap.car_gis_success);
        } else if (mode.safeState == 3) {
            tv_safety_valve.setTextColor(mContext.getResources().getColor(R.color.color_23d));
            iv_car_gis.setImageResource(R.mipmap.car_gis_s);
        }

        //压力表 0打回  1待认证  2认证中  3认证通过

        if (mode.presState == 0) {
            tv_pressure_gage.setTextColor(mContext.getResources().getColor(R.color.color_f10));
            iv_car_pressure.setImageResource(R.mipmap.car_pressure_fail);
        } else if (mode.presState == 1) {
            tv_pressure_gage.setTextColor(mContext.getResources().getColor(R.color.color_66));
            iv_car_pressure.setImageResource(R.mipmap.car_pressure);
        } else if (mode.presState == 2) {
            tv_pressure_gage.setTextColor(mContext.getResources().getColor(R.color.color_f39));
            iv_car_pressure.setImageResource(R.mipmap.car_pressure_success);
        } else if (mode.presState == 3) {
            tv_pressure_gage.setTextColor(mContext.getResources().getColor(R.color.color_23d));
            iv_car_pressure.setImageResource(R.mipmap.car_pressure_s);
        }


        // Code 0 is sent for delete, 1 for edit and 2 for check, each with this row's entity, so
        // one listener handles all three buttons.
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleClickListener.onButtonClick(0, mode);
            }
        });

        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleClickListener.onButtonClick(1, mode);
            }
        });

        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vehicleClickListener.onButtonClick(2, mode);
            }
        });


    }

    /**
     * Refills the shared list in place and redraws; passing the very list the adapter holds would
     * empty it first, leaving nothing to copy.
     */
    public void setData(List<VehicleEntity> data) {
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the backing list, so a position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public VehicleEntity getModle(int position) {
        return mDataList.get(position);
    }

    public VehicleClickListener getVehicleClickListener() {
        return vehicleClickListener;
    }

    /**
     * Returns the adapter so the call can be chained after the constructor.
     */
    public MyCarAdapter setVehicleClickListener(VehicleClickListener vehicleClickListener) {
        this.vehicleClickListener = vehicleClickListener;
        return this;
    }

    public interface VehicleClickListener {
        /**
         * type is 0, 1 or 2 as sent by the row buttons in bindData.
         */
        void onButtonClick(int type, VehicleEntity mode);
    }
}
