/*
 * Holds one satellite's readings: PRN, system, azimuth, elevation, signal-to-noise, its use in a
 * fix, and whether ephemeris and almanac data are present. It can be flattened into an Android
 * Parcel and rebuilt from one, so it can travel between components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel has no field names and is
 * read back strictly in sequence.
 */
package com.kevin.viewtools;

import android.os.Parcel;
import android.os.Parcelable;

public class SatelliteInfo implements Parcelable {
    // 基本属性
    public int prn;           // 卫星PRN码
    public int system;        // 卫星系统
    public float azimuth;     // 方位角
    public float elevation;   // 仰角
    public float snr;         // 信噪比
    public boolean usedInFix; // 是否用于定位

    // 服务状态字段
    public boolean hasEphemeris; // 是否拥有星历数据
    public boolean hasAlmanac;   // 是否拥有历书数据

    // 完整构造函数
    public SatelliteInfo(int prn, int system, float azimuth, float elevation,
                         float snr, boolean usedInFix,
                         boolean hasEphemeris, boolean hasAlmanac) {
        this.prn = prn;
        this.system = system;
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.snr = snr;
        this.usedInFix = usedInFix;
        this.hasEphemeris = hasEphemeris;
        this.hasAlmanac = hasAlmanac;
    }

    public float getElevation() { return elevation; }
    public float getAzimuth() { return azimuth; }
    public int getPrn() { return prn; }
    public int getSystem() { return system; }

    // Parcelable实现
    public static final Creator<SatelliteInfo> CREATOR = new Creator<SatelliteInfo>() {
        @Override
        public SatelliteInfo createFromParcel(Parcel in) {
            return new SatelliteInfo(in);
        }
        @Override
        public SatelliteInfo[] newArray(int size) {
            return new SatelliteInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(prn);
        dest.writeInt(system);
        dest.writeFloat(azimuth);
        dest.writeFloat(elevation);
        dest.writeFloat(snr);
        // Each boolean takes one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (usedInFix ? 1 : 0));

        dest.writeByte((byte) (hasEphemeris ? 1 : 0));
        dest.writeByte((byte) (hasAlmanac ? 1 : 0));
    }

    /**
     * To add a field, put it at the same position here and in writeToParcel; otherwise every value
     * after it is read from the wrong place.
     */
    public SatelliteInfo(Parcel in) {
        // 读取字段（顺序与写入一致）
        prn = in.readInt();
        system = in.readInt();
        azimuth = in.readFloat();
        elevation = in.readFloat();
        snr = in.readFloat();
        usedInFix = in.readByte() != 0;

        hasEphemeris = in.readByte() != 0;
        hasAlmanac = in.readByte() != 0;
    }
}
