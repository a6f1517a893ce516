/*
 * Holds the login reply and answers config lookups with fallbacks. The two collection getters
 * never return null. getConfig and getConfigBoolean build on getConfigs, so a missing map, a
 * missing key and an empty value all yield the caller's default.
 */
package com.renvitec.dd2002.net.common.vo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the server sends at login (user, token, features) and the config values it sends to everyone.
 */
public class LoginVO {
    private String userId;
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getConfigs() {
        // A null map yields a new empty map on each call, so anything put into it is not kept.
        return configs == null ? new HashMap<>() : configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures == null ? new ArrayList<>() : userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public String getConfig(String key, String defaultValue) {
        String value = getConfigs().get(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Boolean.parseBoolean ignores case and gives false for any text but "true". So a stored "yes"
     * with default true gives false, while a missing key with default true gives true.
     */
    public boolean getConfigBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getConfig(key, String.valueOf(defaultValue)));
    }
}
