/*
 * Shows a single place or a bus route on an AMap map, and lets the user save the place, open its
 * street view, set it as home or company, or start turn-by-turn navigation to it. init reads the
 * launch extras and picks one of three modes in this order: bus route when a BusPath is present,
 * street mode when the "str" extra is present, otherwise destination or home/company mode. The map
 * is only built in mapInit after the location permission is granted. Location fixes arrive in
 * onLocationChanged and are written into the application-wide PoiBean. Navigation goes from the
 * start button through lineSearch and calculateLine to the AMapNavi route callback, which opens
 * the GPS screen only while the activity is resumed.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.view.widget.layout.util.DensityUtil;
import lib.ad.control.config.AppConfigUtil;
import app.route.adapter.PoiAdapter;
import app.util.ToastUtils;
import app.util.bus.BusRouteConverter;
import app.util.bus.BusRouteOverlay;
import app.util.PermissionConstants;
import app.util.RouteHistoryStore;
import app.util.PermissionHelper;
import app.vip.pay.VipPayDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityLineDetailsBinding;
import com.renvitec.dd2002.dialog.DialogHintStreet;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.dialog.StyleDialog;
import com.renvitec.dd2002.entity.BusRouteModel;
import com.renvitec.dd2002.entity.BusStepModel;
import com.renvitec.dd2002.entity.BusType;
import com.renvitec.dd2002.entity.DismissDialogEventBus;
import com.renvitec.dd2002.entity.HomeSetEvent;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.RouteHistoryBean;
import com.renvitec.dd2002.entity.SchemeBusStep;
import com.renvitec.dd2002.entity.SettingConfig;
import com.renvitec.dd2002.entity.TypePoi;
import com.renvitec.dd2002.net.AppExecutors;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;
import com.renvitec.dd2002.ui.adapter.BusDetailsAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * One instance is registered with several SDKs at once: it is the map's location source, the
 * location client's callback, the navigation listener (mostly empty methods), the marker-click
 * handler and the adapter's POI selection listener.
 */
public class PoiSearchDetailsActivity extends BaseActivity<ActivityLineDetailsBinding> implements
        PoiAdapter.OnPoiSelectListener, LocationSource, AMapLocationListener, AMapNaviListener, AMap.OnMarkerClickListener {

    /**
     * Stays null until mapInit runs after the location permission is granted, so most handlers
     * check it before use.
     */
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops every fix while this is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Built lazily in activate and destroyed and nulled in deactivate, which onPause calls, so a
     * later activate builds a fresh client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The destination. It comes from the "endPoi" extra, is replaced by the application-wide
     * location bean in street mode, and is replaced again by onPoiSelected.
     */
    private PoiBean endPoi;
    /**
     * Start point used for navigation and route history; taken from the "startPoi" extra, or from
     * the application-wide location bean when that extra is absent.
     */
    private PoiBean poiBeanStart;

    /**
     * Non-null selects bus-route mode in init and makes mapInit draw the bus overlay.
     */
    private BusPath busPath;
    /**
     * Supplies the start and target positions to the bus overlay; it is only read when busPath is
     * non-null.
     */
    private BusRouteResult mBusRouteResult;
    private BusRouteOverlay mBusrouteOverlay;
    private BusDetailsAdapter mRouteDetailsAdapter;

    private String poiName;
    /**
     * Mirrors whether endPoi is stored as a favorite; the collect button reads it to choose
     * between removing and adding.
     */
    public boolean mFlagIsCollect;
    /**
     * Written from a background thread by hasStreetView; it stays false until that lookup
     * finishes, or for good if the lookup throws.
     */
    private boolean mFlagHasStreetView;
    private MyLocationStyle myLocationStyle;

    /**
     * False until the first valid location fix; it gates the one-time copy of address, city and
     * name into the shared bean.
     */
    private boolean firstFlag;
    private int lineWay = 3;
    //设置家或公司的标记，1 为家
    private int homeOrCompany = -1;
    /**
     * True between onResume and onPause; both route-calculation result callbacks do nothing while
     * it is false.
     */
    private boolean mFlagOnResume;

    private boolean mFlagSet;
    /**
     * Only its non-null state is used: it selects street mode in init.
     */
    private String mStreetIntent = null;

    /**
     * Assigned at the very end of init; the bus header click handler reads it, which works because
     * clicks can only arrive after init returns.
     */
    private BottomSheetBehavior mBehavior;

    /**
     * Obtained only in the destination and home/company branch of init, so it stays null in bus
     * and street modes and every use checks for that.
     */
    private AMapNavi mAMapNavi;
    /**
     * Passed as the waypoint list to calculateDriveRoute; nothing in this class adds to it, so
     * each route goes straight from start to end.
     */
    public List<NaviLatLng> mWayPointList = new ArrayList<>();
    /**
     * Reused by every route calculation; calculateLine empties it and sList before adding the new
     * points.
     */
    public final List<NaviLatLng> sList = new ArrayList<>();
    public final List<NaviLatLng> eList = new ArrayList<>();

    /**
     * Created once by initEngineManager and kept for the activity's lifetime.
     */
    private BMapManager mBMapManager = null;

    public static void startAc(Context context, PoiBean startBean, PoiBean endBean, BusPath busPath,
                               BusRouteResult busRouteResult) {
        // The BusPath and BusRouteResult travel as parcelables. A non-null BusPath makes init take
        // the bus-route branch before any other branch.
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("startPoi", startBean);
        intent.putExtra("endPoi", endBean);
        intent.putExtra("busPath", busPath);
        intent.putExtra("mBusRouteResult", busRouteResult);
        context.startActivity(intent);
    }

    public static void startAc(Context context, PoiBean endPoi, String strStreet) {
        // Only the nullness of strStreet matters: init then replaces the passed endPoi with the
        // current-location bean and checks street view for it.
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("str", strStreet);
        context.startActivity(intent);
    }

    public static void startAc(Context context, PoiBean endPoi) {
        // With no "flag" extra, homeOrCompany stays -1, so init opens the normal destination mode
        // for endPoi.
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    /**
     * 设置家或公司
     *
     * @param context
     * @param flag
     * @param endPoi
     */
    public static void startAc(Context context, int flag, PoiBean endPoi) {
        // Any flag other than -1 puts init into home/company mode, with 1 meaning home. A caller
        // passing -1 gets the normal destination mode instead.
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_line_details;
    }

    public void permission() {
        // The request only runs when checkGpsPermission returns true. Because mapInit depends on
        // the grant, on denial or a false check the map is never set up and aMap stays null.
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {

                /**
                 * 已授权
                 */
                @Override
                public void onGranted() {
                    mapInit();
                }

                /**
                 * 已拒接
                 */
                @Override
                public void onDenied() {

                }
            });
        }
    }

    private void addRouteView(ViewGroup viewGroup, List<BusRouteModel> datas) {
        // For n routes this adds n chips with n - 1 arrow icons between them. Three routes give
        // chip, arrow, chip, arrow, chip; an empty list adds nothing.
        for (int i = 0; i < datas.size(); i++) {
            viewGroup.addView(getBusTextView(viewGroup, i, datas.get(i)));
            // Skipping the arrow after the last chip keeps the row from ending in a dangling
            // arrow.
            if (i != datas.size() - 1) {
                ImageView imageView = new ImageView(PoiSearchDetailsActivity.this);
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.white_positionbus));
                // The 8 dp top padding lowers the arrow so it sits level with the padded chips
                // beside it.
                imageView.setPadding(0, DensityUtil.dp2px(8), 0, 0);
                viewGroup.addView(imageView);
            }
        }

    }

    /**
     * The index only matters for subway routes: the first chip (i == 0) gets the start background
     * and later subway chips get the end background. Non-subway routes always use the same colour
     * and background.
     */
    private TextView getBusTextView(View view, int i, BusRouteModel busRouteModel) {
        TextView textView = new TextView(view.getContext());
        textView.setPadding(DensityUtil.dp2px(6), DensityUtil.dp2px(3), DensityUtil.dp2px(6), DensityUtil.dp2px(3));
        textView.setText(busRouteModel.getRouteName());
        textView.setTextSize(DensityUtil.dp2px(6));
        if (busRouteModel.getBusType() == BusType.subway) {
            textView.setTextColor(view.getContext().getResources().getColor(R.color.white));
            if (i == 0) {
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_start_bg));
            } else {
                textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.subway_end_bg));
            }
        } else {
            textView.setTextColor(view.getContext().getResources().getColor(R.color.c_1344b5));
            textView.setBackground(view.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }
        return textView;
    }

    private void showBusSummary() {
        // Without steps, nothing in the header is filled, so the chips and the summary text stay
        // empty.
        if (busPath.getSteps() != null) {
            List<BusRouteModel> mRoutes = BusRouteConverter.toRouteModels(busPath);
            addRouteView(viewBinding.busDetails.routeContainer, mRoutes);
            BusStepModel busStepModel = BusRouteConverter.toStepModel(busPath);
            if (busPath.getCost() == 0) {
                // The station text is shown as given unless it is exactly "0站", which becomes
                // "1站"; an empty value is also kept as is. With zero cost the summary is
                // stations-time, with no price.
                viewBinding.busDetails.routeInfoText.setText(
                        ((TextUtils.isEmpty(busStepModel.getStationNum()) || !busStepModel.getStationNum().equals("0站")) ? busStepModel.getStationNum() : "1站")
                                + "-" + busStepModel.getTime());
            } else {
                // With a non-zero cost the price goes between stations and time, followed by "元",
                // so the summary reads stations-cost元-time.
                viewBinding.busDetails.routeInfoText.setText(((TextUtils.isEmpty(busStepModel.getStationNum()) || !busStepModel.getStationNum().equals("0站")) ? busStepModel.getStationNum() : "1站")
                        + "-" + busPath.getCost() + "元" + "-" + busStepModel.getTime());
            }
            viewBinding.busDetails.walkDistanceText.setText(busStepModel.getWalkDis());
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void init() {
        // Missing extras leave the fields null, and the flag falls back to -1.
        if (getIntent() != null) {
            poiBeanStart = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            busPath = getIntent().getParcelableExtra("busPath");
            mBusRouteResult = getIntent().getParcelableExtra("mBusRouteResult");
            homeOrCompany = getIntent().getIntExtra("flag", -1);
            mStreetIntent = getIntent().getStringExtra("str");
        }
        // When no start was passed, navigation and route history start from the application-wide
        // location bean that onLocationChanged keeps writing.
        if (poiBeanStart == null) {
            poiBeanStart = MyApplication.getInstance().getPoiBean();
        }

        viewBinding.backButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoiSearchDetailsActivity.this.finish();
            }
        });
        viewBinding.closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoiSearchDetailsActivity.this.finish();
            }
        });
        viewBinding.appNameText.setText(AppConfigUtil.getAppName(this));

        Drawable drawable;
        // The three branches are checked in order, so a bus path wins even when a street string
        // was also passed.
        if (busPath != null) {
            // The permission is requested first so that, once granted, mapInit can draw the bus
            // overlay.
            permission();
            viewBinding.busDetails.bottomActionLayout.setVisibility(View.INVISIBLE);
            //隐藏开始导航
            viewBinding.startNaviButton.setVisibility(View.GONE);
            viewBinding.bottomSheet.setVisibility(View.VISIBLE);
            viewBinding.busDetails.headerLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header toggles the bottom sheet: an expanded sheet collapses,
                    // and any other state expands.
                    if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            showBusSummary();
            setBusDetails(busPath);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            viewBinding.busDetails.recyclerView.setLayoutManager(layoutManager);
        } else if (mStreetIntent != null) {
            // Street mode returns early, so the route button listener and the mBehavior assignment
            // at the end of init are skipped here.
            permission();
            // The street-view check then runs for the user's current location rather than for a
            // passed destination.
            endPoi = MyApplication.getInstance().getPoiBean();
            hasStreetView();
            return;
        } else {
            //检查权限
            permission();

            if (endPoi != null) {
                viewBinding.searchText.setText(endPoi.getName());
            }
            viewBinding.mapControlLayout.setVisibility(View.VISIBLE);

            // aMap is null until permission has been granted and mapInit has run; the handlers
            // check it.
            viewBinding.zoomInButton.setOnClickListener(v -> zoomIn(v));

            viewBinding.zoomOutButton.setOnClickListener(v -> zoomOut(v));


            viewBinding.locateButton.setOnClickListener(v -> onLocateClick(v));
            // 地图样式设置按钮
            viewBinding.layerButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //展示地图设置对话框
                    StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1).show(getSupportFragmentManager(), "StyleDialog");
                }
            });
            // 实时路况
            viewBinding.trafficButton.setOnClickListener(v -> toggleTraffic(v));


            // homeOrCompany 1 means home and any other value other than -1 means company; -1
            // means neither, which is the default when the extra is missing.
            if (homeOrCompany != -1) {
                // Home mode keeps the layout's own icon; only company mode swaps in the company
                // icon below.
                viewBinding.setHomeText.setText(homeOrCompany == 1 ? "设置为家" : "设置为公司");
                if (homeOrCompany != 1) {
                    drawable = getResources().getDrawable(R.mipmap.main_company_icon_white);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewBinding.setHomeText.setCompoundDrawables(drawable, null, null, null);
                }
                viewBinding.setHomeText.setOnClickListener(v -> onHomeCompanyClick(v));
                // Reads endPoi's name and address, so this mode expects the endPoi extra to be
                // present.
                setPoiHomeDate();
                viewBinding.infoLayout.setVisibility(View.VISIBLE);
                viewBinding.locateButton.setVisibility(View.VISIBLE);
            } else if (endPoi != null) {
                viewBinding.topLayout.setVisibility(View.INVISIBLE);
                viewBinding.poiLayout.setVisibility(View.VISIBLE);
                viewBinding.locateButton.setVisibility(View.VISIBLE);
                viewBinding.actionLayout.setVisibility(View.VISIBLE);
                mFlagSet = true;
                viewBinding.infoLayout.setVisibility(View.VISIBLE);
                viewBinding.trafficButton.setVisibility(View.VISIBLE);
                viewBinding.collectImage.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a favorite updates the icon and flag only when deleteFavorite
                        // reports success; otherwise a retry toast is shown and the state is
                        // unchanged.
                        if (mFlagIsCollect) {
                            if (ListCacheConfig.deleteFavorite(endPoi, 0)) {
                                viewBinding.collectImage.setImageResource(R.mipmap.coll_img_n);
                                mFlagIsCollect = false;
                            } else {
                                ToastUtils.show(PoiSearchDetailsActivity.this, "取消收藏失败，请重试！");
                            }
                        } else {
                            // Adding goes through a PublicDialog. The favorite is stored only when
                            // its ok callback fires, and an addFavorite result above zero counts
                            // as success.
                            PublicDialog dialog = PublicDialog.newInstance(5);
                            dialog.setCallBack(new IDialogCallBack() {
                                @Override
                                public void ok(String data) {
                                    int i = ListCacheConfig.addFavorite(endPoi, 0);
                                    if (i > 0) {
                                        ToastUtils.show(PoiSearchDetailsActivity.this, "收藏成功");
                                        mFlagIsCollect = true;
                                        viewBinding.collectImage.setImageResource(R.mipmap.coll_img);
                                    } else {
                                        ToastUtils.show(PoiSearchDetailsActivity.this, "收藏失败，请尝试修改名称");
                                    }
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "PublicDialog");
                        }
                    }
                });
                viewBinding.streetViewButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The location permission is checked before the stored street-view flag
                        // decides between opening the panorama and showing the no-street-view
                        // hint.
                        if (checkGpsPermission()) {
                            PermissionHelper.requestActivityPermissions(PoiSearchDetailsActivity.this, "详情", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    if (mFlagHasStreetView) {
                                        Bundle bundle = new Bundle();
                                        // A fresh PoiBean carrying only latitude, longitude and
                                        // address is passed to PanoramaActivity under the "poi"
                                        // key.
                                        PoiBean poiBean = new PoiBean();
                                        poiBean.setLatitude(endPoi.getLatitude());
                                        poiBean.setLongitude(endPoi.getLongitude());
                                        poiBean.setAddress(endPoi.getAddress());
                                        bundle.putParcelable("poi", poiBean);
                                        Intent intent = new Intent(PoiSearchDetailsActivity.this, PanoramaActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        DialogHintStreet.newInstance().show(getSupportFragmentManager(), "DialogHintStreet");
                                    }
                                }

                                /**
                                 * 已拒接
                                 */
                                @Override
                                public void onDenied() {

                                }
                            });
                        }

                    }
                });
                // 初始化地图设置
                setLayerSet();
            }
            try {
                // If getInstance throws, mAMapNavi stays null and calculateLine later shows a
                // retry toast instead of routing.
                mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
                // Registering this instance delivers the route-calculation results. onDestroy,
                // startGps and the route button all remove it again.
                mAMapNavi.addAMapNaviListener(this);

            } catch (AMapException e) {
                e.printStackTrace();
            }
            viewBinding.startNaviButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation is allowed in three cases, checked in order: the BEIDOU feature
                    // is usable; or the app is not in pay mode and no payment is needed; or the
                    // counted free uses are not yet spent.
                    if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                        lineSearch();
                    } else if (!AppConfigUtil.isPayMode() && !CacheUtils.isNeedPay()) {
                        lineSearch();
                    } else {
                        // "IS_FIRST_NAVIGATION_ADD" counts navigations started through this
                        // counted path. "IS_FIRST_NAVIGATION" stays true until the first one is
                        // started.
                        int add = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                        boolean flag = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                        // While the config grants a free first navigation and the flag is still
                        // true, the limit check is skipped entirely.
                        if (!AppConfigUtil.isFirstNavigationFree() || !flag) {
                            // The limit check blocks when there are no free uses at all, or when
                            // the count has reached them. With 3 uses, a count of 3 blocks, while
                            // a count of 2 lets this tap through and raises the count to 3.
                            if (CacheUtils.getNumbers() <= 0 || add >= CacheUtils.getNumbers()) {
                                //免费次数已用尽，未登录时去登录
                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                    Intent intent = new Intent(PoiSearchDetailsActivity.this, LoginDH19Activity.class);
                                    startActivity(intent);
                                    return;
                                }
                                //免费次数已用尽，弹出对话框
                                VipPayDialog vipPayDialog = new VipPayDialog(PoiSearchDetailsActivity.this);
                                vipPayDialog.show();
                                return;
                            }
                        }
                        lineSearch();
                        // Clearing this flag makes the free first navigation a one-time grant;
                        // from then on the limit check always applies.
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);

                        int num = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (num + 1));
                    }
                }
            });
            // Runs in both home/company and destination modes, so the collect icon reflects the
            // favorite state even when the collect button is not wired.
            mFlagIsCollect = ListCacheConfig.isFavorite(endPoi, 0);
            viewBinding.collectImage.setImageResource(mFlagIsCollect ? R.mipmap.coll_img : R.mipmap.coll_img_n);
            if (endPoi != null) {
                viewBinding.poiNameText.setText(endPoi.getName());
                viewBinding.poiAddressText.setText(endPoi.getAddress());

                try {//隐藏线路按钮
                    // Bus and subway stations hide the start-navigation button. Any exception
                    // while reading the type is logged and the buttons stay as they are.
                    TypePoi typePoi = endPoi.getTypePoi();
                    if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
                        viewBinding.startNaviButton.setVisibility(View.GONE);
                        viewBinding.busDetails.bottomActionLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Starts the background street-view lookup that the street-view button and marker
                // clicks read later.
                hasStreetView();
            }
        }
        // Set up in every mode except street mode. It hands the same start and destination to
        // PathLineActivity and finishes this screen.
        viewBinding.routeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkGpsPermission()) {
                    PermissionHelper.requestActivityPermissions(PoiSearchDetailsActivity.this, "导航", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // The navigation instance is stopped, unregistered and destroyed
                            // before leaving, so no route callback can reach the finishing
                            // activity.
                            if (mAMapNavi != null) {
                                mAMapNavi.stopNavi();
                                mAMapNavi.removeAMapNaviListener(PoiSearchDetailsActivity.this);
                                mAMapNavi.destroy();
                            }
                            PathLineActivity.startAc(PoiSearchDetailsActivity.this, poiBeanStart, endPoi, -1, 1);
                            PoiSearchDetailsActivity.this.finish();
                        }

                        /**
                         * 已拒接
                         */
                        @Override
                        public void onDenied() {

                        }
                    });
                }
            }
        });
        // Looked up last, after the bus branch has shown the bottom sheet; street mode returns
        // before reaching this line.
        mBehavior = BottomSheetBehavior.from(viewBinding.bottomSheet);
    }

    /**
     * 初始化引擎管理类
     *
     * @param context
     */
    public void initEngineManager(Context context) {
        // The manager is created only once. Its init result is checked on every call, and a false
        // result only shows a long toast.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(permissionState -> {
        })) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Flattens the path into adapter rows framed by a start sentinel and an end sentinel. Each
     * BusStep yields up to four rows (walk, bus, railway, taxi, in that order), one for each part
     * it has. For example, a step with a 300 m walk and a bus line gives two rows wrapping the
     * same step.
     */
    private void setBusDetails(BusPath busPath) {
        try {
            List<SchemeBusStep> busSteps = new ArrayList<>();
            SchemeBusStep schemeBusStep = new SchemeBusStep(null);
            schemeBusStep.setStart(true);

            busSteps.add(schemeBusStep);

            for (BusStep busStep : busPath.getSteps()) {
                SchemeBusStep newStep;
                // A walk of zero distance is skipped, so transfers made at the same stop produce
                // no walking row.
                if (busStep.getWalk() != null && busStep.getWalk().getDistance() > 0) {

                    newStep = new SchemeBusStep(busStep);
                    newStep.setWalk(true);
                    busSteps.add(newStep);
                }
                if (busStep.getBusLine() != null) {
                    newStep = new SchemeBusStep(busStep);
                    newStep.setBus(true);
                    busSteps.add(newStep);
                }
                if (busStep.getRailway() != null) {
                    newStep = new SchemeBusStep(busStep);
                    newStep.setRailway(true);
                    busSteps.add(newStep);
                }
                if (busStep.getTaxi() != null) {
                    newStep = new SchemeBusStep(busStep);
                    newStep.setTaxi(true);
                    busSteps.add(newStep);
                }
            }

            // The end sentinel, like the start one, wraps no step and only carries its flag.
            SchemeBusStep busStep = new SchemeBusStep(null);
            busStep.setEnd(true);
            busSteps.add(busStep);
            // The first call creates and attaches the adapter; later calls only swap the items.
            if (mRouteDetailsAdapter == null) {
                mRouteDetailsAdapter = new BusDetailsAdapter(this, busSteps);
                viewBinding.busDetails.recyclerView.setAdapter(mRouteDetailsAdapter);
            } else {
                mRouteDetailsAdapter.setItems(busSteps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否有街景
     */
    private void hasStreetView() {
        // Baidu's lookup takes BD-09, so the destination is converted from AMap's coordinates.
        CoordinateConverter converter = new CoordinateConverter();
        // Coordinates are converted from COMMON, the coordinate type that AMap positions use, into
        // the form the panorama lookup expects.
        converter.from(CoordinateConverter.CoordType.COMMON);
        LatLng sourceLatLng = new LatLng(endPoi.getLatitude(), endPoi.getLongitude());
        LatLng baiduLatLng = converter.coord(sourceLatLng).convert();
        double latitude = baiduLatLng.latitude;
        double longitude = baiduLatLng.longitude;

        // The lookup runs off the main thread and only sets the flag, with no UI update, so a tap
        // made before it finishes still sees false.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request takes longitude before latitude.
                    BaiduPanoData baiduPanoData = PanoramaRequest.getInstance(PoiSearchDetailsActivity.this).getPanoramaInfoByLatLon(longitude, latitude);
                    mFlagHasStreetView = baiduPanoData.hasStreetPano();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Centres on the application-wide location when it is valid. aMap.clear also removes the
     * destination marker and any bus overlay, leaving only the position marker at zoom 17.
     */
    public void toPosition() {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap != null) {
                        // A coordinate of 0.0 or Double.MIN_VALUE is treated as not yet located,
                        // so the camera does not jump to a placeholder point.
                        if (MyApplication.getInstance().getPoiBean().getLatitude() != 0.0 &&
                                MyApplication.getInstance().getPoiBean().getLongitude() != 0.0 &&
                                MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE &&
                                MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                            aMap.clear();
                            aMap.addMarker(new MarkerOptions()
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.position_marker)))
                                    .position(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                        }
                    }
                }

                /**
                 * 已拒接
                 */
                @Override
                public void onDenied() {

                }
            });
        }
    }

    private void setPoiHomeDate() {
        // Used both when home/company mode starts and when a new POI is picked in that mode.
        viewBinding.homeLayout.setVisibility(View.VISIBLE);
        viewBinding.homeNameText.setText(endPoi.getName());
        viewBinding.homeAddressText.setText(endPoi.getAddress());
    }


    private void zoomIn(View view) {
        // Zooming stops at the map's limits, so repeated taps past the edge do nothing; with no
        // map yet (permission pending or denied) a tap does nothing.
        if (aMap != null && aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    private void zoomOut(View view) {
        // Mirrors zoomIn: it stops at the minimum level and does nothing without a map.
        if (aMap != null && aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    private void onLocateClick(View view) {
        toPosition();
    }


    /**
     * True tilts the camera to 45 degrees for the overlook view; false returns it to a flat 0
     * degrees.
     */
    private void setAMapAngel(boolean flag) {
        if (aMap != null) {
            if (flag) {
                aMap.animateCamera(CameraUpdateFactory.changeTilt(45));
            } else {
                aMap.animateCamera(CameraUpdateFactory.changeTilt(0));
            }
        }
    }


    private void startGps() {
        // The navigation instance is released here because GPSNaviActivity takes over, and this
        // screen finishes right after launching it.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.destroy();
        }
        GPSNaviActivity.launch(this, poiBeanStart, endPoi);
        // Clearing the first-navigation flag here as well ends the free first navigation however
        // the route was reached.
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
        finish();
    }


    private void toggleTraffic(View view) {
        if (aMap != null) {
            // Flips the map's current traffic state rather than the saved one, then persists the
            // result so setLayerSet and later screens agree with it.
            boolean enable = !aMap.isTrafficEnabled();
            aMap.setTrafficEnabled(enable);
            SettingConfig.setTrafficEnable(enable);
            viewBinding.trafficImage.setImageResource(enable ? R.mipmap.set_lk_s : R.mipmap.set_lk);
        }
    }

    private void onHomeCompanyClick(View view) {
        // homeOrCompany 1 saves endPoi as home, and any other value saves it as company.
        // HomeSetEvent then tells other subscribers to reload before this screen closes.
        if (homeOrCompany == 1) {
            ListCacheConfig.setHomePoi(endPoi);
        } else {
            ListCacheConfig.setCompanyPoi(endPoi);
        }
        EventBus.getDefault().post(new HomeSetEvent());
        finish();
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is always replaced, but a new client is built only when none exists; a
        // failure while building is logged and leaves location updates off.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();//启动定位
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPoiStart(PoiBean poiBean) {

    }

    /**
     * 去除定位监听
     */
    @Override
    public void deactivate() {
        // Called by the map and by onPause. The client is stopped and destroyed, so the next
        // activate starts from scratch.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onPoiSelected(PoiBean poiBean) {
        // homeOrCompany below zero is the normal destination mode; home and company mode only
        // refresh the home panel.
        if (homeOrCompany < 0) {
            this.endPoi = poiBean;
            viewBinding.poiNameText.setText(poiBean.getName());
            viewBinding.poiAddressText.setText(endPoi.getAddress());
            //当搜素结果为公交地铁站时
            TypePoi typePoi = poiBean.getTypePoi();
            // Picking a station hides navigation. Any other POI shows it and recentres on the new
            // place; clear removes the old markers and no new marker is added.
            if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
                viewBinding.startNaviButton.setVisibility(View.GONE);
                viewBinding.busDetails.bottomActionLayout.setVisibility(View.INVISIBLE);
            } else {
                viewBinding.startNaviButton.setVisibility(View.VISIBLE);
                viewBinding.busDetails.bottomActionLayout.setVisibility(View.VISIBLE);
                if (aMap != null) {
                    aMap.clear();
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(endPoi.getLatitude(), endPoi.getLongitude())));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            }
        } else {
            // In home/company mode only the home panel is refreshed; the map and the buttons stay
            // untouched.
            this.endPoi = poiBean;
            setPoiHomeDate();
        }
    }

    /**
     * The empty AMapNaviListener methods exist only to satisfy the interface. Among the navigation
     * callbacks, only the two AMapCalcRouteResult overloads act.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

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
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Results arriving while the activity is paused are dropped.
        if (mFlagOnResume) {
            hideLoadDialog();
            int[] ids = aMapCalcRouteResult.getRouteid();
            // The first route id is stored and navigation starts. An empty id list only hides the
            // loading dialog and leaves the user on this screen.
            if (ids != null && ids.length > 0) {
                CacheUtils.setRouteId(ids[0]);
                // Skipping startGps while finishing avoids launching navigation from a screen that
                // is already closing.
                if (!isFinishing()) {
                    startGps();
                }
            }
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        // While paused, the failure is ignored, just as a success would be.
        if (mFlagOnResume) {
            ToastUtils.show(this, "计算路线失败");
            hideLoadDialog();
        }
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    public void calculateLine() {
        // A strategy of 0 is the fallback when strategyConvert throws; only its first flag is set.
        // A negative result is treated as a planning failure.
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (strategy >= 0) {
            // A null navigation instance hides the loading dialog so the spinner shown by
            // lineSearch does not stay up.
            if (mAMapNavi != null) {
                NaviLatLng mStartLatlng = new NaviLatLng(poiBeanStart.getLatitude(), poiBeanStart.getLongitude());
                NaviLatLng mEndLatlng = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());
                // These lists are fields, so they are emptied first; each tap sends only the
                // current start and end points.
                sList.clear();
                eList.clear();
                sList.add(mStartLatlng);
                eList.add(mEndLatlng);
                mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
            } else {
                hideLoadDialog();
                Toast.makeText(PoiSearchDetailsActivity.this, "请重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PoiSearchDetailsActivity.this, "规划路线失败 calculateLine() ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Navigation needs the current city and a located latitude, and a destination when the POI
     * panel is visible. Only then does it show the loading dialog and start the drive-route
     * calculation.
     */
    private void lineSearch() {

        if (TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())
                || MyApplication.getInstance().getPoiBean().getLatitude() == Double.MIN_VALUE
                || MyApplication.getInstance().getPoiBean().getLatitude() == 0.0) {
            ToastUtils.show(this, "未获取到城市数据！");
            return;
        }
        if (viewBinding.poiLayout.getVisibility() == View.VISIBLE && endPoi == null) {
            ToastUtils.show(this, "未获取到poi数据！");
            return;
        }

        showLoadDialog(true);
        calculateLine();

        //save cache
        RouteHistoryBean cache = new RouteHistoryBean();
        cache.setNameStart(poiBeanStart.getName());
        cache.setLatStart(poiBeanStart.getLatitude());
        cache.setLngStart(poiBeanStart.getLongitude());

        cache.setNameEnd(endPoi.getName());
        cache.setLatEnd(endPoi.getLatitude());
        cache.setLngEnd(endPoi.getLongitude());

        cache.setAddressStart(poiBeanStart.getAddress());
        cache.setAddressEnd(endPoi.getAddress());
        // The entry is stamped with the current time in milliseconds.
        cache.setTime(System.currentTimeMillis());
        try {
            // A JSONException from either write is logged; the route calculation already started
            // is not affected.
            RouteHistoryStore.addRouteHistory(cache);
            RouteHistoryStore.addPoiHistory(endPoi);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo secondCameraInfo, int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 初始化地图引擎
        initEngineManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
        // The MapView needs each lifecycle call forwarded; here and in the methods below the
        // activity passes them on.
        viewBinding.mapView.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This flag lets the route callbacks tell whether results arrive while the screen is
        // visible.
        mFlagOnResume = true;
        viewBinding.mapView.onResume();
        adControl.showAd(viewBinding.adContainer, this);

    }

    @Override
    public void onPause() {
        super.onPause();
        mFlagOnResume = false;
        viewBinding.mapView.onPause();
        // Location updates stop whenever the screen is paused.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The listener is removed but the shared navigation instance is not destroyed here; only
        // startGps and the route button destroy it.
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        try {
            if (mAMapNavi != null) {
                mAMapNavi.stopNavi();
                mAMapNavi.removeAMapNaviListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored until the map has activated this source.
        if (mListener == null || aMapLocation == null) {
            return;
        }
        // Error code 0 marks a successful fix; any other code shows a toast with the code and its
        // text.
        if (aMapLocation.getErrorCode() == 0) {
            // 定位成功回调信息，设置相关消息
            if (aMapLocation.getLongitude() == 0.0 || aMapLocation.getLatitude() == 0.0 ||
                    aMapLocation.getLongitude() == Double.MIN_VALUE || aMapLocation.getLatitude() == Double.MIN_VALUE) {
                return;
            }

            // The fix first moves the map's location dot, then updates the shared bean and the
            // cached coordinates, stored as strings.
            mListener.onLocationChanged(aMapLocation);
            MyApplication.getInstance().getPoiBean().setLongitude(aMapLocation.getLongitude());
            MyApplication.getInstance().getPoiBean().setLatitude(aMapLocation.getLatitude());
            CacheUtils.setLongitude(aMapLocation.getLongitude() + "");
            CacheUtils.setLatitude(aMapLocation.getLatitude() + "");

            // Only the first valid fix fills in adcode, address, accuracy, city, street and
            // altitude; later fixes update the coordinates only.
            if (!firstFlag) {
                MyApplication.getInstance().getPoiBean().setAdcode(aMapLocation.getAdCode());
                MyApplication.getInstance().getPoiBean().setAddress(aMapLocation.getAddress());
                MyApplication.getInstance().getPoiBean().setAccuracy(aMapLocation.getAccuracy());
                MyApplication.getInstance().getPoiBean().setCity(aMapLocation.getCity());
                MyApplication.getInstance().getPoiBean().setName("我的位置");
                MyApplication.getInstance().getPoiBean().setNewName(aMapLocation.getStreet());
                MyApplication.getInstance().getPoiBean().setAltitude(aMapLocation.getAltitude());
                CacheUtils.setCity(aMapLocation.getCity());

                // The camera jumps to the user only when there is no bus path and no destination,
                // so an opened POI stays centred.
                if (busPath == null && endPoi == null && aMap != null && MyApplication.getInstance().getPoiBean().getLatitude() != 0.0 &&
                        MyApplication.getInstance().getPoiBean().getLongitude() != 0.0 &&
                        MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE &&
                        MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.addMarker(new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.position_marker)))
                            .position(new com.amap.api.maps.model.LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                }

                // Set after the first valid fix so that this block never runs again in this
                // activity.
                firstFlag = true;
            }
        } else {
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            ToastUtils.show(this, errText);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The panorama opened here uses the shared current location, not endPoi, while
        // availability still comes from the lookup for the place checked by hasStreetView.
        if (mFlagHasStreetView) {
            Bundle bundle = new Bundle();
            PoiBean poiBean = new PoiBean();
            poiBean.setLatitude(MyApplication.getInstance().getPoiBean().getLatitude());
            poiBean.setLongitude(MyApplication.getInstance().getPoiBean().getLongitude());
            bundle.putParcelable("poi", poiBean);
            Intent intent = new Intent(this, PanoramaActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtils.show(this, "暂无街景");
        }
        // Returning false leaves the click to the map's default marker handling after the panorama
        // or toast.
        return false;
    }

    @Override
    public int getImmersionTag() {
        return 7;
    }

    private void registerListener() {
        // Needs aMap to be set; mapInit calls it only after assigning the map.
        aMap.setOnMarkerClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus dismissDialogEventBus) {
        try {
            setLayerSet();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    private void setLayerSet() {
        try {
            if (aMap != null) {
                boolean flag = SettingConfig.isTrafficEnable();

                viewBinding.trafficImage.setImageResource(flag ? R.mipmap.set_lk_s : R.mipmap.set_lk);
                aMap.setTrafficEnabled(flag);
                aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
                // A stored value of 1 turns on the 45-degree overlook view; any other value
                // flattens the map.
                boolean isOverLook = SettingConfig.getMapTagOverLook() == 1 ? true : false;
                setAMapAngel(isOverLook);
                // 设置地图类型
                if (SettingConfig.getMapTag() == 0) {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                } else if (SettingConfig.getMapTag() == 2) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: the map is fetched, then listeners and style are set, then the
     * destination marker is added, then the location layer is switched on. The bus overlay comes
     * last because it clears everything drawn before it.
     */
    private void mapInit(){
        viewBinding.mapTipView.setVisibility(AppConfigUtil.isMapTipVisible() ? View.VISIBLE : View.INVISIBLE);
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        registerListener();
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true);// 显示切换楼层
        // 自定义系统定位蓝点
        myLocationStyle = new MyLocationStyle();
        // The location dot is refreshed every 10 * 60 * 1000 = 600000 ms, that is, every ten
        // minutes.
        myLocationStyle.interval(10 * 60 * 1000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);

        // 设置地图设置
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());//实时路况
        // 缩放手势开关
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
        // 设置鹰眼
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
        aMap.getUiSettings().setLogoLeftMargin(DensityUtil.dp2px(25));
        // A negative bottom margin pushes the map logo down past the view's lower edge.
        aMap.getUiSettings().setLogoBottomMargin(DensityUtil.dp2px(-20));
        if (endPoi != null) {
            setfromandtoMarker();
        }
        // Enabling the location layer makes the map call activate on this source, which starts the
        // location client.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位
        if (busPath != null) {
            // In bus mode the overlay's clear also removes the destination marker just added.
            showBusOverlay();
        }
    }

    private void setfromandtoMarker() {
        // The marker position goes through BusRouteConverter.toLatLng from a services LatLonPoint,
        // and the camera then centres on endPoi at zoom 17.
        aMap.addMarker(new MarkerOptions().position(BusRouteConverter.toLatLng(new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude()))).icon(BitmapDescriptorFactory.fromResource(R.mipmap.position_marker)));
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(endPoi.getLatitude(), endPoi.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
    }

    private void showBusOverlay() {
        if (aMap != null) {
            // Clearing first keeps the bus overlay from stacking on top of earlier markers.
            // zoomToSpan then fits the camera to the whole route.
            aMap.clear();// 清理地图上的所有覆盖物
            mBusrouteOverlay = new BusRouteOverlay(this, aMap, busPath, mBusRouteResult.getStartPos(), mBusRouteResult.getTargetPos());
            mBusrouteOverlay.addToMap();
            mBusrouteOverlay.zoomToSpan();
        }

    }
}
