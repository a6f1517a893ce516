// Stand-in for the AMap search SDK's PoiItem: one place of a search result.
package com.amap.api.services.core;

public class PoiItem {
    private final PlaceData.Place place;
    private final int distance;

    /** distance: metres from the centre of a bounded search, -1 for a search without bound. */
    public PoiItem(PlaceData.Place place, int distance) {
        this.place = place;
        this.distance = distance;
    }

    public String getPoiId() {
        return place.id;
    }

    public String getTitle() {
        return place.name;
    }

    /** The address. */
    public String getSnippet() {
        return place.address;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lon);
    }

    public String getTypeCode() {
        return place.typeCode;
    }

    public String getTypeDes() {
        return place.type;
    }

    public String getCityName() {
        return place.city;
    }

    public String getTel() {
        return place.tel;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return place.name;
    }
}
