// Stand-in for the AMap navigation SDK's NaviType.
package com.amap.api.navi.enums;

public final class NaviType {
    public static final int GPS = 1;

    private NaviType() {
    }
}
