// Stand-in for the CityPicker library (com.lljjcoder): the settings of a CustomCityPicker: its data
// (provinces, each with its cities, each with its districts), how many wheels, title, colours.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public class CustomConfig {

    /** One, two or three wheels: province, province + city, province + city + district. */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    public WheelType mWheelType = WheelType.PRO_CITY_DIS;

    private List<CustomCityData> cityDataList = new ArrayList<>();
    private String title = "选择地区";
    private boolean provinceCyclic = true;
    private boolean cityCyclic = true;
    private boolean districtCyclic = true;
    private String cancelTextColorStr = "#585858";
    private String confirmTextColorStr = "#0000FF";
    private int visibleItems = 5;

    private CustomConfig() {
    }

    /**
     * This Builder has no setters and build() gives the defaults, while the library's Builder
     * takes title, wheels, colours and data in a chain; here they go through the setters of the
     * built config.
     */
    public static class Builder {
        public Builder() {
        }

        public CustomConfig build() {
            return new CustomConfig();
        }
    }

    public List<CustomCityData> getCityDataList() {
        return cityDataList;
    }

    public void setCityDataList(List<CustomCityData> cityDataList) {
        this.cityDataList = cityDataList == null ? new ArrayList<CustomCityData>() : cityDataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public void setProvinceCyclic(boolean provinceCyclic) {
        this.provinceCyclic = provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public void setCityCyclic(boolean cityCyclic) {
        this.cityCyclic = cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public void setDistrictCyclic(boolean districtCyclic) {
        this.districtCyclic = districtCyclic;
    }

    public String getCancelTextColorStr() {
        return cancelTextColorStr;
    }

    public void setCancelTextColorStr(String cancelTextColorStr) {
        this.cancelTextColorStr = cancelTextColorStr;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
    }
}
