// Stand-in for the AMap location SDK's AMapLocationClientOption.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /** GPS, then the network provider */
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        /** one position, then the client stops */
        SignIn
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;
    boolean sensorEnable;
    boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        sensorEnable = enable;
        return this;
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        onceLocation = purpose == AMapLocationPurpose.SignIn;
    }
}
