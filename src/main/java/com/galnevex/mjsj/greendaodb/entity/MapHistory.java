/*
 * Holds one map history record, with start and destination coordinates, a destination name and
 * further text and int fields, and lets it travel between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order; any mismatch shifts every later value. Setters
 * return the object itself so they can be chained.
 */
package com.galnevex.mjsj.greendaodb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MapHistory implements Parcelable {

    /**
     * Nullable so a record can carry no id; the parcel code marks a null id with a flag byte.
     */
    private Long id;

    private String icon;
    private String info;
    private String city;
    private String address;
    private String name;
    private String param1;
    private String param3;
    private String param2;
    private int param4;
    private int param5;
    private int param6;

    //位置
    public double longitude, latitude;

    //目的地
    public double endLongitude, endLatitude;
    private String endName;


    protected MapHistory(Parcel in) {
        // A leading byte of 0 means the id was null; any other value means a long follows, so id 7
        // arrives as byte 1 and then long 7.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        icon = in.readString();
        info = in.readString();
        city = in.readString();
        address = in.readString();
        name = in.readString();
        param1 = in.readString();
        // param3 is read before param2 because writeToParcel writes them in that order; the two
        // sequences must be changed together.
        param3 = in.readString();
        param2 = in.readString();
        // The three ints come after the strings and before the four doubles, matching
        // writeToParcel.
        param4 = in.readInt();
        param5 = in.readInt();
        param6 = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        endLongitude = in.readDouble();
        endLatitude = in.readDouble();
        endName = in.readString();
    }

    /**
     * Sets every field at once; the argument order follows the field order, including param3
     * before param2, so positional callers must pass those two accordingly.
     */
    public MapHistory(Long id, String icon, String info, String city,
            String address, String name, String param1, String param3,
            String param2, int param4, int param5, int param6, double longitude,
            double latitude, double endLongitude, double endLatitude,
            String endName) {
        this.id = id;
        this.icon = icon;
        this.info = info;
        this.city = city;
        this.address = address;
        this.name = name;
        this.param1 = param1;
        this.param3 = param3;
        this.param2 = param2;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.longitude = longitude;
        this.latitude = latitude;
        this.endLongitude = endLongitude;
        this.endLatitude = endLatitude;
        this.endName = endName;
    }

    /**
     * Leaves id and every string null and every number zero.
     */
    public MapHistory() {
    }

    /**
     * Used by Android to rebuild MapHistory objects from a Parcel; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<MapHistory> CREATOR = new Creator<MapHistory>() {
        @Override
        public MapHistory createFromParcel(Parcel in) {
            return new MapHistory(in);
        }

        @Override
        public MapHistory[] newArray(int size) {
            return new MapHistory[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as a single 0 byte with no long, so the reader must check that flag
        // before reading the id.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(icon);
        dest.writeString(info);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(param1);
        // This order must match the Parcel constructor field for field.
        dest.writeString(param3);
        dest.writeString(param2);
        dest.writeInt(param4);
        dest.writeInt(param5);
        dest.writeInt(param6);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeDouble(endLongitude);
        dest.writeDouble(endLatitude);
        dest.writeString(endName);
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns this so calls can be chained, for example new MapHistory().setId(1L).setName(n).
     */
    public MapHistory setId(Long id) {
        this.id = id;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public MapHistory setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public MapHistory setInfo(String info) {
        this.info = info;
        return this;
    }

    public String getCity() {
        return city;
    }

    public MapHistory setCity(String city) {
        this.city = city;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public MapHistory setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getName() {
        return name;
    }

    public MapHistory setName(String name) {
        this.name = name;
        return this;
    }

    public String getParam1() {
        return param1;
    }

    public MapHistory setParam1(String param1) {
        this.param1 = param1;
        return this;
    }

    public String getParam3() {
        return param3;
    }

    public MapHistory setParam3(String param3) {
        this.param3 = param3;
        return this;
    }

    public String getParam2() {
        return param2;
    }

    public MapHistory setParam2(String param2) {
        this.param2 = param2;
        return this;
    }

    public int getParam4() {
        return param4;
    }

    public MapHistory setParam4(int param4) {
        this.param4 = param4;
        return this;
    }

    public int getParam5() {
        return param5;
    }

    public MapHistory setParam5(int param5) {
        this.param5 = param5;
        return this;
    }

    public int getParam6() {
        return param6;
    }

    public MapHistory setParam6(int param6) {
        this.param6 = param6;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public MapHistory setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public MapHistory setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public MapHistory setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
        return this;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public MapHistory setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
        return this;
    }

    public String getEndName() {
        return endName;
    }

    public MapHistory setEndName(String endName) {
        this.endName = endName;
        return this;
    }
}
