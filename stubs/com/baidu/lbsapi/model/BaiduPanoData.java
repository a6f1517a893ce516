// Stand-in for the Baidu panorama SDK's BaiduPanoData: whether street view exists at a point.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final boolean streetPano;

    public BaiduPanoData(boolean streetPano) {
        this.streetPano = streetPano;
    }

    public boolean hasStreetPano() {
        return streetPano;
    }
}
