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

    boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /**
     * Ignored here; the SDK spaces positions by this interval.
     */
    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        return this;
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
        onceLocation = purpose == AMapLocationPurpose.SignIn;
    }
}
