/*
 * Carries one satellite's sky position, signal strength and status flags, and can be passed
 * between components as a Parcelable. Two constructors fill different field sets, one keyed by
 * svid, type and cn0DbHz and the other by prn and snr, leaving the rest at their defaults. The
 * parcel constructor and writeToParcel move all thirteen fields in one fixed order.
 */
package com.kevin.viewtools

import android.os.Parcel
import android.os.Parcelable

open class SatelliteInfo2() : Parcelable {
    var sbasType:String=""
    var prn:Int=0
    var snr:Float=0f
    var elevationDegrees:Float=0f
    var azimuthDegrees:Float=0f
    var isUsedInFix:Boolean=false
    var isHasAlmanacData:Boolean=false
    var isHasEphemerisData:Boolean=false
    var svid:Int=0
    /**
     * Constellation code that RadarView matches against 1, 3 and 5 to pick an icon; it stays 0
     * under the prn constructor, which draws nothing there.
     */
    var type:Int=0
    var cn0DbHz:Float=0f
    var hasCarrierFrequencyHz:Boolean=false
    var carrierFrequencyHz:Float=0f

    constructor(svid:Int,type: Int,elevationDegrees: Float,azimuthDegrees: Float,cn0DbHz: Float,
                hasAlmanacData:Boolean,hasEphemerisData:Boolean,usedInFix:Boolean
    ):this(){
        this.svid=svid
        this.type=type
        this.elevationDegrees=elevationDegrees
        this.azimuthDegrees=azimuthDegrees
        this.cn0DbHz=cn0DbHz
        this.isHasAlmanacData=hasAlmanacData
        this.isHasEphemerisData=hasEphemerisData
        this.isUsedInFix=usedInFix

    }

    constructor(
        prn:Int,
        snr:Float,
        elevationDegrees:Float,
        azimuthDegrees:Float,
        usedInFix:Boolean,
        hasAlmanacData:Boolean,
        hasEphemerisData:Boolean,

    ):this(){
        this.prn=prn
        this.snr=snr
        this.elevationDegrees=elevationDegrees
        this.azimuthDegrees=azimuthDegrees
        this.isUsedInFix=usedInFix
        this.isHasAlmanacData=hasAlmanacData
        this.isHasEphemerisData=hasEphemerisData

    }

    /**
     * Reads must follow writeToParcel's order exactly, since a Parcel holds no field names; any
     * non-zero byte reads back as true.
     */
    constructor(parcel: Parcel) : this() {
        svid = parcel.readInt()
        type = parcel.readInt()
        elevationDegrees = parcel.readFloat()
        azimuthDegrees = parcel.readFloat()
        cn0DbHz = parcel.readFloat()
        isHasAlmanacData = parcel.readByte() != 0.toByte()
        isHasEphemerisData = parcel.readByte() != 0.toByte()
        isUsedInFix = parcel.readByte() != 0.toByte()
        // writeToParcel always writes the non-null sbasType, so a parcel it produced yields a
        // string here.
        sbasType = parcel.readString()!!
        hasCarrierFrequencyHz = parcel.readByte() != 0.toByte()
        carrierFrequencyHz = parcel.readFloat()
        prn = parcel.readInt()
        snr = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(svid)
        parcel.writeInt(type)
        parcel.writeFloat(elevationDegrees)
        parcel.writeFloat(azimuthDegrees)
        parcel.writeFloat(cn0DbHz)
        parcel.writeByte(if (isHasAlmanacData) 1 else 0)
        parcel.writeByte(if (isHasEphemerisData) 1 else 0)
        parcel.writeByte(if (isUsedInFix) 1 else 0)
        parcel.writeString(sbasType)
        parcel.writeByte(if (hasCarrierFrequencyHz) 1 else 0)
        parcel.writeFloat(carrierFrequencyHz)
        parcel.writeInt(prn)
        parcel.writeFloat(snr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * this way provides; newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<SatelliteInfo2> {
        override fun createFromParcel(parcel: Parcel): SatelliteInfo2 {
            return SatelliteInfo2(parcel)
        }

        override fun newArray(size: Int): Array<SatelliteInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
