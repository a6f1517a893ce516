// Stand-in for the AMap navigation SDK's AMapCalcRouteResult: the route ids calculated, or why none was.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    /** A route point lies outside China. */
    public static final int ERROR_OUT_OF_SERVICE = 3000;
    /** The start and end of a walking route are too far apart. */
    public static final int ERROR_TOO_FAR = 3003;

    private final int errorCode;
    private final String errorDescription;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, String errorDescription, int[] routeid) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.routeid = routeid;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorCode == 0 ? "" : errorDescription + " (" + errorCode + ")";
    }

    public int[] getRouteid() {
        return routeid;
    }
}
