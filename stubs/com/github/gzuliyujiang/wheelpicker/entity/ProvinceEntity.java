// Stand-in for AndroidPicker's WheelPicker (JitPack only): a province of the address picker.
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
