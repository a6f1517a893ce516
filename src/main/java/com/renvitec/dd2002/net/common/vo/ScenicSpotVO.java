/*
 * A scenic spot from the list endpoint: title, poster, a URL, a panorama id and a position, how it
 * opens, and a vip flag.
 */
package com.renvitec.dd2002.net.common.vo;

import com.renvitec.dd2002.net.common.dto.OpenTypeEnum;

import java.io.Serializable;

/**
 * Serializable lets a whole spot be passed between screens, for example as an Intent extra.
 */
public class ScenicSpotVO implements Serializable {
    private String title;
    private String poster;
    private String url;
    private String panoId;
    private double latitude;
    private double longitude;
    private OpenTypeEnum openType;
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }

    public String getPanoId() {
        return panoId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public boolean isVip() {
        return vip;
    }
}
