/*
 * Holds a name and a selected flag and can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the name, then the flag, and the Parcel constructor reads them in that same
 * order. Any new field must be added at the same position in both.
 */
package com.renvitec.dd2002.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionChildBean implements Parcelable{

    private String name;
    private boolean isSel;

    public String getName() {
        return name;
    }

    public boolean isSel() {
        return isSel;
    }

    public RegionChildBean setName(String name) {
        this.name = name;
        return this;
    }

    public RegionChildBean setSel(boolean sel) {
        isSel = sel;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag goes as a single byte: 1 for true and 0 for false.
        dest.writeByte(this.isSel ? (byte) 1 : (byte) 0);
    }

    public RegionChildBean() {
    }

    public RegionChildBean(Parcel in) {
        this.name = in.readString();
        this.isSel = in.readByte() != 0;
    }

    public static final Creator<RegionChildBean> CREATOR = new Creator<RegionChildBean>() {
        @Override
        public RegionChildBean createFromParcel(Parcel source) {
            return new RegionChildBean(source);
        }

        @Override
        public RegionChildBean[] newArray(int size) {
            return new RegionChildBean[size];
        }
    };
}
