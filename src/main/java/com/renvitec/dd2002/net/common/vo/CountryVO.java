/*
 * A country as the countries endpoint returns it: a numeric id and a display name.
 */
package com.renvitec.dd2002.net.common.vo;

public class CountryVO {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
