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

import org.greenrobot.eventbus.EventBus;

/**
 * Walking navigation screen. onCreate registers with the shared AMapNavi instance,
 * onInitNaviSuccess requests a walk route from startPoi to endPoi, and onCalculateRouteSuccess
 * starts GPS guidance. Most other listener methods exist only because the three interfaces require
 * them.
 */
public class WalkRouteCalculateActivity extends Activity implements AMapNaviListener, AMapNaviViewListener, ParallelRoadListener {

    public AMapNaviView naviView;
    public AMapNavi naviManager;
    public PoiBean startPoi;
    public PoiBean endPoi;
    public TextView logoTextView;
    /**
     * True only between onResume and onPause. Callbacks that toast or move the route flow forward
     * check it, so SDK callbacks arriving while the screen is paused do nothing. A route is
     * therefore only requested if init succeeds while the screen is resumed.
     */
    public boolean isResumed;

    /**
     * 跳转页面
     *
     * @param context
     */
    public static void launch(Context context, PoiBean startPoint, PoiBean destPoint) {
        // Both points travel as Parcelable extras under "startPoi" and "endPoi", the keys onCreate
        // reads back. Both must be non-null, because onInitNaviSuccess reads their coordinates
        // directly.
        Intent intent = new Intent(context, WalkRouteCalculateActivity.class);
        intent.putExtra("startPoi", startPoint);
        intent.putExtra("endPoi", destPoint);
        context.startActivity(intent);
    }

    /**
     * 调整logo位置
     */
    public final void adjustLogoLayout(int orientation) {
        // The cast requires the logo's parent in activity_basic_navi to be a RelativeLayout.
        // Landscape places the logo 190dp from the left and 62dp above the bottom; portrait uses
        // 5dp and 61dp. Height and minimum width are the same in both.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoTextView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(62.0F);
            layoutParams.leftMargin = DensityUtil.dp2px(190.0F);
            layoutParams.height = DensityUtil.dp2px(28.0F);
            logoTextView.setMinWidth(DensityUtil.dp2px(100.0F));
            logoTextView.setLayoutParams(layoutParams);
        } else { //竖屏
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoTextView.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(61.0F);
            layoutParams.leftMargin = DensityUtil.dp2px(5.0F);
            layoutParams.height = DensityUtil.dp2px(28.0F);
            logoTextView.setMinWidth(DensityUtil.dp2px(100.0F));
            logoTextView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult arg0) {
        // Errors are logged and toasted only while the screen is visible; otherwise the failure is
        // silently dropped.
        if (isResumed) {
            Log.e("dm", "--------------------------------------------");
            Log.i("dm", "路线计算失败：错误码=" + arg0.getErrorCode() + ",Error Message= " + arg0.getErrorDescription());
            Log.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
            Log.e("dm", "--------------------------------------------");
            Toast.makeText(this, "errorInfo：" + arg0.getErrorDetail() + ", Message：" + arg0.getErrorDescription(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult arg0) {
        // Guidance starts only after a successful calculation, and only when the screen is resumed
        // at that moment.
        if (isResumed) {
            //GPS导航
            naviManager.startNavi(NaviType.GPS);
            Log.e("url", "onCalculateRouteSuccess --------------");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the activity handles orientation changes itself. Otherwise
        // the activity is recreated, and onCreate positions the logo from the current
        // configuration.
        super.onConfigurationChanged(newConfig);
        adjustLogoLayout(newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras both points stay null, and onInitNaviSuccess would then throw.
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
        }

        setContentView(R.layout.activity_basic_navi);
        logoTextView = findViewById(R.id.ivLogo);
        logoTextView.setText(KeyboardUtil.getMetaData(this, "LOGO_TIPS"));
        adjustLogoLayout(getResources().getConfiguration().orientation);
        try {
            //初始化导航实例
            naviManager = AMapNavi.getInstance(MyApplication.getInstance());
            naviManager.addAMapNaviListener(this);
            naviManager.addParallelRoadListener(this);
            //使用内置语音播报
            naviManager.setUseInnerVoice(true, true);

            //初始化导航View控件
            naviView = findViewById(R.id.navi_view);
            // The view needs the saved state here, and it also needs onResume, onPause and
            // onDestroy forwarded below.
            naviView.onCreate(savedInstanceState);
            //设置导航View监听
            naviView.setAMapNaviViewListener(this);
        } catch (AMapException e) {
            // If init fails, naviManager may be set while naviView is still null, which is why
            // onDestroy null-checks both. Checking isFinishing avoids a second toast and finish
            // when the activity is already closing.
            if(!this.isFinishing()){
                ToastUtils.show(this, "加载出错，请重试!");
                this.finish();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The view is torn down first. Then guidance stops, the listener is removed and the shared
        // instance is destroyed, so the next launch gets a fresh one from getInstance. The event
        // tells other components the instance is gone. None of this runs if init never produced
        // naviManager.
        super.onDestroy();
        if (naviView != null){
            naviView.onDestroy();
        }
        if (naviManager != null){
            //退出时停止导航
            naviManager.stopNavi();
            naviManager.removeAMapNaviListener(this);
            AMapNavi.destroy();
            EventBus.getDefault().post(new MapNaviDestroyEvent());
        }
    }

    @Override
    public void onInitNaviFailure() {
        if (isResumed) {
            Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInitNaviSuccess() {
        // Runs once the navigation instance reports ready; this is where the route request is
        // made.
        if (isResumed) {
            naviManager.calculateWalkRoute(
                    new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude()),
                    new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude())
            );
            Log.e("url", "onInitNaviSuccess --------------");
        }
    }

    @Override
    public void onNaviCancel() {
        //导航页面返回按钮点击后回调函数
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviViewLoaded() {
        if (isResumed) {
            Log.d("wlx", "导航页面加载成功");
            Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
        }
    }

    @Override
    public void onLockMap(boolean isLock) {
        //导航态下拖动地图，判断是否继续锁定地图状态的回调函数
    }

    @Override
    public void onNaviSetting() {
        //底部导航设置点击回调函数
    }

    @Override
    public void onNaviMapMode(int i) {
        //导航视图模式切换回调
    }

    @Override
    public void onNaviTurnClick() {
        //转弯view的点击回调
    }

    @Override
    public void onNextRoadClick() {
        //下一个道路View的点击回调
    }

    @Override
    public void onScanViewButtonClick() {
        //全览状态下，底部返回按钮的回调函数
    }

    @Override
    public void onLocationChange(AMapNaviLocation arg0) {
        //手机位置变化后回调此方法
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the view pauses, so late SDK callbacks are ignored from here on.
        isResumed = false;
        if (naviView != null) {
            naviView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (naviView != null) {
            naviView.onResume();
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {
        //偏航后重新计算路线回调
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        //拥堵后重新计算路线回调
    }

    @Override
    public void onArrivedWayPoint(int i) {
        //到达途径点
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
        //GPS开关状态回调
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapCameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapCameraInfo0, AMapNaviCameraInfo aMapCameraInfo1, int i) {
    }

    @Override
    public void onGetNavigationText(String s) {
        //播报文字回调
    }

    @Override
    public void onGetNavigationText(int arg0, String arg1) {
        //播报类型和播报文字回调
    }

    @Override
    public void onEndEmulatorNavi() {
        //结束模拟导航
    }

    @Override
    public void onArriveDestination() {
    }

    /**
     * Integer-based overloads stay empty; route results are handled by the AMapCalcRouteResult
     * overloads above.
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onStartNavi(int i) {
        //开始导航回调
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
        //GPS强度

    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes2) {
    }

    @Override
    public void notifyParallelRoad(int i) {
        //提醒平行路行驶状态
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
        //无目的地模式时的道路数据更新回调

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
        //无目的地模式时的拥堵数据更新回调

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        //路线信息更新类型回调
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void notifyParallelRoad(AMapNaviParallelRoadStatus aMapNaviParallelRoadStatus) {

    }
}
