/*
 * Wraps SharePreferenceUtils with one static getter and setter per setting, each pair sharing a
 * literal key. The default in each getter applies until the matching setter first runs. Nothing is
 * cached, so every call reads or writes preferences.
 */
package com.renvitec.dd2002.entity;

import com.renvitec.dd2002.net.util.SharePreferenceUtils;

/**
 * The map settings, kept in preferences: map style (0 standard, 2 satellite), 3D overlook (1 on),
 * and the traffic, rotate, tilt and zoom-gesture switches. Gestures start on, traffic off.
 */
public class SettingConfig {

    public static int getMapTag() {
        // The cast needs the value stored under map_tag to be an Integer, as setMapTag writes; a
        // value of another type would fail the cast.
        return (int) SharePreferenceUtils.get("map_tag", 0);
    }

    public static void setMapTag(int mapTag) {
        SharePreferenceUtils.put("map_tag", mapTag);
    }

    public static int getMapTagOverLook() {
        return (int) SharePreferenceUtils.get("map_tag_overlook", 0);
    }

    public static void setMapTagOverLook(int overLook) {
        SharePreferenceUtils.put("map_tag_overlook", overLook);
    }

    public static boolean isTrafficEnable() {
        // An unwritten key gives false here, while the other three switches default to true.
        return (boolean) SharePreferenceUtils.get("traffic_enable", false);
    }

    public static void setTrafficEnable(boolean enable) {
        SharePreferenceUtils.put("traffic_enable", enable);
    }

    public static boolean isRotateEnable() {
        return (boolean) SharePreferenceUtils.get("rotate_enable", true);
    }

    public static void setRotateEnable(boolean enable) {
        SharePreferenceUtils.put("rotate_enable", enable);
    }

    public static boolean isOverlookEnable() {
        return (boolean) SharePreferenceUtils.get("overlook_enable", true);
    }

    public static void setOverlookEnable(boolean enable) {
        SharePreferenceUtils.put("overlook_enable", enable);
    }

    public static boolean isZoomGesturesEnabled() {
        return (boolean) SharePreferenceUtils.get("zoom_gestures_enable", true);
    }

    public static void setZoomGesturesEnabled(boolean enable) {
        SharePreferenceUtils.put("zoom_gestures_enable", enable);
    }
}
