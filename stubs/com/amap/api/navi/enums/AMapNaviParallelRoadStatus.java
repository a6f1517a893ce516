// Stand-in for the AMap navigation SDK's AMapNaviParallelRoadStatus.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
}
