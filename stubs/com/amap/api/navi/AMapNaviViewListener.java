// Stand-in for the AMap navigation SDK's AMapNaviViewListener. The stand-in AMapNaviView calls onNaviViewLoaded and,
// from its exit button, onNaviCancel; the others answer controls it does not draw.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int mapType);

    void onNaviViewShowMode(int mode);
}
