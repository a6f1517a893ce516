package com.renvitec.dd2002.net.common.vo;

import com.renvitec.dd2002.net.constants.FeatureEnum;

/**
 * A feature granted to the user; expireTime (ms) is null for a grant without end.
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    /**
     * Boxed, so a missing time stays null, meaning no end, rather than 0.
     */
    private Long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
