/*
 * Holds an id and a name and implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must use the same order: a flag byte for the id, the id
 * itself if present, then the name.
 */
package com.galnevex.mjsj.greendaodb.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteHistory implements Parcelable{
    private Long id;
    private String name;

    protected SiteHistory(Parcel in) {
        // A 0 flag means the id was null and no long follows; otherwise the long is read.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
    }

    public SiteHistory(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SiteHistory() {
    }

    public static final Creator<SiteHistory> CREATOR = new Creator<SiteHistory>() {
        @Override
        public SiteHistory createFromParcel(Parcel in) {
            return new SiteHistory(in);
        }

        @Override
        public SiteHistory[] newArray(int size) {
            return new SiteHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns this so setters can be chained.
     */
    public SiteHistory setName(String name) {
        this.name = name;
        return this;
    }

    public Long getId() {
        return id;
    }

    public SiteHistory setId(Long id) {
        this.id = id;
        return this;
    }


}
