// Stand-in for the AMap search SDK's AMapException (checked) and its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The request lacks what it needs (no keyword and no type, no points). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    /** A point of a route lies outside the area the service covers (China). */
    public static final int CODE_AMAP_ROUTE_OUT_OF_SERVICE = 3000;
    /** The start and end of a walking route are too far apart. */
    public static final int CODE_AMAP_OVER_DIRECTION_RANGE = 3003;
}
