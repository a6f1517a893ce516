/*
 * Runs turn-by-turn driving navigation with the AMap SDK between two PoiBean points passed as
 * intent extras. onCreate builds one-point start and end lists, gets the AMapNavi singleton,
 * registers this activity as its listener and forwards lifecycle calls to the AMapNaviView. The
 * callbacks chain: onInitNaviSuccess calculates a drive route, then
 * onCalculateRouteSuccess(AMapCalcRouteResult) may select a cached route id and starts GPS
 * navigation. isForeground gates these steps, so results that arrive while the screen is paused
 * are dropped. onDestroy stops navigation, destroys the singleton and posts MapNaviDestroyEvent.
 */
package com.renvitec.dd2002.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import lib.view.widget.layout.util.DensityUtil;
import lib.helper.common.KeyboardUtil;
import app.util.ToastUtils;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.ParallelRoadListener;
import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.MapNaviDestroyEvent;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.net.CacheUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GPSNaviActivity extends Activity implements AMapNaviListener, AMapNaviViewListener, ParallelRoadListener {
    public AMapNaviView naviView;
    public TextView logoView;
    public AMapNavi naviManager;
    public PoiBean startPoi, endPoi;

    /**
     * startPoints and endPoints get one entry each in onCreate. Nothing in this class adds to
     * wayPoints, so the route is calculated with an empty waypoint list.
     */
    public final List<NaviLatLng> startPoints = new ArrayList<>();
    public final List<NaviLatLng> endPoints = new ArrayList<>();
    public List<NaviLatLng> wayPoints = new ArrayList<>();

    /**
     * This is true between onResume and onPause. Each SDK callback that acts checks it first, so
     * if init succeeds while paused, no route is calculated here.
     */
    public boolean isForeground;

    /**
     * The extra keys "startPoi" and "endPoi" must match the ones onCreate reads.
     */
    public static void launch(Context context,
                              PoiBean startPoint,
                              PoiBean destPoint) {
        Intent intent = new Intent(context, GPSNaviActivity.class);
        intent.putExtra("startPoi", startPoint);
        intent.putExtra("endPoi", destPoint);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
        }

        NaviLatLng mStartLatlng = new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude());
        NaviLatLng mEndLatlng = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());

        startPoints.add(mStartLatlng);
        endPoints.add(mEndLatlng);
        // The layout must be inflated and logoView found before adjustLayoutForOrientation, which
        // reads logoView's layout params.
        setContentView(R.layout.activity_basic_navi);
        logoView = findViewById(R.id.ivLogo);
        logoView.setText(KeyboardUtil.getMetaData(GPSNaviActivity.this, "LOGO_TIPS"));
        int orientation = getResources().getConfiguration().orientation;
        //这里的代码手动调节了logo的位置
        adjustLayoutForOrientation(orientation);
        // AMapNavi.getInstance can throw AMapException. Then the user sees a toast and the screen
        // closes unless it is already finishing.
        try {
            naviView = findViewById(R.id.navi_view);
            // The singleton is obtained with the application object, not this activity.
            naviManager = AMapNavi.getInstance(MyApplication.getInstance());
            naviManager.addAMapNaviListener(this);
            naviManager.addParallelRoadListener(this);
            naviManager.setUseInnerVoice(true, true);
            // The view must get onCreate with the saved state. onResume, onPause and onDestroy
            // below forward the matching calls.
            naviView.onCreate(savedInstanceState);
            naviView.setAMapNaviViewListener(this);
            AMapNaviViewOptions options = new AMapNaviViewOptions();
            // A tilt of 0 keeps the navigation map flat instead of angled.
            options.setTilt(0);
            naviView.setViewOptions(options);

        } catch (AMapException e) {
            if (!isFinishing()) {
                ToastUtils.show(this, "加载出错，请重试!");
                finish();
            }
            e.printStackTrace();
        }
    }

    /**
     * Android calls this only when the activity handles configuration changes itself. Otherwise
     * the activity is recreated and onCreate positions the logo.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutForOrientation(newConfig.orientation);
    }

    /**
     * 根据屏幕方向修改地图Logo控件的相对位置。
     *
     * @param direction 当前方向
     */
    public final void adjustLayoutForOrientation(int direction) {
        if (direction == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
            mLayoutParams.bottomMargin = DensityUtil.dp2px(62);
            mLayoutParams.leftMargin = DensityUtil.dp2px(190);
            mLayoutParams.height = DensityUtil.dp2px(28);
            logoView.setMinWidth(DensityUtil.dp2px(100));
            logoView.setLayoutParams(mLayoutParams);
        } else {
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
            mLayoutParams.bottomMargin = DensityUtil.dp2px(61);
            mLayoutParams.leftMargin = DensityUtil.dp2px(5);
            mLayoutParams.height = DensityUtil.dp2px(28);
            logoView.setMinWidth(DensityUtil.dp2px(100));
            logoView.setLayoutParams(mLayoutParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (naviView != null) {
            naviView.onDestroy();
        }

        // The listener is removed before stopNavi and destroy, so this activity gets no more
        // callbacks. The destroy event is posted only when the manager was created, so it is
        // skipped when onCreate failed before getInstance returned.
        if (naviManager != null) {
            naviManager.removeAMapNaviListener(this);
            naviManager.stopNavi();
            AMapNavi.destroy();
            EventBus.getDefault().post(new MapNaviDestroyEvent());
        }
    }

    // 返回false，不拦截返回事件
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        if (naviView != null) {
            naviView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        if (naviView != null) {
            naviView.onPause();
        }
    }

    //**********************导航信息回调函数***************************************//
    @Override
    public void onInitNaviFailure() {
        if (isForeground) {
            Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The strategy value, or 0 if strategyConvert throws, goes to calculateDriveRoute with the
     * one-point start and end lists. A successful result arrives at
     * onCalculateRouteSuccess(AMapCalcRouteResult), which starts navigation.
     */
    @Override
    public void onInitNaviSuccess() {
        if (isForeground) {
            // 获取算路策略，失败时使用默认策略0
            int strategy = 0;
            try {
                strategy = naviManager.strategyConvert(true, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            naviManager.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
        }
    }

    /**
     * This overload does nothing. Navigation is started from the AMapCalcRouteResult overload.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    /**
     * The error code and description go to the log. The toast shows the detail and description
     * only while the screen is in front.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        if (isForeground) {

            Log.e("dm", "--------------------------------------------");
            Log.i("dm", "路线计算失败：错误码=" + result.getErrorCode() + ",Error Message= " + result.getErrorDescription());
            Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
            Log.e("dm", "--------------------------------------------");
            Toast.makeText(this, "errorInfo：" + result.getErrorDetail() + ", Message：" + result.getErrorDescription(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The empty callbacks from here on exist only because the listener interfaces require them.
     */
    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviSetting() {
    }

    /**
     * Closing here leads to onDestroy, which stops navigation and releases the singleton.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }


    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }

    @Override
    public void onMapTypeChanged(int mapTypeIndex) {
    }

    /**
     * It only logs, and only while the screen is in front.
     */
    @Override
    public void onNaviViewLoaded() {
        if (isForeground) {
            Log.d("wlx", "导航页面加载成功");
            Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
        }
    }

    @Override
    public void onArriveDestination() {
    }



    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }


    /**
     * A cached route id above 0 is selected first, while 0 or a negative id keeps the SDK's
     * default route. NaviType.GPS then starts navigation from real location updates rather than a
     * simulated run.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (isForeground) {
            int routeid = CacheUtils.getRouteId();
            if (routeid > 0) {
                naviManager.selectRouteId(routeid);
            }
            naviManager.startNavi(NaviType.GPS);
        }
    }

    @Override
    public void onLockMap(boolean isLock) {
    }

    @Override
    public void onNaviViewShowMode(int mode) {

    }

    @Override
    public void onNaviMapMode(int mode) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onScanViewButtonClick() {

    }



}
