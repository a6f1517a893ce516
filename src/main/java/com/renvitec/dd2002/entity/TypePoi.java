package com.renvitec.dd2002.entity;

/**
 * Kind of a place: a plain point, a bus or subway station, or a whole bus or subway line. getInt is
 * the code stored in JSON; an unknown code reads as POINT.
 */
public enum TypePoi {
    /**
     * These codes are stored, so an existing one must not change; a new kind needs a new code.
     */
    POINT(0), BUS_STATION(1), SUBWAY_STATION(2), BUS_LINE(3), SUBWAY_LINE(4);

    private final int value;

    TypePoi(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }

    /**
     * Unknown codes, e.g. -1 or 7, give POINT rather than failing, so reading any stored code
     * never throws.
     */
    public static TypePoi fromInt(int value) {
        for (TypePoi typePoi : values()) {
            if (typePoi.value == value) {
                return typePoi;
            }
        }
        return POINT;
    }
}
