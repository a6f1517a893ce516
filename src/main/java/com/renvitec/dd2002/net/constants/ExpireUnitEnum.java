/*
 * Units of a product feature's time limit, each carrying the Chinese word for the unit as its
 * text.
 */
package com.renvitec.dd2002.net.constants;

public enum ExpireUnitEnum {
    DAY("天"),
    MONTH("个月"),
    YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
