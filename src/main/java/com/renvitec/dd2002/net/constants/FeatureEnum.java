package com.renvitec.dd2002.net.constants;

/**
 * Features a user can be granted by buying a product; CacheUtils.canUse checks them.
 */
public enum FeatureEnum {
    /**
     * The server's feature names must match exactly; an unknown one reads as null.
     */
    BEIDOU
}
