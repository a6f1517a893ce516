// Stand-in for the AMap navigation SDK's AimLessModeStat (the stand-in engine reports none).
package com.amap.api.navi.model;

public class AimLessModeStat {
}
