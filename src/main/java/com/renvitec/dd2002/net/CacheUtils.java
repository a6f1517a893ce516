package com.renvitec.dd2002.net;

import com.renvitec.dd2002.net.common.dto.LoginDto;
import com.renvitec.dd2002.net.common.vo.LoginVO;
import com.renvitec.dd2002.net.common.vo.UserFeatureVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.net.constants.SysConfigEnum;
import com.renvitec.dd2002.net.util.GsonUtil;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;

/**
 * What the app keeps between runs, in SharedPreferences: the login result and config values the
 * server sent, the user name and password, and the last position, city and chosen route.
 */
public class CacheUtils {
    private static final String LOGIN_DATA = "cache_login_data";
    private static final String USER_NAME = "cache_user_name";
    private static final String USER_PASSWORD = "cache_user_password";
    private static final String ROUTE_ID = "cache_route_id";
    private static final String LATITUDE = "cache_latitude";
    private static final String LONGITUDE = "cache_longitude";
    private static final String CITY = "cache_city";

    /**
     * Never null: an empty LoginVO before the server has answered.
     */
    public static LoginVO getLoginData() {
        // Each call parses a new copy; changes made to it last only if passed back to
        // setLoginData.
        LoginVO loginData = GsonUtil.fromJson((String) SharePreferenceUtils.get(LOGIN_DATA, ""), LoginVO.class);
        return loginData == null ? new LoginVO() : loginData;
    }

    public static void setLoginData(LoginVO loginData) {
        SharePreferenceUtils.put(LOGIN_DATA, GsonUtil.toJson(loginData));
    }

    /**
     * The logged-in user's name and password; an empty name means a guest.
     */
    public static LoginDto getUserPassword() {
        return new LoginDto((String) SharePreferenceUtils.get(USER_NAME, ""), (String) SharePreferenceUtils.get(USER_PASSWORD, ""));
    }

    public static void setUserPassword(String userName, String password) {
        SharePreferenceUtils.put(USER_NAME, userName);
        SharePreferenceUtils.put(USER_PASSWORD, password);
    }

    /**
     * Forgets the user and the user's features; the config values stay.
     */
    public static void exitLogin() {
        LoginVO guest = new LoginVO();
        // Carries the configs over so need_pay and free_navigation_numbers still apply after
        // logout.
        guest.setConfigs(getLoginData().getConfigs());
        setLoginData(guest);
        // The password is cleared too, so resetLoginDate afterwards logs in with an empty name.
        setUserPassword("", "");
    }

    /**
     * True when the server granted the feature and the grant has not expired.
     */
    public static boolean canUse(FeatureEnum feature) {
        for (UserFeatureVO userFeature : getLoginData().getUserFeatures()) {
            if (userFeature.getFeature() == feature
                    && (userFeature.getExpireTime() == null || userFeature.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether paid features are charged for, as the server's config says; charged until it says otherwise.
     */
    public static boolean isNeedPay() {
        return getLoginData().getConfigBoolean("need_pay", true);
    }

    /**
     * How many navigations are free, as the server's config says.
     */
    public static int getNumbers() {
        try {
            // A missing key gives "0"; a non-number or null from the config gives 0 as well, since
            // parseInt throws NumberFormatException on both.
            return Integer.parseInt(getLoginData().getConfig("free_navigation_numbers", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getConfig(SysConfigEnum config) {
        return getConfig(config.getKey(), "");
    }

    public static String getConfig(String key, String defaultValue) {
        return getLoginData().getConfig(key, defaultValue);
    }

    public static int getRouteId() {
        // 0 until a route has been saved.
        return (int) SharePreferenceUtils.get(ROUTE_ID, 0);
    }

    public static void setRouteId(int routeId) {
        SharePreferenceUtils.put(ROUTE_ID, routeId);
    }

    public static void setLatitude(String latitude) {
        SharePreferenceUtils.put(LATITUDE, latitude);
    }

    public static void setLongitude(String longitude) {
        SharePreferenceUtils.put(LONGITUDE, longitude);
    }

    public static String getCity() {
        // Empty until a city has been saved.
        return (String) SharePreferenceUtils.get(CITY, "");
    }

    public static void setCity(String city) {
        SharePreferenceUtils.put(CITY, city);
    }
}
