/*
 * Event object carrying one PoiBean in a public field set at construction.
 */
package com.renvitec.dd2002.entity;

public class RefreshLineEvent {
    public PoiBean bean;
    public RefreshLineEvent(PoiBean bean) {
        this.bean = bean;
    }
}
