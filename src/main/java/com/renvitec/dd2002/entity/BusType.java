package com.renvitec.dd2002.entity;

/**
 * The constant names are the values, so renaming one changes any stored or parsed name.
 */
public enum BusType {

    subway,//地铁
    busway,//公交
    railway//铁路
}
