package com.renvitec.dd2002.entity;

/**
 * Posted once the current city is known, so screens waiting for it can run again.
 */
public class EventSetCitys {
    /**
     * Kept as passed; the constructor does not check it for null.
     */
    public String msg;

    public EventSetCitys(String msg) {
        this.msg = msg;
    }
}
