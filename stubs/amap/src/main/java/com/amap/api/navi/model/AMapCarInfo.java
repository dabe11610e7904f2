// Stand-in for the map SDK (navigation part): the vehicle of a navigation (type, restriction), Parcelable.
package com.amap.api.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AMapCarInfo implements Parcelable {
    private String carType = "0";
    private boolean restriction;

    public AMapCarInfo() {}

    /**
     * This stub parcels only the car type and the restriction flag; the SDK's AMapCarInfo also
     * carries other fields, such as the plate number.
     */
    protected AMapCarInfo(Parcel in) {
        carType = in.readString();
        restriction = in.readByte() != 0;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public boolean isRestriction() {
        return restriction;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carType);
        dest.writeByte((byte) (restriction ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AMapCarInfo> CREATOR = new Creator<AMapCarInfo>() {
        @Override
        public AMapCarInfo createFromParcel(Parcel in) {
            return new AMapCarInfo(in);
        }

        @Override
        public AMapCarInfo[] newArray(int size) {
            return new AMapCarInfo[size];
        }
    };
}
