/*
 * Holds one row's display name and constellation number, both mutable.
 */
package com.renvitec.dd2002.entity

class SatelliteTypeInfo(var name: String, var constellationNo: Int)
