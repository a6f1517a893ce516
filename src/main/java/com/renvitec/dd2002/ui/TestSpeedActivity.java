/*
 * Measures and displays the current speed from AMap location fixes. init sets the starting labels,
 * then creates an AMapLocationClient with high-accuracy mode, a 2000 ms interval and sensor use
 * enabled, and starts it. If creating the client throws, init returns early and no fixes arrive.
 * Each successful fix shows the speed in metres per second and km/h, records the first position as
 * startLatLng, and updates the highest speed seen. Failed fixes are only logged, and onDestroy
 * releases the client.
 */
package com.renvitec.dd2002.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import lib.helper.common.KeyboardUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityTextSpeedBinding;

public class TestSpeedActivity extends BaseActivity<ActivityTextSpeedBinding> {


    /**
     * Stays null if construction in init throws, which is why onDestroy checks it before
     * releasing.
     */
    private AMapLocationClient mlocationClient;
    private Disposable disposable;

    /**
     * Set once, from the first successful fix, and never replaced afterwards.
     */
    private LatLng startLatLng;
    /**
     * Starts at 0, so the first positive speed becomes the maximum.
     */
    private double maxSpeed;
    private float maxDistance;

    private final AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 marks a usable fix. Any other code goes to the log with its
                // code and info.
                if (aMapLocation.getErrorCode() == 0) {
                    
                    // An exception while reading or displaying one fix is logged, and only that
                    // fix is skipped.
                    try {
                        double latitude = aMapLocation.getLatitude();//获取纬度
                        double longitude = aMapLocation.getLongitude();//获取经度
                        double altitude = aMapLocation.getAltitude();//获取海拔

                        // The speed is treated as metres per second, matching the "米/秒" label.
                        double speed = aMapLocation.getSpeed();

                        double roundedSpeed = KeyboardUtil.round(speed, 1);


                        viewBinding.tvSpeed.setText(roundedSpeed + "米/秒");

                        // 将米/秒转换公里每小时
                        double speedKmh = roundedSpeed * 3600 / 1000;
                        viewBinding.speedView.setData((float) speedKmh);
                        viewBinding.tvSpeedKmh.setText(speedKmh + "km/h");

                        if (startLatLng == null) {
                            startLatLng = new LatLng(latitude, longitude);
                        }

                        // The comparison uses the unrounded speed, so 3.04 then 3.06 both count as
                        // new maxima even though both display as 3.0 or 3.1 after rounding.
                        if (speed > maxSpeed) {
                            maxSpeed = speed;
                            viewBinding.tvMaxSpeed.setText(KeyboardUtil.round(maxSpeed, 1) + "米/秒");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // 显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override public void init() {

        // 当前时速
        viewBinding.tvSpeed.setText("0.0米/秒");
        viewBinding.tvMaxSpeed.setText("0.0米/秒");
        viewBinding.ivBack.setOnClickListener(this::onBackClick);
        try {
            // If construction throws, mlocationClient stays null and the setup below is skipped.
            mlocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位回调监听
        mlocationClient.setLocationListener(mAMapLocationListener);

        //使用高精度模式进行定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix about every 2000 ms, which sets how often the labels and the dial
        // refresh.
        mLocationOption.setInterval(2000);
        mLocationOption.setSensorEnable(true);
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();

    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            // Releases the location client when the activity is destroyed.
            mlocationClient.onDestroy();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // The banner is requested again on every resume, not only when the activity is first
        // created.
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_text_speed;
    }

    @Override public boolean isUserADControl() {
        return true;
    }

}
