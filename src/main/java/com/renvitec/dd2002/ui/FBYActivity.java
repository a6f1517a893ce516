/*
 * Measures the ambient sound level from the microphone and shows it as a number, a gauge, a
 * running minimum and maximum, and a bar-style wave. Each tap on the text button flips flagSwitch
 * and goes through the permission check; then initDatas starts or stops the NoiseMeter depending
 * on the flag. Readings come back through the listener, are posted to the UI thread and drawn by
 * updateDecibel. updateDecibel also stores the rounded value in mDecibel, which the wave view
 * polls. The meter is stopped when the activity is destroyed.
 */
package com.renvitec.dd2002.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import lib.helper.common.KeyboardUtil;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import app.util.NoiseMeter;
import app.util.PermissionHelper;

import com.qimiguo.waze.R;
import com.yyddjifejinzg344.jinzg344.view.RecordWaveView;
import com.renvitec.dd2002.databinding.ActivityFbyBinding;

public class FBYActivity extends BaseActivity<ActivityFbyBinding> {
    public static final String[] PERMISSIONS_AUDIO_STORAGE = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private double max;
    private double min;
    private NoiseMeter noiseMeter;
    private boolean flagSwitch;
    private double maxVolume = 0.0;
    private double minVolume = 99990.0;

    /**
     * Kept in a field so that the same callback instance is handed to the meter on every start.
     */
    private final NoiseMeter.NoiseListener listener = db -> onDecibelChanged(db);

    public static FBYActivity newInstance() {
        return new FBYActivity();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fby;
    }

    @Override
    public void init() {
        viewBinding.backView.setOnClickListener(view -> onBackClick(view));
        fbyDate();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
    }


    @Override
    public int getImmersionTag() {
        return 4;
    }

    private void fbyDate() {
        viewBinding.dashboardView.setDisableAngle(99);
        viewBinding.dashboardView.setArcEnabled(true);
        viewBinding.dashboardView.setRotateAngle(-220);
        viewBinding.switchText.setOnClickListener(view -> toggleRecord(view));
        noiseMeter = new NoiseMeter();
        viewBinding.waveView.setAmpListener(new RecordWaveView.WaveValueListener() {
            @Override
            public int getValue() {
                // Maps the last reading to a wave level: for example, 45 dB gives 3 and 100 dB or
                // more gives 6; a reading of 0 or below skips the first test and gives 2.
                if (mDecibel > 0 && mDecibel < 20) {
                    return 1;
                } else if (mDecibel < 40) {
                    return 2;
                } else if (mDecibel < 60) {
                    return 3;
                } else if (mDecibel < 80) {
                    return 4;
                } else if (mDecibel < 100) {
                    return 5;
                } else {
                    return 6;
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void toggleRecord(View view) {
        // The flag flips before permission is checked; a denied request that leaves nothing
        // recording turns it back off.
        flagSwitch = !flagSwitch;
        viewBinding.switchText.setText(flagSwitch ? "关闭" : "开启");
        record();
    }

    private int mDecibel;

    private void record() {
        permiss();
    }

    private void permiss() {
        // If either permission is missing, both are requested; with both held, recording starts or
        // stops at once.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO) || !PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            RxPermissions permissionsUtils = new RxPermissions(this);
            permissionsUtils.requestEach(PERMISSIONS_AUDIO_STORAGE).subscribe(result -> onPermissionResult(result));
        } else {
            initDatas();
        }
    }

    private void onPermissionResult(Permission result) throws Throwable {
        // requestEach reports each requested permission separately, so this runs once per
        // permission, and each grant calls initDatas.
        if (result.granted) {
            initDatas();
        } else if (!noiseMeter.recording) {
            flagSwitch = false;
            viewBinding.switchText.setText("开启");
        }
    }

    private void initDatas() {
        // initDatas acts on the flag's current value: on starts the meter and hides the idle view,
        // while off shows the idle view and stops the meter.
        if (flagSwitch) {
            noiseMeter.setCallback(listener);
            noiseMeter.start(this);
            viewBinding.idleLayout.setVisibility(View.GONE);
        } else {
            viewBinding.idleLayout.setVisibility(View.VISIBLE);
            noiseMeter.stop();
        }
    }

    private void onDecibelChanged(double db) {
        runOnUiThread(() -> updateDecibel(db));
    }

    private void updateDecibel(double db) {
        int decimalPlaces = 1;
        // The reading is rounded to one decimal place before any check, and negative readings are
        // ignored entirely.
        db = KeyboardUtil.round(db, decimalPlaces);
        if (!(db < 0.0)) {
            // min and max start at 0.0, which counts as unset, so the first reading sets both; for
            // example, readings of 40 and then 55 leave min at 40 and max at 55.
            if (db < min || min == 0.0) {
                min = db;
            }
            if (db > max || max == 0.0) {
                max = db;
            }
            viewBinding.maxText.setText((int) (Math.round(max)) + " dB");
            viewBinding.minText.setText((int) (Math.round(min)) + " dB");
            mDecibel = (int) Math.round(db);
            String text = mDecibel + " dB";
            viewBinding.currentText.setText(text);

            int currentDB = (int) Math.round(db);
            int maxDB = 120;
            // The gauge is capped at 120: a reading of 130 is drawn as 120 while the text still
            // shows 130 dB.
            if (currentDB >= maxDB) {
                float progress = 120f;
                viewBinding.dashboardView.setProgress(progress);
            } else {
                viewBinding.dashboardView.setProgress(currentDB);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the meter here ends recording if the user leaves without switching it off.
        if (noiseMeter != null) {
            noiseMeter.stop();
        }
    }
}
