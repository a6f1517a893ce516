// Stand-in for AndroidPicker's WheelPicker (JitPack only): picks a province, then one of its cities, from
// the small address list address.json beside this file, in two list dialogs instead of wheels.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AddressPicker {
    /** Province and city only. */
    public static final int PROVINCE_CITY = 1;

    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** The list holds no counties, so every mode picks a province and a city; the county is always null. */
    public void setAddressMode(int addressMode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinkedHashMap<String, List<String>> address = new Gson().fromJson(
                new InputStreamReader(AddressPicker.class.getResourceAsStream("address.json"), StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, List<String>>>() { }.getType());
        List<String> provinces = new ArrayList<>(address.keySet());
        new AlertDialog.Builder(activity)
                .setItems(provinces.toArray(new String[0]), (dialog, which) -> {
                    String province = provinces.get(which);
                    List<String> cities = address.get(province);
                    new AlertDialog.Builder(activity)
                            .setItems(cities.toArray(new String[0]), (cityDialog, cityIndex) -> {
                                if (listener != null) {
                                    listener.onAddressPicked(new ProvinceEntity(province),
                                            new CityEntity(cities.get(cityIndex)), null);
                                }
                            })
                            .show();
                })
                .show();
    }
}
