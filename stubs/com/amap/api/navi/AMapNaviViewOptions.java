// Stand-in for the AMap navigation SDK's AMapNaviViewOptions.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    /**
     * Does nothing in this stub; in the AMap SDK it sets the navigation view's tilt.
     */
    public void setTilt(int tilt) {
    }
}
