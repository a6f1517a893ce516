// Stand-in for AndroidPicker's WheelPicker (JitPack only): a county of the address picker.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
