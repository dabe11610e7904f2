/*
 * Connects a MyCarAdapter's annotated view fields to the views inside one row: the constructor
 * looks up each id under the given root view and assigns it, and unbind clears them again.
 * ButterKnife.bind(this, holder.itemView) in the adapter creates one of these per call, so each
 * bind replaces the adapter's fields with the new row's views.
 */
package com.galnevex.mjsj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevex.mjsj.R;

public class MyCarAdapter_ViewBinding implements Unbinder {
  private MyCarAdapter target;

  public MyCarAdapter_ViewBinding(MyCarAdapter target, View source) {
    // Kept so unbind knows which adapter to clear; it becomes null once the binding is released.
    this.target = target;

    // Each lookup requires the id to exist under source with the stated type; the quoted text
    // names the field in the error raised when it is missing or of another type.
    target.tv_license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tv_license'", TextView.class);
    target.tv_fuel_type = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type, "field 'tv_fuel_type'", TextView.class);
    target.tv_driving_license = Utils.findRequiredViewAsType(source, R.id.tv_driving_license, "field 'tv_driving_license'", TextView.class);
    target.tv_gas_info = Utils.findRequiredViewAsType(source, R.id.tv_gas_info, "field 'tv_gas_info'", TextView.class);
    target.tv_safety_valve = Utils.findRequiredViewAsType(source, R.id.tv_safety_valve, "field 'tv_safety_valve'", TextView.class);
    target.tv_pressure_gage = Utils.findRequiredViewAsType(source, R.id.tv_pressure_gage, "field 'tv_pressure_gage'", TextView.class);
    target.iv_car_driving_license = Utils.findRequiredViewAsType(source, R.id.iv_car_driving_license, "field 'iv_car_driving_license'", ImageView.class);
    target.iv_car_air_bottle = Utils.findRequiredViewAsType(source, R.id.iv_car_air_bottle, "field 'iv_car_air_bottle'", ImageView.class);
    target.iv_car_gis = Utils.findRequiredViewAsType(source, R.id.iv_car_gis, "field 'iv_car_gis'", ImageView.class);
    target.iv_car_pressure = Utils.findRequiredViewAsType(source, R.id.iv_car_pressure, "field 'iv_car_pressure'", ImageView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_renz = Utils.findRequiredViewAsType(source, R.id.tv_renz, "field 'tv_renz'", TextView.class);
    target.re_bottom = Utils.findRequiredViewAsType(source, R.id.re_bottom, "field 're_bottom'", RelativeLayout.class);
    // Fetched as a plain View, matching the field's declared type, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    MyCarAdapter target = this.target;
    // A second unbind on the same instance reaches this check and throws, because the first call
    // nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to this row's views.
    target.tv_license = null;
    target.tv_fuel_type = null;
    target.tv_driving_license = null;
    target.tv_gas_info = null;
    target.tv_safety_valve = null;
    target.tv_pressure_gage = null;
    target.iv_car_driving_license = null;
    target.iv_car_air_bottle = null;
    target.iv_car_gis = null;
    target.iv_car_pressure = null;
    target.ll_delete = null;
    target.ll_edit = null;
    target.ll_check = null;
    target.iv_check = null;
    target.tv_renz = null;
    target.re_bottom = null;
    target.view = null;
  }
}
