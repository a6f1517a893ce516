/*
 * Builds request URLs. One is a place suggestion query from a configured or built-in template. The
 * other is a local asset page URL for a panorama view carrying coordinates, an optional pano id
 * and an optional server. The server is taken from cached system config first, then from the app
 * config.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import lib.ad.control.config.AppConfigUtil;

import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.constants.SysConfigEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PanoUrlBuilder {

    public static String buildSuggestionUrl(String keyword, String city) {
        // A configured template takes both values in order, keyword then city, each URL-encoded.
        if (AppConfigUtil.config != null && !TextUtils.isEmpty(AppConfigUtil.config.suggestionUrl)) {
            return String.format(AppConfigUtil.config.suggestionUrl, Uri.encode(keyword), Uri.encode(city));
        }
        // Built-in template, used when no config is loaded or its template is empty.
        return String.format("http://api.map.baidu.com/place/v2/suggestion?query=%s&region=%s&output=json&page_size=20&ak=YOUR_BAIDU_AK", Uri.encode(keyword), Uri.encode(city));
    }

    /**
     * Returns the server URL-encoded for use as a query value. The cached config wins over the app
     * config, and the result is empty when neither has one or encoding fails.
     */
    public static String getEncodedServer() {
        try {
            if (!TextUtils.isEmpty(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER))) {
                return URLEncoder.encode(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER), "UTF-8");
            }
            if( AppConfigUtil.config != null && !TextUtils.isEmpty( AppConfigUtil.config.streetViewServer ) ) {
                return URLEncoder.encode(  AppConfigUtil.config.streetViewServer , "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    public static String buildPanoramaUrl(double lat, double lng, String panoId) {
        // lng and lat are appended as Java's double text, for example 1.5 becomes "1.5"; panoId is
        // appended as given.
        String result = "file:///android_asset/web/panorama/google.html?longitude=" + lng +
                "&latitude=" + lat;
        if (!TextUtils.isEmpty(panoId)) {
            result += "&panoId=" + panoId;
        }
        // The server parameter is left out entirely when getEncodedServer yields empty.
        if (!TextUtils.isEmpty(getEncodedServer())) {
            result += "&server=" + getEncodedServer();
        }
        return result;
    }
}
