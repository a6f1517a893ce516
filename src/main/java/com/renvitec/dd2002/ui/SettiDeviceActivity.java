/*
 * Map settings screen with four rows, each toggling one SettingConfig flag: traffic, zoom
 * gestures, overlook and rotate. A click flips the stored flag, reads it back and redraws that
 * row's checkbox icon. initRotateRow wires the rotate row, and initSwitches draws all four
 * starting icons and wires the rest. Leaving the screen posts a DismissDialogEventBus event on the
 * default EventBus.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityDeviceSettingBinding;
import com.renvitec.dd2002.entity.DismissDialogEventBus;
import com.renvitec.dd2002.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图设置
 */
public class SettiDeviceActivity extends BaseActivity<ActivityDeviceSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    @Override
    public void init() {
        getCustomTitle("地图设置");
        initRotateRow();
        // The icon is drawn from the value read back after the set, so it always matches what
        // SettingConfig now holds.
        viewBinding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());
                viewBinding.g.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);

            }
        });
        initSwitches();
    }

    private void initSwitches() {

        // Starting icons come from stored values, so the screen opens showing the saved state of
        // each flag.
        viewBinding.e.setImageResource(SettingConfig.isOverlookEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
        viewBinding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setZoomGesturesEnabled(!SettingConfig.isZoomGesturesEnabled());
                viewBinding.h.setImageResource(SettingConfig.isZoomGesturesEnabled() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);

            }
        });
        viewBinding.h.setImageResource(SettingConfig.isZoomGesturesEnabled() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
        viewBinding.g.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
        viewBinding.f.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);
        viewBinding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setOverlookEnable(!SettingConfig.isOverlookEnable());
                viewBinding.e.setImageResource(SettingConfig.isOverlookEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);

            }
        });
    }

    /**
     * Only wires the rotate row; its icon is first drawn in initSwitches.
     */
    private void initRotateRow() {
       viewBinding.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setRotateEnable(!SettingConfig.isRotateEnable());
                viewBinding.f.setImageResource(SettingConfig.isRotateEnable() ? R.mipmap.checkbox_s_set : R.mipmap.checkbox_n_set);

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_setting;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // The banner goes into the view found by the adLinearLayout id rather than through the
        // binding.
        adControl.showBanner(findViewById(R.id.adLinearLayout), this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so any subscriber to this event hears about it each time
        // the screen is destroyed.
        EventBus.getDefault().post(new DismissDialogEventBus());
    }
}
