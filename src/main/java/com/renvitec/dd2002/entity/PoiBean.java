/*
 * Describes a place: text fields such as name, address, city and codes, a TypePoi, coordinates
 * with altitude and accuracy, and two flags. It converts to and from JSON for ListCacheConfig's
 * string storage, and to and from an Android Parcel. The two formats carry different fields: JSON
 * leaves out isWorld and isCheck, while the Parcel includes them. Equality rests on latitude and
 * longitude alone, so list contains and remove calls treat two places at the same coordinates as
 * one place.
 */
package com.renvitec.dd2002.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renvitec.dd2002.net.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiBean implements Parcelable {
    private String adcode;

    private String typeCode;

    private String typeDes;

    private String name;
    private String address;
    private String city;
    private String uid;
    private String newName;
    private String info;
    private TypePoi typePoi;

    private double altitude;
    private boolean isWorld;
    private double accuracy;
    private double latitude;
    private double longitude;
    private boolean isCheck;

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj instanceof PoiBean) {
            PoiBean poiBean = (PoiBean) obj;
            // Exact double comparison: 39.9 and 39.900001 count as different places, and every
            // other field, name included, is ignored.
            return poiBean.getLatitude() == this.getLatitude() && poiBean.getLongitude() == this.getLongitude();
        }
        return false;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    /**
     * When city is null or empty, falls back to the city from CacheUtils and never looks at name.
     */
    public String getCityOrCached() {
        String city2 = city;
        if(TextUtils.isEmpty(city)) {
            city2 = CacheUtils.getCity();
        }
        return city2;
    }
    /**
     * Unlike getCityOrCached, an empty city falls back to name first, and to the cached city only
     * when name is also empty.
     */
    public String getCity() {
        String city2 = city;
        if(TextUtils.isEmpty(city)) {
            if(TextUtils.isEmpty(name)) {
                city2 = CacheUtils.getCity();
            }else {
                city2 = name;
            }
        }
        return city2;
    }
    public String getInfo() {
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNewName() {
        return newName;
    }
    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public String getUid() {
        return uid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isWorld() {
        return isWorld;
    }



    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public PoiBean setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public PoiBean setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public PoiBean setTypeDes(String typeDes) {
        this.typeDes = typeDes;
        return this;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public PoiBean setWorld(boolean world) {
        isWorld = world;
        return this;
    }

    @Override
    public String toString() {
        // If JSON conversion throws, falls back to Object's default class-and-hash text.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    public void fromJSON(JSONObject json) {
        // optString returns an empty string for a missing key, so a field saved as null comes back
        // as "" rather than null.
        name = json.optString("name");
        typeCode = json.optString("typeCode");
        typeDes = json.optString("typeDes");
        address = json.optString("address");
        uid = json.optString("uid");
        city = json.optString("city");
        adcode = json.optString("adcode");
        info = json.optString("info");
        // optDouble returns NaN for a missing or non-numeric key, so values absent from the JSON
        // become NaN, not 0.
        accuracy = json.optDouble("accuracy");
        altitude = json.optDouble("altitude");
        latitude = json.optDouble("latitude");
        longitude = json.optDouble("longitude");
        // When typePoi was null, toJSON left out the key, so optInt gives 0 and the result is
        // whatever TypePoi.fromInt returns for 0.
        typePoi = TypePoi.fromInt(json.optInt("typePoi"));
        newName = json.optString("newName") ;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // org.json's put with a null value removes the key instead of storing null, so unset
        // strings are left out of the output.
        jsonObject.put("name", name);
        jsonObject.put("typeDes", typeDes);
        jsonObject.put("typeCode", typeCode);
        jsonObject.put("address", address);
        jsonObject.put("uid", uid);
        jsonObject.put("city", city);
        jsonObject.put("adcode", adcode);
        jsonObject.put("info", info);
        jsonObject.put("accuracy", accuracy);
        jsonObject.put("altitude", altitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        // Stored here as its getInt() code, while the Parcel form stores its ordinal, so the two
        // encodings cannot be swapped.
        if (typePoi != null)
            jsonObject.put("typePoi", typePoi.getInt());
        jsonObject.put("newName", newName);
        return jsonObject;
    }
    /**
     * No-argument constructor used before fromJSON fills the fields, as ListCacheConfig does.
     */
    public PoiBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering or adding a field on
     * one side only misaligns every later read.
     */
    public PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        uid = in.readString();
        city = in.readString();
        adcode = in.readString();

        typeCode = in.readString();
        typeDes = in.readString();
        info = in.readString();
        accuracy = in.readDouble();
        altitude = in.readDouble();

        latitude = in.readDouble();
        longitude = in.readDouble();
        isWorld = in.readByte() != 0;
        int tmpTypePoi = in.readInt();
        // -1 marks a null typePoi, and any other value indexes TypePoi.values(), so writer and
        // reader must see the same enum declaration order.
        typePoi = tmpTypePoi == -1 ? null : TypePoi.values()[tmpTypePoi];
        isCheck = in.readByte() != 0;
        newName = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(uid);
        dest.writeString(city);
        dest.writeString(adcode);

        dest.writeString(typeCode);
        dest.writeString(typeDes);
        dest.writeString(info);
        dest.writeDouble(accuracy);
        dest.writeDouble(altitude);

        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (isWorld ? 1 : 0));
        dest.writeInt(typePoi == null ? -1 : typePoi.ordinal());
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(newName);
    }

    /**
     * Lets Android rebuild PoiBean instances and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };
}
