// Stand-in for the map SDK's NaviPoi: a named point of a navigation, handed to the navigation pages
// in a Bundle (Parcelable).
package com.amap.api.navi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public class NaviPoi implements Parcelable {
    private String name;
    private LatLng coordinate;
    private String poiId;

    public NaviPoi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    protected NaviPoi(Parcel in) {
        name = in.readString();
        if (in.readByte() != 0) {
            coordinate = new LatLng(in.readDouble(), in.readDouble());
        }
        poiId = in.readString();
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (coordinate == null ? 0 : 1));
        if (coordinate != null) {
            dest.writeDouble(coordinate.latitude);
            dest.writeDouble(coordinate.longitude);
        }
        dest.writeString(poiId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NaviPoi> CREATOR = new Creator<NaviPoi>() {
        @Override
        public NaviPoi createFromParcel(Parcel in) {
            return new NaviPoi(in);
        }

        @Override
        public NaviPoi[] newArray(int size) {
            return new NaviPoi[size];
        }
    };

    // ---- Used by the navigation pages and core (map SDK, navigation part).
    private float direction = -1.0F;

    public void setName(String name) {
        this.name = name;
    }

    /** The heading at the point in degrees, -1 when unknown. */
    public float getDirection() {
        return direction;
    }
}
