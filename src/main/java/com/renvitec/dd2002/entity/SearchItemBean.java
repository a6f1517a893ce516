package com.renvitec.dd2002.entity;

/**
 * A hot-search keyword tile; icon 0 shows no image.
 */
public class SearchItemBean {
    public String title;
    public int icon;

    /**
     * icon stays 0, the no-image value, until set.
     */
    public SearchItemBean(String title) {
        this.title = title;
    }
}
