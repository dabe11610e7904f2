// Stand-in for the CityPicker library (com.lljjcoder): hears the confirmed pick of a
// CustomCityPicker. All three levels are always given; a level the wheels do not reach comes as
// an entry with an empty id and name.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public interface OnCustomCityPickerItemClickListener {
    void onSelected(CustomCityData province, CustomCityData city, CustomCityData area);
}
