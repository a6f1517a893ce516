package com.renvitec.dd2002.net.common.dto;

/**
 * How a scenic spot opens: a Google street-view page built from its position, or its URL.
 */
public enum OpenTypeEnum {
    /**
     * Gson matches these by name; a value the server sends that isn't listed reads as null.
     */
    BAIDU,
    GOOGLE,
    URL
}
