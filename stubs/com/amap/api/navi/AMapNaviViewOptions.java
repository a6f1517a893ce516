// Stand-in for the AMap navigation SDK's AMapNaviViewOptions.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    int tilt = 30;

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }
}
