// Stand-in for AndroidPicker's WheelPicker (JitPack only): a city of the address picker.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
