package com.renvitec.dd2002.net.constants;

import java.util.Locale;

/**
 * Config values the server sends, by name; the key is the lower-case name.
 */
public enum SysConfigEnum {
    MAPVR_STREETVIEW_SERVER;

    /**
     * MAPVR_STREETVIEW_SERVER gives mapvr_streetview_server; Locale.ROOT keeps the lower-casing
     * the same under every device language.
     */
    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
