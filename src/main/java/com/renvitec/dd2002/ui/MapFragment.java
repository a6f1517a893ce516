/*
 * Shows an AMap map tab that tracks the device location, stores it in the application-wide POI
 * bean and looks up nearby places. The map is set up in initView with this fragment as its
 * LocationSource, so enabling my-location after a permission check lets activate start a location
 * client whose fixes reach onLocationChanged. The first usable fix fills the POI bean and the
 * cache, starts three 5 km keyword searches whose results land in hotelPois, scenicPois and
 * foodPois, then centres the map and posts EventSetCitys. Navigation and search buttons need an
 * address; until one exists they park the request for the EventSetCitys subscriber to replay.
 * MapView lifecycle calls are forwarded, and the location client is torn down on pause and
 * destroy.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.helper.common.KeyboardUtil;
import lib.view.widget.layout.util.DensityUtil;
import lib.ad.control.config.AppConfigUtil;
import app.util.PermissionConstants;
import app.util.PermissionHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.lbsapi.BMapManager;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.FragmentMaptab2Binding;
import com.renvitec.dd2002.dialog.StyleDialog;
import com.renvitec.dd2002.entity.DismissDialogEventBus;
import com.renvitec.dd2002.entity.EventSetCitys;
import com.renvitec.dd2002.entity.RefreshPositionEvent;
import com.renvitec.dd2002.entity.SettingConfig;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LocationSource so the map asks this fragment for fixes, AMapLocationListener to
 * receive them from its own client, and OnPoiSearchListener for the hotel search only; the scenic
 * and food searches use anonymous listeners.
 */
public class MapFragment extends BaseFragment<FragmentMaptab2Binding> implements LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {


    /**
     * Set from the MapView in initView and null before that; callbacks that use it without a null
     * check rely on initView having run.
     */
    public AMap aMap;


    public BMapManager bMapManager = null;

    /**
     * Keeps one manager per fragment but calls init on every call; a false result only shows a
     * long toast and execution continues, and the state callback ignores its argument.
     */
    public void initBMapManager(Context context) {
        if (bMapManager == null) {
            bMapManager = new BMapManager(context);
        }
        if (!bMapManager.init(state -> {})) {
            Toast.makeText(MyApplication.getInstance(), "BMapManager  初始化错误!",
                    Toast.LENGTH_LONG).show();
        }
    }

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * Runs only when the POI bean has a nonzero latitude, so nothing is searched before a fix has
     * been stored; a zero longitude alone does not block it.
     */
    public void searchHotels() {
        // The results arrive in this fragment's own onPoiSearched, which stores them as
        // hotelPois.
        PoiSearch.Query query = new PoiSearch.Query("酒店", "", MyApplication.getInstance().getPoiBean().getCity());
        query.setPageSize(10);// 设置每页返回多少条数据
        query.setPageNum(0);// 设置查第一页
        if (!(MyApplication.getInstance().getPoiBean().getLatitude() == 0)) {
            try {
                LatLonPoint lp = new LatLonPoint(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude());
                PoiSearch poiSearch = new PoiSearch(requireActivity(), query);
                poiSearch.setOnPoiSearchListener(this);
                // Circle of 5000 m around the stored point; the true flag asks AMap to sort
                // results by distance.
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }


    public void searchScenicSpots() {
        PoiSearch.Query query = new PoiSearch.Query("景点", "", MyApplication.getInstance().getPoiBean().getCity());
        query.setPageSize(10);// 设置每页返回多少条数据
        query.setPageNum(0);// 设置查第一页
        if (!(MyApplication.getInstance().getPoiBean().getLatitude() == 0)) {
            try {
                LatLonPoint lp = new LatLonPoint(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude());
                PoiSearch poiSearch = new PoiSearch(requireActivity(), query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        // Every search callback here takes only a successful result; any
                        // other code leaves the previous results in place.
                        if (i == AMapException.CODE_AMAP_SUCCESS) {
                            if (poiResult != null && poiResult.getQuery() != null) {
                                // Compares with the query built by this call, so a reply belonging
                                // to a different query is ignored.
                                if (poiResult.getQuery().equals(query)) {
                                    // Stored even when the list is empty; MainActivity is told
                                    // only when at least one item came back.
                                    scenicPois = poiResult.getPois();
                                    poiResult.getSearchSuggestionCitys();
                                    if (scenicPois != null && scenicPois.size() > 0) {
                                        MainActivity mainActivity = ((MainActivity) getActivity());
                                        if (mainActivity != null) {
                                            mainActivity.onScenicSpotsFound();
                                        }
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow as searchScenicSpots with a different keyword, writing foodPois and calling
     * onFoodFound.
     */
    public void searchFood() {
        PoiSearch.Query query = new PoiSearch.Query("美食", "", MyApplication.getInstance().getPoiBean().getCity());
        query.setPageSize(10);// 设置每页返回多少条数据
        query.setPageNum(0);// 设置查第一页
        if (!(MyApplication.getInstance().getPoiBean().getLatitude() == 0)) {
            try {
                LatLonPoint lp = new LatLonPoint(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude());
                PoiSearch poiSearch = new PoiSearch(requireActivity(), query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        if (i == AMapException.CODE_AMAP_SUCCESS) {
                            if (poiResult != null && poiResult.getQuery() != null) {
                                if (poiResult.getQuery().equals(query)) {
                                    foodPois = poiResult.getPois();
                                    poiResult.getSearchSuggestionCitys();
                                    if (foodPois != null && foodPois.size() > 0) {
                                        MainActivity mainActivity = ((MainActivity) getActivity());
                                        if (mainActivity != null) {
                                            mainActivity.onFoodFound();
                                        }
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null until a matching successful search; each later success replaces the whole list.
     */
    public List<PoiItem> scenicPois;
    public List<PoiItem> foodPois;

    /**
     * Decides whether to ask for or only check the location permission; in every path a grant
     * enables my-location, which starts the location client through activate.
     */
    public void checkLocationPermission() {
        // The channel metadata picks the path: for one fixed channel value the permission is only
        // checked, never requested, and only while isGpsEnabled() is true.
        if (KeyboardUtil.getMetaData(requireActivity(), "UMENG_CHANNEL").equals("huawei")) {
            if (isGpsEnabled()) {
                PermissionHelper.checkFragmentPermissions(MapFragment.this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        } else {
            // While the stored only flag is false a request dialog may be shown; once it is true
            // an existing grant is only checked.
            if (!(boolean) SharePreferenceUtils.get("only", false)) {
                //还未被申请 就申请
                if (checkGpsPermission()) {
                    PermissionHelper.requestFragmentPermissions(MapFragment.this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }

            } else {
                //申请过了 就判断是否在
                if (isGpsEnabled()) {
                    PermissionHelper.checkFragmentPermissions(MapFragment.this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
            // Written after either branch, so the prompt is attempted at most once per install,
            // even when checkGpsPermission() was false and no prompt was shown.
            SharePreferenceUtils.put("only", true);
        }
    }

    /**
     * Animates to a 45 degree tilt when true and back to a flat 0 degree view otherwise.
     */
    public final void setTilt(boolean is) {
        if (is) {
            aMap.animateCamera(CameraUpdateFactory.changeTilt(45));
        } else {
            aMap.animateCamera(CameraUpdateFactory.changeTilt(0));
        }
    }

    /**
     * Pushes every stored SettingConfig choice onto the map and the traffic icon, so it can be
     * rerun at any time to resync the view.
     */
    public final void applyMapSettings() {
        try {
            aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
            aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());

            aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
            aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
            setTilt(SettingConfig.getMapTagOverLook() == 1);
            viewBinding.traffic.setImageResource(SettingConfig.isTrafficEnable() ? R.mipmap.set_lk_s : R.mipmap.set_lk);
            // Tag 0 selects the normal map and 2 satellite; any other value leaves the current map
            // type in place.
            if (SettingConfig.getMapTag() == 0) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (SettingConfig.getMapTag() == 2) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
            // Rebound on each call, which is harmless because setOnClickListener replaces the
            // previous listener.
            viewBinding.trafficClick.setOnClickListener(this::onTrafficToggleClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isPermission true a permission dialog may be requested; with false the grant is only
     * checked. Either way a grant either draws the stored position or falls back to the live
     * location layer.
     */
    public void moveToMyPosition(boolean isPermission) {
        if (isPermission) {
            if (checkGpsPermission()) {
                PermissionHelper.requestFragmentPermissions(this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (aMap != null) {
                            // Coordinates count as unknown when either is 0 or Double.MIN_VALUE
                            // (the smallest positive double); then the live location layer is
                            // enabled instead of drawing a marker.
                            if ((MyApplication.getInstance().getPoiBean().getLatitude() == 0 || MyApplication.getInstance().getPoiBean().getLongitude() == 0 || MyApplication.getInstance().getPoiBean().getLongitude() == Double.MIN_VALUE || MyApplication.getInstance().getPoiBean().getLatitude() == Double.MIN_VALUE)) {
                                aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                            } else {
                                // Clearing first keeps a single position marker even when this
                                // runs on every resume.
                                aMap.clear();
                                aMap.addMarker(new MarkerOptions()
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory
                                                .fromBitmap(BitmapFactory.decodeResource(
                                                        getResources(),
                                                        R.mipmap.position_marker)))
                                        .position(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                                // The camera jumps without animation, first to the point and then
                                // to zoom level 17.
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                            }
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }

        } else {
            // No dialog here: the grant is only checked, and only while isGpsEnabled() is true.
            if (isGpsEnabled()) {
                PermissionHelper.checkFragmentPermissions(MapFragment.this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (aMap != null) {
                            if ((MyApplication.getInstance().getPoiBean().getLatitude() == 0 || MyApplication.getInstance().getPoiBean().getLongitude() == 0 || MyApplication.getInstance().getPoiBean().getLongitude() == Double.MIN_VALUE || MyApplication.getInstance().getPoiBean().getLatitude() == Double.MIN_VALUE)) {
                                aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
                            } else {
                                aMap.clear();
                                aMap.addMarker(new MarkerOptions()
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory
                                                .fromBitmap(BitmapFactory.decodeResource(
                                                        getResources(),
                                                        R.mipmap.position_marker)))
                                        .position(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17f));
                            }
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                });
            }
        }
    }

    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops fixes while it is null.
     */
    public LocationSource.OnLocationChangedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs with the application context before the fragment's own creation.
        initBMapManager(MyApplication.getInstance());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client before the MapView is destroyed.
        deactivate();
        viewBinding.map.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (listener != null && aMapLocation != null) {
            // Error code 0 is AMapLocation's success code; any other code leaves all stored data
            // unchanged.
            if (aMapLocation.getErrorCode() == 0) {
                // Fixes at 0 or Double.MIN_VALUE on either axis are discarded, so the stored
                // position and the map dot stay as they were.
                if (aMapLocation.getLongitude() == 0 || aMapLocation.getLatitude() == 0 || aMapLocation.getLongitude() == Double.MIN_VALUE || aMapLocation.getLatitude() == Double.MIN_VALUE) {
                } else {
                    MyApplication.getInstance().getPoiBean().setLongitude(aMapLocation.getLongitude());
                    MyApplication.getInstance().getPoiBean().setLatitude(aMapLocation.getLatitude());
                    // The cache stores coordinates as strings, e.g. 116.397 becomes "116.397".
                    CacheUtils.setLongitude(aMapLocation.getLongitude() + "");
                    CacheUtils.setLatitude(aMapLocation.getLatitude() + "");
                    // Every fix goes to the map's listener, so the location dot follows the user.
                    listener.onLocationChanged(aMapLocation);// 显示系统小蓝点

                    // After the first complete fix, later fixes stop here while the POI bean still
                    // has a city; if the city is empty, the next fix repeats the whole setup
                    // below.
                    if (cityResolved && !TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                        return;
                    }
                    MyApplication.getInstance().getPoiBean().setAdcode(aMapLocation.getAdCode());// 区域编码
                    MyApplication.getInstance().getPoiBean().setAddress(aMapLocation.getAddress());
                    MyApplication.getInstance().getPoiBean().setAccuracy(aMapLocation.getAccuracy());
                    MyApplication.getInstance().getPoiBean().setCity(aMapLocation.getCity());
                    MyApplication.getInstance().getPoiBean().setName("我的位置");
                    MyApplication.getInstance().getPoiBean().setNewName(aMapLocation.getStreet());
                    MyApplication.getInstance().getPoiBean().setAltitude(aMapLocation.getAltitude());
                    CacheUtils.setCity(aMapLocation.getCity());
                    // The searches read the city and coordinates just stored, which is why they
                    // come after the setters.
                    searchHotels();
                    searchScenicSpots();
                    searchFood();
                    cityResolved = true;
                    // The coordinates now pass the unknown check, so a granted permission draws a
                    // marker at this fix at zoom 17.
                    moveToMyPosition(false);
                    // Lets refresh(EventSetCitys) replay a navigation request that was waiting for
                    // an address.
                    EventBus.getDefault().post(new EventSetCitys("s"));
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBinding.map.onPause();
        // Stops and destroys the location client on every pause; onResume does not call activate
        // itself.
        deactivate();
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    /**
     * Created lazily in activate and nulled in deactivate, so one activation owns at most one
     * client.
     */
    public AMapLocationClient mAMapLocationClient;


    /**
     * Becomes true after the first complete fix has filled the POI bean; nothing in this class
     * resets it.
     */
    public boolean cityResolved;

    /**
     * This receives only searchHotels results. It has no query-equality check, unlike the scenic
     * and food callbacks. Results are stored in hotelPois and reported through
     * onHotelsFound.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                hotelPois = poiResult.getPois();
                poiResult.getSearchSuggestionCitys();
                if (hotelPois != null && hotelPois.size() > 0) {
                    MainActivity mainActivity = ((MainActivity) getActivity());
                    if (mainActivity != null) {
                        mainActivity.onHotelsFound();
                    }
                }

            }
        }
    }

    /**
     * Null until a successful hotel search; each later success replaces the whole list.
     */
    public List<PoiItem> hotelPois;


    @Override
    public void onResume() {
        super.onResume();
        // Before initView has set aMap the MapView is not resumed and settings are not reapplied;
        // moveToMyPosition still runs and checks aMap itself.
        if (aMap != null) {
            viewBinding.map.onResume();
            applyMapSettings();
        }
        moveToMyPosition(false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the MapView can restore its state through the onCreate call in
        // onViewCreated.
        viewBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, even when a client is already running.
        listener = onLocationChangedListener;
        // A running client is kept, so repeated activation does not start a second one.
        if (mAMapLocationClient == null) {
            try {
                mAMapLocationClient = new AMapLocationClient(requireActivity());
                AMapLocationClientOption mAMapLocationClientOption = new AMapLocationClientOption();
                mAMapLocationClient.setLocationListener(this);
                // Hight_Accuracy is the SDK's own spelling of the high-accuracy mode.
                mAMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mAMapLocationClient.setLocationOption(mAMapLocationClientOption);
                mAMapLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        // Both onPause and onDestroy call this, so it may run twice in a row; a null client is
        // skipped.
        listener = null;
        if (mAMapLocationClient != null) {
            mAMapLocationClient.stopLocation();
            mAMapLocationClient.onDestroy();
        }
        mAMapLocationClient = null;
    }


    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_maptab2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView needs its own onCreate with the saved state before it can draw.
        viewBinding.map.onCreate(savedInstanceState);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }


    /**
     * Set to null by the first replay in refresh(EventSetCitys).
     */
    public String replayGuard = "s";
    public boolean pendingNavigate;
    /**
     * Mode of the parked request; reset to 0 once a request with an address has been handled.
     */
    public int pendingMode = 0;

    // 0导航 2搜索
    public final void navigate(int mode) {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(requireActivity(), mode == 0 ? "导航" : "搜索", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    // An empty address means no complete fix has been stored yet, so the request
                    // is parked instead of started.
                    if (!TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getAddress())) {
                        pendingNavigate = false;
                        pendingMode = 0;
                        if (mode == 0) {
                            PathLineActivity.startAc(requireActivity(), MyApplication.getInstance().getPoiBean(), null, 0);
                        } else if (mode == 2) {
                            Search2Activity.startAc(requireActivity(), "");
                        }
                    } else {
                        // Kept so refresh(EventSetCitys) can replay this request once
                        // onLocationChanged posts EventSetCitys("s"); a denied or unasked
                        // permission leaves nothing pending.
                        pendingNavigate = true;
                        pendingMode = mode;
                        // Handled by refresh(RefreshPositionEvent) in this class, which reruns the
                        // location permission check so a fix can arrive.
                        EventBus.getDefault().post(new RefreshPositionEvent());
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventSetCitys event) {
        try {
            // 置空后只会重试一次
            if (!replayGuard.isEmpty() && pendingNavigate) {
                // Cleared before navigate, so later events never pass the check above and the
                // replay happens once per fragment instance.
                replayGuard = null;
                navigate(pendingMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        viewBinding.iconsSets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(0);
            }
        });
        viewBinding.cardSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), SettiDeviceActivity.class));
            }
        });
        viewBinding.searLineClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(2);
            }
        });
        viewBinding.tvMapNo.setText(AppConfigUtil.getMapNo(requireActivity()));
        viewBinding.cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), SettiDeviceActivity.class));
            }
        });
        // 图层样式
        viewBinding.layers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1).show(getChildFragmentManager(), "StyleDialog");
            }
        });
        // 移动到定位点
        viewBinding.cardPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToMyPosition(true);
            }
        });
        // Reused if already set, so a second initView keeps the same map object.
        if (aMap == null) {
            aMap = viewBinding.map.getMap();
        }
        aMap.setLocationSource(this);//设置了定位的监听,这里要实现LocationSource接口
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//是否显示默认的定位按钮
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true);
        MyLocationStyle locationStyle = new MyLocationStyle();
        // Location-layer interval of 10 minutes: 10 * 60 * 1000 = 600000 ms.
        locationStyle.interval(10 * 60 * 1000);
        // This style keeps locating and rotates the dot with the device heading without moving the
        // camera to it.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(locationStyle);
        // 关闭缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 关闭室内地图楼层切换控件
        aMap.getUiSettings().setIndoorSwitchEnabled(false);
        // 关闭指南针
        aMap.getUiSettings().setCompassEnabled(false);
        // Applied after the base UI settings so the user's stored choices take effect on top of
        // them.
        applyMapSettings();
        aMap.getUiSettings().setLogoLeftMargin(DensityUtil.dp2px(25f));
        // The negative margin, -20 dp converted to pixels, places the logo below its default
        // bottom position.
        aMap.getUiSettings().setLogoBottomMargin(DensityUtil.dp2px(-20f));
        // Runs after the location source and style are set, so a grant enables my-location on a
        // ready map.
        checkLocationPermission();
        viewBinding.cardSubstart.setOnClickListener(this::onZoomInClick);
        viewBinding.cardReduce.setOnClickListener(this::onZoomOutClick);
    }

    /**
     * Zooms in one level after the location permission is requested through the activity; nothing
     * happens when checkGpsPermission() is false.
     */
    private void onZoomInClick(View view) {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(requireActivity(), "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    float maxZoom = aMap.getMaxZoomLevel();
                    float curZoom = aMap.getCameraPosition().zoom;
                    // Zooms only below the maximum; with a maximum of 20 and a current zoom of 20
                    // nothing happens.
                    if (maxZoom > curZoom) {
                        aMap.animateCamera(CameraUpdateFactory.zoomIn());
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    private void onZoomOutClick(View view) {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(requireActivity(), "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    float minZoom = aMap.getMinZoomLevel();
                    float curZoom = aMap.getCameraPosition().zoom;
                    // Zooms out only above the minimum; with a minimum of 3 and a current zoom of
                    // 3 the camera stays put.
                    if (minZoom < curZoom) {
                        aMap.animateCamera(CameraUpdateFactory.zoomOut());
                    }
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Inverts the map's live traffic state and stores it, so a later applyMapSettings restores the
     * same choice and icon.
     */
    private void onTrafficToggleClick(View view) {
        if (aMap != null) {
            boolean newTrafficEnabled = !aMap.isTrafficEnabled();
            aMap.setTrafficEnabled(newTrafficEnabled);
            SettingConfig.setTrafficEnable(newTrafficEnabled);
            viewBinding.traffic.setImageResource(newTrafficEnabled ? R.mipmap.set_lk_s : R.mipmap.set_lk);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent refreshPositionEvent) {
        try {
            // Reruns the permission flow, giving a parked navigate call a chance to get a location
            // fix.
            checkLocationPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus event) {
        try {
            // Reapplies every stored map setting from SettingConfig when this event arrives.
            applyMapSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
