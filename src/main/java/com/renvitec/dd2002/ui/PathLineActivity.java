/*
 * Plans a route between two places and shows it on an AMap map, with drive, bus and walk modes.
 * The start and end can come from intent extras, typed place searches, route history, the home and
 * company entries, or EventBus events. Typed text runs a paged POI search; picking a result goes
 * through onPoiSelected and setPoiSearch into lineSearch. lineSearch sends the request for the
 * mode held in lineWay: drive goes to the shared AMapNavi, and walk and bus go to RouteSearch. The
 * listener callbacks then fill the route rows, map overlays and step lists. startPoi, endPoi,
 * lineWay and mTagPositionLineSelected are the state most methods share, and the navigate button
 * passes the endpoints to separate navigation screens after feature and payment checks.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.ad.control.config.AppConfigUtil;
import lib.helper.common.KeyboardUtil;
import lib.view.widget.layout.util.DensityUtil;
import app.vip.pay.VipPayDialog;
import app.route.adapter.BusPathAdapter;
import app.route.adapter.PoiAdapter;
import app.route.adapter.RouteHistoryAdapter;
import app.util.PanoUrlBuilder;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.RouteHistoryStore;
import app.util.ToastUtils;
import app.util.bus.BusRouteConverter;
import app.nav.core.util.route.WalkRouteOverlay;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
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
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityPathLineBinding;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.entity.HomeSetEvent;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.MapNaviDestroyEvent;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.RefreshLineEvent;
import com.renvitec.dd2002.entity.RouteHistoryBean;
import com.renvitec.dd2002.entity.SearchBaiduPoiModel;
import com.renvitec.dd2002.entity.SettingConfig;
import com.renvitec.dd2002.entity.TypePoi;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.net.util.GsonUtil;
import com.renvitec.dd2002.net.util.HttpUtil;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;
import com.renvitec.dd2002.ui.adapter.RouteDetailsAdapter;
import com.renvitec.dd2002.ui.adapter.WalkDetailsAdapter;
import com.renvitec.dd2002.view.LoadMoreListView;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The activity itself implements every listener it registers, so search, route, navigation,
 * location and adapter callbacks all arrive as methods of this class on the same fields.
 */
public class PathLineActivity extends BaseActivity<ActivityPathLineBinding> implements LoadMoreListView.OnLoadMoreListener, RouteHistoryAdapter.OnRouteHistoryActionListener, RouteSearch.OnRouteSearchListener, PoiAdapter.OnPoiSelectListener, PoiSearch.OnPoiSearchListener, AMapNaviListener, LocationSource, AMapLocationListener {

    /**
     * The chosen endpoints, or null until the intent, a selected place, history, the home or
     * company entry, or an event sets them. lineSearch, the navigate button and marker drawing all
     * read them, and the first two stop with a toast when either is null.
     */
    private PoiBean startPoi;
    private PoiBean endPoi;

    /**
     * Which input field the place search is for, and so which end a picked place fills: 1 is
     * start, 2 is end.
     */
    private int searchField;

    /**
     * Travel mode read by lineSearch, the route row clicks and the navigate button: 1 is walk, 3
     * is drive (the starting value) and 4 is bus, as the tab methods set them.
     */
    private int lineWay = 3;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Becomes true once onLocationChanged has filled the shared location's address fields. After
     * that they are refilled only while the shared city is empty.
     */
    private boolean firstFlag;
    private BusRouteResult mBusRouteResult;
    private BottomSheetBehavior mBehavior;
    private BusPathAdapter mAmapBusRouteAdapter;
    private RouteSearch mRouteSearch;
    private RouteDetailsAdapter mRouteDetailsAdapter;
    private WalkRouteResult mWalkRouteResult;
    /**
     * Index of the highlighted route row, 0 to 2. Drive uses it as an index into routeIds, and
     * walk uses it as an index into the walk result's path list.
     */
    private int mTagPositionLineSelected = 0;
    private WalkDetailsAdapter walkDetailsAdapter;
    private boolean mFlagIsAddListener;
    /**
     * True between onResume and onPause. The walk and drive result callbacks act only while it is
     * true, so those results are dropped when they arrive while the screen is paused.
     */
    private boolean mFlagOnResume;
    private RouteHistoryAdapter mHistoryAdapter;
    /**
     * Set just before code writes into the start or end field. The field's TextWatcher sees the
     * flag, skips its search or reset, and clears it, so text set by code does not start a POI
     * search.
     */
    private boolean mFlagAddress1;
    private boolean mFlagAddress2;

    private AMapNavi mAMapNavi;
    /**
     * Set when a drive calculation returns at least one route id; until then changeRoute only
     * shows a toast.
     */
    private boolean calculateSuccess;
    /**
     * Set by changeRoute once a route id is stored through CacheUtils. The navigate button starts
     * drive navigation only while this is true, and otherwise runs lineSearch again.
     */
    private boolean chooseRouteSuccess;
    /**
     * Route ids from the last successful drive calculation, in the order rows 0 to 2 show them.
     */
    private int routeIds[];
    /**
     * Overlays keyed by route id. SparseArray keeps its keys in ascending order, so keyAt(i)
     * follows id order, not the order of routeIds; the selected route is read from routeIds.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    /**
     * Paths from AMapNavi keyed by route id; entries are read with ids taken from routeIds.
     */
    private HashMap<Integer, AMapNaviPath> paths;
    /**
     * The start and end of the current drive calculation; calculateLine refills them.
     */
    public final List<NaviLatLng> sList = new ArrayList();
    public final List<NaviLatLng> eList = new ArrayList();
    /**
     * Passed as the via-point list to calculateDriveRoute. This class never adds to it, so drive
     * requests here carry no via points.
     */
    public List<NaviLatLng> mWayPointList = new ArrayList<NaviLatLng>();

    /**
     * Mode from the intent extra: 1 selects bus and 2 selects walk; any other value, including the
     * default -1, keeps drive. mapInit draws the endpoint markers only when this is negative.
     */
    private int index = -1;
    private PoiAdapter mResultAdapter;
    /**
     * Latest page of mapped POI results. It is still null when initSearch builds the adapter, and
     * each onPoiSearched response gives it a new list.
     */
    private List<PoiBean> list;
    /**
     * Page number of the POI query. search resets it to 1 for a new keyword and onLoadMore
     * increments it first. onPoiSearched replaces the adapter items on page 1 and appends them on
     * later pages.
     */
    private int pageIndex = 0;
    private List<PoiItem> poiItems;
    public PoiResult poiResult;
    public PoiSearch poiSearch;
    /**
     * The last query sent. onPoiSearched ignores responses whose query differs, so a late reply to
     * an older keyword cannot overwrite newer results.
     */
    private PoiSearch.Query query;
    /**
     * Field last edited, set by the TextWatchers: 1 for start, 2 for end. onPoiSearched drops a
     * response if that field is empty by the time it arrives.
     */
    private int mFlagFocus;

    @Override
    public int getImmersionTag() {
        return 5;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_path_line;
    }

    /**
     * Runs on the main thread when a HomeSetEvent is posted and refreshes the home and company
     * labels; any exception is printed and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSet(HomeSetEvent event) {
        try {
            initHomeAndCompany();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the map when the location layer is enabled, and it keeps the listener that
     * onLocationChanged feeds. A client is built and started only when none exists, so a second
     * call only swaps the listener. deactivate nulls the client, so the next call builds a new
     * one.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            try{
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts an AMapNavi drive calculation from startPoi to endPoi, and the answer arrives in
     * onCalculateRouteSuccess or onCalculateRouteFailure. If strategyConvert throws, strategy
     * stays 0 and the request still goes out when mAMapNavi is non-null. A negative strategy sends
     * nothing. Both endpoints must be non-null; lineSearch checks this before calling.
     */
    public void calculateLine()  {
        int strategy = 0;
        try {
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strategy >= 0 && mAMapNavi != null){
            NaviLatLng mStartLatlng = new NaviLatLng(startPoi.getLatitude(), startPoi.getLongitude());
            NaviLatLng mEndLatlng = new NaviLatLng(endPoi.getLatitude(), endPoi.getLongitude());
            // The lists are cleared and refilled, so each request carries exactly one start point
            // and one end point.
            sList.clear();
            eList.clear();
            sList.add(mStartLatlng);
            eList.add(mEndLatlng);
            mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
        }
    }

    /**
     * Stores the id of the highlighted drive route with CacheUtils.setRouteId and marks the choice
     * as made for the navigate button. With no finished calculation it shows a toast and leaves
     * chooseRouteSuccess unchanged. Runs from onCalculateRouteSuccess and from resetLineMapData,
     * so every row click updates the stored id.
     */
    public void changeRoute() {
        if (!calculateSuccess) {
            Toast.makeText(this,"请先算路",Toast.LENGTH_SHORT).show();
            return;
        }
        // The selected row indexes routeIds, the order the navigator returned and the rows show.
        // With one overlay the index is 0 because the second and third route rows are hidden.
        if (routeOverlays.size() == 1) {
            chooseRouteSuccess = true;
            /**把被选中的线路的 routeid 传给导航界面*/

            CacheUtils.setRouteId(routeIds[mTagPositionLineSelected]);
            return;
        }
        chooseRouteSuccess = true;
        /**把被选中的线路的 routeid 传给导航界面*/
        CacheUtils.setRouteId(routeIds[mTagPositionLineSelected]);

    }

    /**
     * Runs when the map calls it and from onPause. It drops the map listener, stops and destroys
     * the client, and nulls it so a later activate starts a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if(mlocationClient != null){
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public boolean isUserADControl() {
        return false;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Sets up the map and the route search, then requests location permission; only the location
     * layer waits for the grant, so routes are planned and drawn while it is pending or denied.
     */
    public void permission() {
        mapInit();
        // When checkGpsPermission returns false no request is made and the location layer stays
        // off; the map and route search from mapInit still work.
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "地图",
                    PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    /**
     * 路径查询界面
     * @param startPoi
     * @param endPoi
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, int index) {
        // Passes the endpoints as parcelable extras and index as the mode: 1 is bus, 2 is walk,
        // and init handles each. Either place may be null; without an end the screen opens on
        // history and quick entries.
        Intent intent = new Intent(context, PathLineActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * 路径查询界面
     * @param startPoi
     * @param endPoi
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, int index, int isDelay) {
        // Same as the four-argument form, with an extra isDelay value added to the intent.
        Intent intent = new Intent(context, PathLineActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        intent.putExtra("isDelay", isDelay);
        context.startActivity(intent);
    }

    /**
     * Reads the extras, wires the menu and history, builds the map and route search through
     * permission(), and registers with the shared AMapNavi. Then it either searches at once or
     * shows history. The AMapNavi listener is attached before any lineSearch here, because a drive
     * search answers only through the navigation callbacks. initSearch runs last, so the setText
     * calls above happen before the TextWatchers exist and start no POI search.
     */
    @Override
    public void init() {
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");

            index = getIntent().getIntExtra("index", -1);
        }
        viewBinding.tvTitle.setText(AppConfigUtil.getAppName(this));

        menu();
        initHistoryData();
        initHomeAndCompany();
        // Must be set before permission() and before any lineSearch, since lineSearch collapses
        // the sheet through it.
        mBehavior = BottomSheetBehavior.from(viewBinding.layoutBottomSheet);
        permission();

        mFlagIsAddListener = true;
        // AMapNavi is a shared instance. This screen registers here, and must stop it, unregister
        // and destroy it before opening a navigation screen, as toNa and the walk branch do.
        // onNaviDestroyed registers again afterwards.
        try {
            mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
            mAMapNavi.addAMapNaviListener(this);
        } catch (com.amap.api.maps.AMapException e) {
            e.printStackTrace();
        }

        // With a destination, history and quick entries are hidden and its name is shown. Without
        // one, history stays visible and nothing is searched.
        if (endPoi != null) {
            goneHistoryLayout(View.GONE);
            viewBinding.etEnd.setText(endPoi.getName());
            // endPoi is non-null in this branch, so the condition reduces to index not 1 and not
            // 2. For index 1 or 2 the selectBusTab/selectWalkTab(true) call below does the search, so
            // this avoids a second one.
            if ((index != 1 || (startPoi == null && endPoi == null))
                    && (index != 2 || (startPoi == null && endPoi == null))) {
                lineSearch();
            }
        } else {
            goneHistoryLayout(View.VISIBLE);
            viewBinding.layoutQuickEntry.setVisibility(View.VISIBLE);
        }

        // One vertical list shows either drive step descriptions or walk steps;
        // setRouteDetailsAdapter and setWalkDetails swap the adapter on it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.layoutRouteDetail.rvRouteDetail.setLayoutManager(layoutManager);

        // For bus and walk, a missing start or end only selects the tab without searching. lineWay
        // is set before selectBusTab/selectWalkTab sets it again.
        if (index != -1) {
            switch (index) {
                case 1: // 公交规划
                    if (startPoi != null && endPoi != null) {
                        selectBusTab(true);
                    } else {
                        lineWay = 4;
                        selectBusTab(false);
                    }
                    break;
                case 2: // 步行规划
                    if (startPoi != null && endPoi != null) {
                        selectWalkTab(true);
                    } else {
                        lineWay = 1;
                        selectWalkTab(false);
                    }
                    break;
                default:
                    break;
            }
        }
        initSearch();
    }

    /**
     * 家和公司入口的显示
     */
    private void initHomeAndCompany() {
        // Each label and edit icon follows whether ListCacheConfig holds a home or company place;
        // the edit icon is visible only when a place is stored.
        if (ListCacheConfig.getHomePoi() == null) {
            viewBinding.ivEditHome.setVisibility(View.GONE);
            viewBinding.tvHome.setText("设置家");
        } else {
            viewBinding.ivEditHome.setVisibility(View.VISIBLE);
            viewBinding.tvHome.setText("回家");
        }
        if (ListCacheConfig.getCompanyPoi() == null) {
            viewBinding.tvCompany.setText("设置公司");
            viewBinding.ivEditCompany.setVisibility(View.GONE);
        } else {
            viewBinding.tvCompany.setText("去公司");
            viewBinding.ivEditCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 输入框赋值 输入框，搜索列表数据初始化
     */
    private void initSearch() {

        // Builds the POI result list and every field listener. The two TextWatchers start the
        // search: any change not flagged by mFlagAddress1 or mFlagAddress2 runs a page-1 POI
        // search for that field in the current location's city. Clearing a field hides results and
        // navigation and brings history back. list is still null here; results reach the adapter
        // later through replaceItems and appendItems.
        mResultAdapter = new PoiAdapter(this, list);
        try {
            mResultAdapter.setKeyword(((searchField == 1 ? viewBinding.etStart.getText() : viewBinding.etEnd.getText())).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mResultAdapter.setOnSelectPoiListener(this);
        viewBinding.lvSearchResult.setAdapter(mResultAdapter);
        viewBinding.lvSearchResult.setOnLoadMoreListener(this);
        viewBinding.lvSearchResult.setCanLoad(true);

        viewBinding.etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Records the edited field first, so onPoiSearched can drop results that arrive
                // after this field was emptied.
                mFlagFocus = 1;
                viewBinding.ivClearStart.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Empty text resets to the history view unless the change came from code. The flag
                // is cleared in both branches, so it covers only one change.
                if (s.length() == 0) {
                    if (!mFlagAddress1) {
                        goneLayNavigation(View.GONE);
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        goneHistoryLayout(View.VISIBLE);
                        viewBinding.layoutNoData.setVisibility(View.GONE);
                    }
                    mFlagAddress1 = false;
                } else {
                    // Typed text hides old results and searches again. Text set by code is
                    // skipped: goHomeSearch sets mFlagAddress1 and then writes the start name, so
                    // that write runs no POI search.
                    if (!mFlagAddress1) {
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        search(false, MyApplication.getInstance().getPoiBean().getCity(), 1);
                    }
                    mFlagAddress1 = false;
                }
            }
        });

        viewBinding.etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the start watcher for the end field, using mFlagAddress2 and field 2.
                mFlagFocus = 2;
                viewBinding.ivClearEnd.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() == 0) {
                    if (!mFlagAddress2) {
                        goneLayNavigation(View.GONE);
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        goneHistoryLayout(View.VISIBLE);
                        viewBinding.layoutNoData.setVisibility(View.GONE);
                    }
                    mFlagAddress2 = false;
                } else {
                    if (!mFlagAddress2) {
                        viewBinding.layoutSearchResult.setVisibility(View.GONE);
                        search(false, MyApplication.getInstance().getPoiBean().getCity(), 2);
                    }
                    mFlagAddress2 = false;
                }
            }
        });

        // Done or Enter in either field hides the keyboard and runs a page-1 search at once,
        // without waiting for another text change.
        viewBinding.etStart.setOnEditorActionListener((v, actionId, event) -> onStartSearchAction(v, actionId, event));

        viewBinding.etEnd.setOnEditorActionListener((v, actionId, event) -> onEndSearchAction(v, actionId, event));

        // 终点输入框
        viewBinding.etEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isKeyboardShown hides and re-shows the keyboard to test whether it is up, so a
                // tap with the keyboard already open does nothing more. Otherwise the field takes
                // focus, its clear icon shows if it has text, and the keyboard is toggled on.
                boolean keyboardShown = PathLineActivity.isKeyboardShown(PathLineActivity.this, viewBinding.etEnd);
                if (!keyboardShown) {
                    if (viewBinding.ivClearEnd.getVisibility() != View.VISIBLE &&
                            !TextUtils.isEmpty(viewBinding.etEnd.getText().toString())) {
                        viewBinding.ivClearEnd.setVisibility(View.VISIBLE);
                    }
                    viewBinding.etEnd.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }

            }
        });

        // 起点输入框
        viewBinding.etStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean keyboardShown = PathLineActivity.isKeyboardShown(PathLineActivity.this, viewBinding.etStart);
                if (!keyboardShown) {
                    if (viewBinding.ivClearStart.getVisibility() != View.VISIBLE &&
                            !TextUtils.isEmpty(viewBinding.etStart.getText().toString())) {
                        viewBinding.ivClearStart.setVisibility(View.VISIBLE);
                    }
                    viewBinding.etStart.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }
        });

        // 清空起点
        viewBinding.ivClearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the start TextWatcher with empty text. mFlagAddress1 is false
                // unless code set it just before, so the screen returns to history and the
                // navigation panel hides. startPoi itself is left as it was.
                viewBinding.etStart.setText("");
                viewBinding.etStart.setHint("请输入起点位置");
            }
        });

        // 清空终点
        viewBinding.ivClearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.etEnd.setText("");
                viewBinding.etEnd.setHint("现在去哪");
            }
        });
    }

    /**
     * 判断键盘是否弹出
     *
     * @param context
     * @return
     */
    public static boolean isKeyboardShown(Context context, View v) {
        // hideSoftInputFromWindow returns true only when it actually hid a keyboard. In that case
        // the keyboard is shown again and true is returned, so the visible state ends as it began,
        // after a brief hide and show.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (isOpen) {
            imm.showSoftInput(v, 0);// 原本已显示则重新显示
            return true;
        }
        return false;
    }

    /**
     * IME_ACTION_DONE or a hardware Enter runs the search, and returning true consumes the action.
     * event is null for plain IME actions, hence the null check before reading the key code.
     */
    private boolean onStartSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtil.hideKeyboard(viewBinding.etStart, this);
            search(false, MyApplication.getInstance().getPoiBean().getCity(), 1);
            return true;
        }
        return false;
    }

    /**
     * Same as the start handler, but searches for the end field as position 2.
     */
    private boolean onEndSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            KeyboardUtil.hideKeyboard(viewBinding.etStart, this);
            search(false, MyApplication.getInstance().getPoiBean().getCity(), 2);
            return true;
        }
        return false;
    }


    /**
     * Runs once from permission(), before location permission is asked. It also creates
     * mRouteSearch, which walk and bus searches need.
     */
    private void mapInit() {
        // The map is fetched only once, while RouteSearch is rebuilt on each call.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }

        try{
            // If the RouteSearch constructor throws, mRouteSearch stays null, and later walk and
            // bus searches depend on it.
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        }catch (AMapException e){
            e.printStackTrace();
        }
        // Endpoint markers are drawn here only when init got no mode index; the route redraw
        // methods add them again after clearing the map.
        if (index < 0) {
            setfromandtoMarker();
        }
        // Registering this activity as the LocationSource means setMyLocationEnabled(true) after
        // the permission grant leads the map to call activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.showIndoorMap(true);
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // The location dot refresh interval is given in milliseconds, so 20000 is 20 seconds.
        myLocationStyle.interval(20000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);// 定位蓝点展现模式
        myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));//设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));// 设置定位蓝点精度圆圈的边框颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);

        // Zoom, tilt and rotate gestures and the traffic layer follow SettingConfig, so the user's
        // map settings apply here too.
        aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
        aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
        aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
        aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setIndoorSwitchEnabled(false);

        aMap.getUiSettings().setCompassEnabled(false);

        // Logo margins are given in dp and converted to pixels; the bottom margin is negative, -20
        // dp.
        aMap.getUiSettings().setLogoLeftMargin(DensityUtil.dp2px(25));
        aMap.getUiSettings().setLogoBottomMargin(DensityUtil.dp2px(-20));
    }

    /**
     * 我的位置
     */
    public void toPosition() {
        // After location permission is granted, centres the map on the shared current location at
        // zoom 17. A latitude or longitude equal to 0 or Double.MIN_VALUE counts as no location,
        // and the camera stays put. onLocationChanged calls this while an endpoint is missing.
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    if (aMap != null) {
                        if (MyApplication.getInstance().getPoiBean().getLatitude() != 0 &&
                                MyApplication.getInstance().getPoiBean().getLongitude() != 0 &&
                                MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE &&
                                MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(),
                                    MyApplication.getInstance().getPoiBean().getLongitude())));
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

    /**
     * 菜单导航事件
     */
    private void menu() {
        // Wires the edit icons, sheet toggle, back, navigate, tab, route row, clear-history and
        // home and company click handlers.
        viewBinding.ivEditHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search3Activity.startAc(PathLineActivity.this, "", 1);
            }
        });

        viewBinding.ivEditCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search3Activity.startAc(PathLineActivity.this, "", 2);
            }
        });

        // 展开或收起底部详情
        viewBinding.layoutRouteDetail.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // 返回
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 导航
        viewBinding.layoutRouteDetail.btnStartNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when checkGpsPermission returns false.
                if (checkGpsPermission()) {
                    if (startPoi == null || endPoi == null) {
                        ToastUtils.show(PathLineActivity.this, "未输入目的的");
                        return;
                    }
                    // Drive needs a chosen route. The order of checks: the FeatureEnum.BEIDOU
                    // feature goes straight to toNa. If pay is on, a first free navigation or a
                    // stored count below CacheUtils.getNumbers() still goes; otherwise login or
                    // the pay dialog opens. For example, getNumbers 3 with IS_FIRST_NAVIGATION_ADD
                    // at 2 passes, toNa raises the count to 3, and the next attempt reaches login
                    // or pay. With pay off, toNa runs directly.
                    if (lineWay == 3) { // 驾车导航
                        if (chooseRouteSuccess) {
                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                toNa();
                            } else if (AppConfigUtil.isPayEnabled() || CacheUtils.isNeedPay()) {
                                int times = (Integer) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                                boolean isFisrtNavigation = (Boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                                if (AppConfigUtil.isFirstFreeEnabled() && isFisrtNavigation) {
                                    toNa();
                                } else if (CacheUtils.getNumbers() > 0 && times < CacheUtils.getNumbers()) {
                                    toNa();
                                } else {
                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                        startActivity(new Intent(PathLineActivity.this, LoginDH19Activity.class));
                                    } else {
                                        new VipPayDialog(PathLineActivity.this).show();
                                    }
                                }
                            } else {
                                toNa();
                            }
                        } else {
                            // With no chosen route, a new search runs and a toast asks the user to
                            // pick again.
                            try{
                                lineSearch();
                            }catch (Exception e){e.printStackTrace();}
                            ToastUtils.show(PathLineActivity.this, "请重新选择导航路线！");
                        }

                    } else if (lineWay == 1) {   // 步行导航
                        // Walk uses the same check without the usage count. The shared AMapNavi is
                        // stopped, unregistered and destroyed before WalkRouteCalculateActivity
                        // opens, and the first-navigation flag is cleared on each path that
                        // launches it.
                        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                            if (mAMapNavi != null) {
                                mAMapNavi.stopNavi();
                                mAMapNavi.removeAMapNaviListener(PathLineActivity.this);
                                AMapNavi.destroy();
                            }
                            WalkRouteCalculateActivity.launch(PathLineActivity.this, startPoi, endPoi);
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                        } else if (AppConfigUtil.isPayEnabled() || CacheUtils.isNeedPay()) {
                            boolean isFisrtNavigation = (Boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                            if (AppConfigUtil.isFirstFreeEnabled() && isFisrtNavigation) {
                                if (mAMapNavi != null) {
                                    mAMapNavi.stopNavi();
                                    mAMapNavi.removeAMapNaviListener(PathLineActivity.this);
                                    AMapNavi.destroy();
                                }
                                WalkRouteCalculateActivity.launch(PathLineActivity.this, startPoi, endPoi);
                                SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                            } else {
                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                    startActivity(new Intent(PathLineActivity.this, LoginDH19Activity.class));
                                } else {
                                    new VipPayDialog(PathLineActivity.this).show();
                                }
                            }
                        } else {
                            if (mAMapNavi != null) {
                                mAMapNavi.stopNavi();
                                mAMapNavi.removeAMapNaviListener(PathLineActivity.this);
                                AMapNavi.destroy();
                            }
                            WalkRouteCalculateActivity.launch(PathLineActivity.this, startPoi, endPoi);
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                        }

                    }
                }

            }
        });

        // 驾车路线
        viewBinding.layoutTabDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDriveTab(true);

            }
        });

        // 公交路线
        viewBinding.layoutTabBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBusTab(true);
            }
        });

        // 步行路线
        viewBinding.layoutTabWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWalkTab(true);
            }
        });

        // 切换起终点
        viewBinding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLinePosition();
            }
        });

        // 线路 0
        viewBinding.layoutRouteDetail.layoutRouteFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row click stores its index, recolours the rows and redraws the map. Drive
                // goes through resetLineMapData, which also stores the new route id; walk goes
                // through resetLineMapWalk.
                mTagPositionLineSelected = 0;
                setRouteRowTextColor(0);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    resetLineMapWalk();
                }
            }
        });

        // 线路 1
        viewBinding.layoutRouteDetail.layoutRouteSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagPositionLineSelected = 1;
                setRouteRowTextColor(1);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    resetLineMapWalk();
                }
            }
        });

        // 线路 2
        viewBinding.layoutRouteDetail.layoutRouteThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagPositionLineSelected = 2;

                setRouteRowTextColor(2);
                if (lineWay == 3) {
                    resetLineMapData();
                } else if (lineWay == 1) {
                    resetLineMapWalk();
                }
            }
        });

        // 删除搜索历史
        viewBinding.tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, null is saved as the route history and the list is reloaded from
                // RouteHistoryStore; a JSONException is printed and the list stays as it was.
                PublicDialog dialog = PublicDialog.newInstance(2);
                dialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String content) {
                        try {
                            RouteHistoryStore.saveRouteHistory(null);
                            initHistoryData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "CollectDialog");
            }
        });

        // 回家
        viewBinding.layoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored place, Search3Activity opens to set one, using the same codes as
                // the edit icons (1 home, 2 company). Otherwise planning starts from the current
                // location.
                if (ListCacheConfig.getHomePoi() == null) {
                    Search3Activity.startAc(PathLineActivity.this, "", 1);
                } else {
                    goHomeSearch(1);
                }
            }
        });

        // 去公司
        viewBinding.layoutCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListCacheConfig.getCompanyPoi() == null) {
                    Search3Activity.startAc(PathLineActivity.this, "", 2);
                } else {
                    goHomeSearch(2);
                }
            }
        });
    }

    /**
     * type 1 回家 2 公司
     *
     * @param type
     */
    private void goHomeSearch(int type) {
        // Plans from the shared current-location PoiBean to the stored home place (type 1) or the
        // company place (any other type). Each flag is set before its setText, so the watchers
        // skip searching for these texts. Callers check first that the stored place exists,
        // because its name is read here.
        startPoi = MyApplication.getInstance().getPoiBean();
        mFlagAddress1 = true;
        viewBinding.etStart.setText("我的位置");

        if (type == 1) {
            endPoi = ListCacheConfig.getHomePoi();
        } else {
            endPoi = ListCacheConfig.getCompanyPoi();
        }
        mFlagAddress2 = true;
        viewBinding.etEnd.setText(endPoi.getName());
        goneHistoryLayout(View.GONE);

        viewBinding.layoutSearchResult.setVisibility(View.GONE);
        lineSearch();
    }

    /**
     * 路线搜索
     */
    private void lineSearch() {
        // Requires both endpoints and shows a toast otherwise. It syncs the end field to endPoi,
        // shows the loading dialog, hides the panels, collapses the sheet, and then sends the
        // request for lineWay. The result callbacks show the panels again. The history is written
        // after the request is sent, so a history error cannot stop the search.
        if (startPoi == null || endPoi == null) {
            ToastUtils.show(PathLineActivity.this, "未输入目的的");
            return;
        }
        try{
            // Rewrites the end field when its text differs from endPoi's name, unless it shows the
            // current-location text. The flag keeps the watcher from searching: if endPoi is named
            // A and the field shows B, the field becomes A with no POI search.
            if (viewBinding.etEnd.getText() != null) {
                    if (!endPoi.getName().equals(viewBinding.etEnd.getText().toString()) && !"当前位置".equals(viewBinding.etEnd.getText().toString())) {
                        mFlagAddress2 = true;
                        viewBinding.etEnd.setText(endPoi.getName());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        showLoadDialog(true);
        goneLayNavigation(View.GONE);
        goneHistoryLayout(View.GONE);
        viewBinding.layoutNoData.setVisibility(View.GONE);

        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        viewBinding.layoutSearchResult.setVisibility(View.GONE);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude()),
                new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude()));

        if (lineWay == 1) {// 步行
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            mRouteSearch.calculateWalkRouteAsyn(query);
        } else if (lineWay == 3) {// 驾车
            calculateLine();
        } else if (lineWay == 4) {    // 公交
            // A bus query needs a city: the start's city, else the end's city, else the current
            // location's city.
            String city = null;
            if (!TextUtils.isEmpty(startPoi.getCity())) {
                city = startPoi.getCity();
            } else {
                if (!TextUtils.isEmpty(endPoi.getCity())) {
                    city = endPoi.getCity();
                } else {
                    city = MyApplication.getInstance().getPoiBean().getCity();
                }
            }
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BUS_DEFAULT,
                    city, 1);
            mRouteSearch.calculateBusRouteAsyn(query);
        }

        // 历史纪录
        if (!TextUtils.isEmpty(endPoi.getName()) && !endPoi.getName().equals("我的位置")) {
            // History is written only when the destination has a name other than 我的位置. A route
            // entry also needs a start name, while the destination goes into the place history
            // either way.
            RouteHistoryBean bean = new RouteHistoryBean();
            bean.setNameStart(startPoi.getName());
            bean.setLatStart(startPoi.getLatitude());
            bean.setLngStart(startPoi.getLongitude());
            bean.setNameEnd(endPoi.getName());
            bean.setLatEnd(endPoi.getLatitude());
            bean.setLngEnd(endPoi.getLongitude());
            bean.setAddressStart(startPoi.getAddress());
            bean.setAddressEnd(endPoi.getAddress());
            bean.setTime(System.currentTimeMillis());
            // 路线记录
            try {
                if (!TextUtils.isEmpty(startPoi.getName())) {
                    RouteHistoryStore.addRouteHistory(bean);
                }
                // 终点记录
                RouteHistoryStore.addPoiHistory(endPoi);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转驾车导航界面
     */
    public void toNa() {
        // Tears down the shared AMapNavi before GPSNaviActivity opens. It then clears the
        // first-navigation flag and adds one to the usage count that the navigate button compares
        // with CacheUtils.getNumbers(); a stored 0 becomes 1.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            AMapNavi.destroy();
        }

        GPSNaviActivity.launch(PathLineActivity.this, startPoi, endPoi);
        // 设置首次导航标志
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
        // 设置导航使用次数
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD",
                (Integer) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
    }

    /**
     * 设置输入框，路线搜索
     *
     * @param startPoi
     */
    private void setPoiSearch(PoiBean startPoi) {
        // Puts a selected place into the field named by searchField (1 start, any other value end)
        // and searches when both ends are set. The parameter shadows the field, so this.startPoi
        // is the stored start. A place equal to the other end in name and exact coordinates is
        // refused with a toast. An exception in that comparison, such as from a null name, is
        // printed and the place is accepted.
        if (searchField == 1) {
            try {
                if (endPoi != null && startPoi != null) {
                    if (startPoi.getName().equals(endPoi.getName())) {
                        // start
                        if (startPoi.getLongitude() == endPoi.getLongitude() &&
                                startPoi.getLatitude() == endPoi.getLatitude()) {
                            ToastUtils.show(this, "不能使用相同目的地");
                            return;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.startPoi = startPoi;
            mFlagAddress1 = true;
            viewBinding.etStart.setText(startPoi.getName());
        } else {
            try {
                if (this.startPoi != null && startPoi != null) {
                    if (startPoi.getName().equals(this.startPoi.getName())) {
                        // start
                        if (startPoi.getLongitude() == this.startPoi.getLongitude() &&
                                startPoi.getLatitude() == this.startPoi.getLatitude()) {
                            ToastUtils.show(this, "不能使用相同目的地");
                            return;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            this.endPoi = startPoi;
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(startPoi.getName());
        }

        // Filling one end can still leave the other missing; then a toast shows and nothing is
        // searched.
        if (this.startPoi == null || endPoi == null) {
            ToastUtils.show(PathLineActivity.this, "未输入目的的");
            return;
        }
        viewBinding.layoutNoData.setVisibility(View.GONE);
        viewBinding.layoutSearchResult.setVisibility(View.GONE);
        goneHistoryLayout(View.GONE);
        // Focus moves to the layouts so neither text field keeps it while the route loads.
        viewBinding.layoutInputs.requestFocus();
        viewBinding.layoutHeader.requestFocus();
        lineSearch();
    }

    /**
     * 设置底部弹出的路线详情的Adapter
     *
     * @param wlkPath
     */
    private void setWalkDetails(WalkPath wlkPath) {
        // Builds the list from the path's steps with an empty WalkStep added before and after, so
        // 5 steps give 7 rows. The adapter is made once and refilled with setItems afterwards,
        // then set on the shared detail list again.
        try {
            List<WalkStep> walkItems = new ArrayList<>();
            walkItems.add(new WalkStep());

            List<WalkStep> steps = wlkPath.getSteps();
            for (WalkStep item : steps) {
                walkItems.add(item);
            }

            walkItems.add(new WalkStep());

            if (walkDetailsAdapter == null) {
                walkDetailsAdapter = new WalkDetailsAdapter(this, walkItems);
            } else {
                walkDetailsAdapter.setItems(walkItems);
            }
            viewBinding.layoutRouteDetail.rvRouteDetail.setAdapter(walkDetailsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化历史数据,一些简单的UI展示
     */
    private void initHistoryData() {
        // Loads the route history. With entries, the list and clear button show; with none, the
        // no-history text shows. The adapter is made once and later refilled. The ListView item
        // listener is set to null, so clicks and deletes arrive through
        // OnRouteHistoryActionListener.
        try {
            List<RouteHistoryBean> list = RouteHistoryStore.loadRouteHistory();
            if (list != null && list.size() > 0) {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, list, false);
                    mHistoryAdapter.setOnRouteHistoryActionListener(this);
                    viewBinding.lvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(list, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.lvHistory.setVisibility(View.VISIBLE);
                viewBinding.tvClearHistory.setVisibility(View.VISIBLE);
                viewBinding.tvNoHistory.setVisibility(View.GONE);
            } else {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, null, false);
                    mHistoryAdapter.setOnRouteHistoryActionListener(this);
                    viewBinding.lvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(null, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }

                viewBinding.lvHistory.setVisibility(View.GONE);
                viewBinding.tvClearHistory.setVisibility(View.GONE);
                viewBinding.tvNoHistory.setVisibility(View.VISIBLE);
            }
            viewBinding.lvHistory.setOnItemClickListener(null);
            viewBinding.lvHistory.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.tvClearHistory.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
            viewBinding.tvNoHistory.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部设置导航路线显示的信息
     *
     * @param path
     */
    private void showRouteDetails(AMapNaviPath path) {

        // Flattens the path's guide groups into one description per segment, in order, and shows
        // them in the detail list. A path with no guide list leaves the previous details in place.
        List<String> list = new ArrayList<>();
        List<AMapNaviRouteGuideGroup> list1 = path.getNaviGuideList();
        if (list1 == null) {
            return;
        }
        for (AMapNaviRouteGuideGroup t : list1) {
            List<AMapNaviRouteGuideSegment> list2 = t.getSegments();
            for (AMapNaviRouteGuideSegment t2 : list2) {
                list.add(t2.getDescription());
            }
        }

        setRouteDetailsAdapter(list);
    }

    /**
     * 起终点标记
     */
    private void setfromandtoMarker() {
        // Adds markers for whichever endpoints are set. Callers run it after aMap.clear(), which
        // removes every marker along with the routes.
        if (startPoi != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(BusRouteConverter.toLatLng(new LatLonPoint(startPoi.getLatitude(), startPoi.getLongitude())))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.start)));
        }

        if (endPoi != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(BusRouteConverter.toLatLng(new LatLonPoint(endPoi.getLatitude(), endPoi.getLongitude())))
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.end)));
        }
    }

    /**
     * 移除线路
     */
    private void clearRoute() {
        // Removes each stored drive overlay from the map and then empties routeOverlays, so
        // onCalculateRouteSuccess starts with none.
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    /**
     * 绘制路线
     */
    private RouteOverLay drawRoutes(int routeId, AMapNaviPath path) {
        // Resets the tilt, draws the path without traffic colouring and stores the overlay under
        // routeId, replacing any entry with that id.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(aMap, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeId, routeOverLay);
        return routeOverLay;
    }

    /**
     * Fills one route row from the path's total time and length, formatted by BusRouteConverter.
     */
    private void setDrivingData(TextView tv1, TextView tv2, AMapNaviPath path) {
        int distance = path.getAllLength();
        int time = path.getAllTime();
        tv1.setText(BusRouteConverter.formatTime(time));
        tv2.setText(BusRouteConverter.formatDistance(distance));
    }

    /**
     * 设置驾车的线路
     */
    private void resetLineMapData() {
        // Returns early when there are no overlays, that is before any drive result.
        if (routeOverlays == null || routeOverlays.size() == 0) {
            return;
        }
        // Clears the map, restores markers, stores the selection through changeRoute, then draws
        // and zooms to the selected path. drawRoutes replaces the entry for that id, so
        // routeOverlays keeps one entry per route and its size still tells changeRoute how many
        // routes exist.
        aMap.clear();
        setfromandtoMarker();
        changeRoute();
        RouteOverLay routeOverLay = drawRoutes(routeIds[mTagPositionLineSelected], paths.get(routeIds[mTagPositionLineSelected]));
        showRouteDetails(paths.get(routeIds[mTagPositionLineSelected]));
        routeOverLay.zoomToSpan();
    }

    /**
     * 设置步行的线路
     */
    private void resetLineMapWalk() {
        // Redraws the walk path at the selected row from the stored result, with markers, zoom and
        // the step list. With no result, a null path or no map it returns and leaves the map as it
        // was.
        if (mWalkRouteResult == null) {
            return;
        }
        WalkPath walkPath = mWalkRouteResult.getPaths()
                .get(mTagPositionLineSelected);
        if (walkPath == null) {
            return;
        }

        if (aMap == null) {
            return;
        }
        aMap.clear();// 清理地图上的所有覆盖物
        setfromandtoMarker();
        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this,
                aMap, walkPath,
                mWalkRouteResult.getStartPos(),
                mWalkRouteResult.getTargetPos());
        walkRouteOverlay.removeFromMap();
        walkRouteOverlay.addToMap();
        walkRouteOverlay.zoomToSpan();
        // 设置底部提示栏
        setWalkDetails(walkPath);
    }

    /**
     * Highlights the time and distance of the row at position (0 to 2) and greys the other two;
     * any other value greys all three.
     */
    private void setRouteRowTextColor(int position) {
        // 文字显示
        viewBinding.layoutRouteDetail.tvTimeFirst.setTextColor(position == 0 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.layoutRouteDetail.tvDistanceFirst.setTextColor(position == 0 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));

        viewBinding.layoutRouteDetail.tvTimeSecond.setTextColor(position == 1 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.layoutRouteDetail.tvDistanceSecond.setTextColor(position == 1 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));

        viewBinding.layoutRouteDetail.tvTimeThird.setTextColor(position == 2 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
        viewBinding.layoutRouteDetail.tvDistanceThird.setTextColor(position == 2 ? Color.parseColor("#e9dbca") : Color.parseColor("#8a8a8a"));
    }

    /**
     * The bottom sheet and navigation bar share one state and the placeholder takes the opposite
     * one. The content background is set only while they are hidden, and resource 0 removes it
     * when they show.
     */
    private void goneLayNavigation(int visibility) {
        viewBinding.layoutBottomSheet.setVisibility(visibility);
        viewBinding.layoutBottomPlaceholder.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        viewBinding.layoutNavigation.setVisibility(visibility);

        viewBinding.layoutContent.setBackgroundResource(visibility != View.VISIBLE ? R.color.color_bg : 0);
    }

    /**
     * Shows or hides the history block and the quick entries together.
     */
    private void goneHistoryLayout(int visibility) {
        viewBinding.layoutHistory.setVisibility(visibility);
        viewBinding.layoutQuickEntry.setVisibility(visibility);
    }

    /**
     * The walk distance and duration are cast to int before formatting, which drops any fractional
     * part.
     */
    private void setWalkData(TextView tv1, TextView tv2, WalkPath walkPath) {
        int distance = (int) walkPath.getDistance();
        int time = (int) walkPath.getDuration();
        tv1.setText(BusRouteConverter.formatTime(time));
        tv2.setText(BusRouteConverter.formatDistance(distance));
    }

    /**
     * 交换输入框的地址
     */
    private void switchLinePosition() {
        // 交换
        PoiBean poiTemp = startPoi;
        // Swaps the endpoints and then the field texts. While the POI result list is visible, a
        // field whose typed text differs from the swapped place keeps that typed text. That field
        // becomes searchField and gets focus with the cursor at the end, and no route search runs.
        // Otherwise the fields show the swapped names, or a prompt when a place is null, and a
        // route search follows when both are set.
        startPoi = endPoi;
        endPoi = poiTemp;
        boolean isSearch = true;
        // 文字交换
        String endName = "";
        String startName = "";
        if (viewBinding.etStart.getText() != null) {
            startName = viewBinding.etStart.getText().toString();
        }
        if (viewBinding.etEnd.getText() != null) {
            endName = viewBinding.etEnd.getText().toString();
        }

        // For example, with results showing, end text "caf" and endPoi B: after the swap startPoi
        // is B, whose name differs from "caf", so the start field takes "caf" and stays in search
        // mode.
        if (viewBinding.layoutSearchResult.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(endName) &&
                startPoi != null &&
                !startPoi.getName().equals(endName)) {
            searchField = 1;
            mFlagAddress1 = true;
            viewBinding.etStart.setText(endName);
            isSearch = false;
        } else {
            mFlagAddress1 = true;
            viewBinding.etStart.setText(startPoi == null ? "你要去哪" : startPoi.getName());
        }

        if (viewBinding.layoutSearchResult.getVisibility() == View.VISIBLE &&
                !TextUtils.isEmpty(startName) &&
                endPoi != null &&
                !endPoi.getName().equals(startName)) {
            searchField = 2;
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(startName);
            isSearch = false;
        } else {
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(endPoi == null ? "你要去哪" : endPoi.getName());
        }

        // Only the field set last with typed text gets focus, because a second match overwrites
        // searchField with 2.
        if (!isSearch) {
            if (searchField == 1) {// 起点
                viewBinding.etStart.requestFocus();
                viewBinding.etStart.setSelection(endName.length());
            } else if (searchField == 2) {// 终点
                viewBinding.etEnd.requestFocus();
                viewBinding.etEnd.setSelection(startName.length());
            }
            return;
        }

        if (startPoi == null || endPoi == null) {
            ToastUtils.show(PathLineActivity.this, "未输入目的的");
            return;
        }

        // 线路查询
        lineSearch();
    }

    /**
     * 设置底部弹出的驾车路线详情的Adapter
     *
     * @param busPathList
     */
    public void setRouteDetailsAdapter(List<String> busPathList) {
        // The adapter is made once and refilled later. It is set on the shared detail list each
        // time, which replaces a walk adapter if one is attached.
        if (mRouteDetailsAdapter == null) {
            mRouteDetailsAdapter = new RouteDetailsAdapter(this, busPathList);
        } else {
            mRouteDetailsAdapter.setItems(busPathList);
            mRouteDetailsAdapter.notifyDataSetChanged();
        }
        viewBinding.layoutRouteDetail.rvRouteDetail.setAdapter(mRouteDetailsAdapter);
    }

    /**
     * The MapView receives the activity's lifecycle calls here and in the overrides below,
     * including saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mFlagOnResume = true;
        viewBinding.mapView.onResume();
    }

    /**
     * Pausing also calls deactivate, which stops location updates. mFlagOnResume becomes false, so
     * walk and drive results are ignored until the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mFlagOnResume = false;
        viewBinding.mapView.onPause();
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Releases the shared AMapNavi if it is still held; any exception from that teardown is
     * printed and ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        try {
            if (mAMapNavi != null) {
                mAMapNavi.stopNavi();
                mAMapNavi.removeAMapNaviListener(this);
                AMapNavi.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same AMapNavi teardown before the default back handling finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
            AMapNavi.destroy();
        }
        super.onBackPressed();
    }

    /**
     * Adapter callback for a selected search result; searchField decides which end it fills.
     */
    @Override
    public void onPoiSelected(PoiBean poiBean) {
        setPoiSearch(poiBean);
    }

    public void setPoiStart(PoiBean poiBean) {
    }

    /**
     * Rebuilds both endpoints from the entry's stored names, coordinates and addresses, then fills
     * the fields and searches in the current mode. City is not copied, so a bus search from
     * history falls back to the current location's city.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean item) {
        PoiBean poiStart = new PoiBean();
        poiStart.setName(item.getNameStart());
        poiStart.setLatitude(item.getLatStart());
        poiStart.setLongitude(item.getLngStart());
        poiStart.setAddress(item.getAddressStart());

        PoiBean poiEnd = new PoiBean();
        poiEnd.setName(item.getNameEnd());
        poiEnd.setLatitude(item.getLatEnd());
        poiEnd.setLongitude(item.getLngEnd());
        poiEnd.setAddress(item.getAddressEnd());

        setHistoryOnClickItemData(poiStart, poiEnd);
        lineSearch();
        goneHistoryLayout(View.GONE);
    }

    /**
     * Removes the entry from RouteHistoryStore and reloads the list; a JSONException is printed
     * and the list is left as it was.
     */
    @Override
    public void onRouteHistoryDelete(final RouteHistoryBean item) {
        try {
            RouteHistoryStore.removeRouteHistory(item);
            initHistoryData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null endpoint, or one named 我的位置, is replaced by the shared current-location PoiBean, and
     * its field shows 当前位置. When both ends are set, the fields are written again with the stored
     * names, so a current-location end shows that bean's own name. Each setText follows its flag,
     * so no POI search starts.
     */
    public void setHistoryOnClickItemData(PoiBean poiStart, PoiBean poiEnd) {
        if (poiStart == null || "我的位置".equals(poiStart.getName())) {
            this.startPoi = MyApplication.getInstance().getPoiBean();
            mFlagAddress1 = true;
            viewBinding.etStart.setText("当前位置");
            viewBinding.etStart.setHint("当前位置");
        } else {
            this.startPoi = poiStart;
            mFlagAddress1 = true;
            viewBinding.etStart.setText(poiStart.getName());
            viewBinding.etStart.setHint("");
        }
        if (poiEnd == null || "我的位置".equals(poiEnd.getName())) {
            this.endPoi = MyApplication.getInstance().getPoiBean();
            mFlagAddress2 = true;
            viewBinding.etEnd.setText("当前位置");
            viewBinding.etEnd.setHint("当前位置");
        } else {
            this.endPoi = poiEnd;
            mFlagAddress2 = true;
            viewBinding.etEnd.setText(poiEnd.getName());
            viewBinding.etEnd.setHint("");
        }

        if (this.startPoi != null && this.endPoi != null) {
            mFlagAddress1 = true;
            mFlagAddress2 = true;
            viewBinding.etStart.setText(this.startPoi.getName());
            viewBinding.etEnd.setText(this.endPoi.getName());
        }
    }

    /**
     * 设置公交路线
     *
     * @param busPathList
     * @param busPathResult
     */
    private void setBusRouteAdapter(List<BusPath> busPathList, BusRouteResult busPathResult) {
        // Shows bus plans as a list. Tapping one opens PoiSearchDetailsActivity with that plan and
        // mBusRouteResult, read at tap time so the newest result is passed. The adapter is made
        // once, and later calls replace its items.
        mBusRouteResult = busPathResult;
        if (mAmapBusRouteAdapter == null) {
            mAmapBusRouteAdapter = new BusPathAdapter(this, busPathList,
                    new BusPathAdapter.OnBusPathClickListener() {

                        @Override
                        public void onBusPathSelected(BusPath busPath) {
                            PoiSearchDetailsActivity.startAc(PathLineActivity.this, null, endPoi, busPath, mBusRouteResult);
                        }
                    });
            viewBinding.rvBusRoute.setAdapter(mAmapBusRouteAdapter);
        } else {
            mAmapBusRouteAdapter.setItems(busPathList, true);
            mAmapBusRouteAdapter.notifyDataSetChanged();
        }
        viewBinding.layoutBusRoute.setVisibility(View.VISIBLE);
    }

    /**
     * 设置驾车路线错误调用
     */
    private void setLineNoDate(boolean flagTop) {
        // true shows the no-data layout and hides the navigation panel, false does the reverse.
        // The bus list is hidden in both cases.
        viewBinding.layoutNoData.setVisibility(flagTop ? View.VISIBLE : View.GONE);
        goneLayNavigation(flagTop ? View.GONE : View.VISIBLE);
        viewBinding.layoutBusRoute.setVisibility(View.GONE);
    }

    /**
     * 底部选项卡切换，公交
     */
    private void selectBusTab(boolean search) {
        // 左侧图标
        viewBinding.ivTabDrive.setImageResource(R.mipmap.zijia_n);
        // The bus tab icon is highlighted and the drive and walk icons are reset.
        viewBinding.ivTabBus.setImageResource(R.mipmap.gongjiao_s);
        viewBinding.ivTabWalk.setImageResource(R.mipmap.buxing_n);

        // 文字颜色
        viewBinding.tvTabDrive.setTextColor(Color.parseColor("#8a8a8a"));
        viewBinding.tvTabBus.setTextColor(Color.parseColor("#e9dbca"));
        viewBinding.tvTabWalk.setTextColor(Color.parseColor("#8a8a8a"));

        // Sets bus mode. search false only selects the tab without searching.
        lineWay = 4;
        if (search) lineSearch();
    }

    /**
     * 底部选项卡切换，步行
     */
    private void selectWalkTab(boolean search) {
        // Highlights the walk tab, sets lineWay to 1 and searches only when asked.
        viewBinding.ivTabDrive.setImageResource(R.mipmap.zijia_n);
        viewBinding.ivTabBus.setImageResource(R.mipmap.gongjiao_n);
        viewBinding.ivTabWalk.setImageResource(R.mipmap.buxing_s);

        viewBinding.tvTabDrive.setTextColor(Color.parseColor("#8a8a8a"));
        viewBinding.tvTabBus.setTextColor(Color.parseColor("#8a8a8a"));
        viewBinding.tvTabWalk.setTextColor(Color.parseColor("#e9dbca"));

        lineWay = 1;
        if (search) lineSearch();
    }

    /**
     * 底部选项卡切换，驾车
     */

    private void selectDriveTab(boolean search) {
        // 左侧图标
        viewBinding.ivTabDrive.setImageResource(R.mipmap.zijia_s);
        // Highlights the drive tab, sets lineWay to 3 and searches only when asked; onRefreshLine
        // also uses it to plan a drive.
        viewBinding.ivTabBus.setImageResource(R.mipmap.gongjiao_n);
        viewBinding.ivTabWalk.setImageResource(R.mipmap.buxing_n);

        // 文字颜色
        viewBinding.tvTabDrive.setTextColor(Color.parseColor("#e9dbca"));
        viewBinding.tvTabBus.setTextColor(Color.parseColor("#8a8a8a"));
        viewBinding.tvTabWalk.setTextColor(Color.parseColor("#8a8a8a"));
        lineWay = 3;
        if (search) lineSearch();
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Unlike walk and drive, bus results are handled even while paused. A non-empty result shows
     * the bus list and hides the navigation panel, while no paths or an error code shows no-data.
     * hideLoadDialog runs at the end in every case.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
        if (mFlagOnResume) {
            hideLoadDialog();
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mBusRouteResult = result;
                    // The paths are copied into a new list before they are handed to the adapter.
                    List<BusPath> paths = new ArrayList<>();
                    paths.addAll(result.getPaths());
                    setBusRouteAdapter(paths, result);

                    goneHistoryLayout(View.GONE);
                    viewBinding.layoutNoData.setVisibility(View.GONE);
                    goneLayNavigation(View.GONE);
                } else {
                    setLineNoDate(true);
                }
            } else {
                setLineNoDate(true);
            }
        } else {
            setLineNoDate(true);
        }
        hideLoadDialog();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    /**
     * Only the first path is drawn and shown, in row 0, with rows 1 and 2 hidden. The result is
     * kept in mWalkRouteResult so a row click can redraw it with resetLineMapWalk.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        if (mFlagOnResume) {
            hideLoadDialog();
            // The map is cleared before the result code is checked, so a failed walk search also
            // removes the previous route and the markers.
            aMap.clear();
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        mWalkRouteResult = result;
                        final WalkPath walkPath = mWalkRouteResult.getPaths()
                                .get(0);
                        if (walkPath == null) {
                            return;
                        }

                        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this,
                                aMap, walkPath,
                                mWalkRouteResult.getStartPos(),
                                mWalkRouteResult.getTargetPos());
                        walkRouteOverlay.removeFromMap();
                        walkRouteOverlay.addToMap();
                        walkRouteOverlay.zoomToSpan();
                        goneLayNavigation(View.VISIBLE);
                        viewBinding.layoutNoData.setVisibility(View.GONE);
                        viewBinding.layoutRouteDetail.layoutRouteFirst.setVisibility(View.VISIBLE);
                        viewBinding.layoutRouteDetail.layoutRouteSecond.setVisibility(View.GONE);
                        viewBinding.layoutRouteDetail.layoutRouteThird.setVisibility(View.GONE);
                        setWalkData(viewBinding.layoutRouteDetail.tvTimeFirst, viewBinding.layoutRouteDetail.tvDistanceFirst, mWalkRouteResult.getPaths().get(0));
                        setLineNoDate(false);
                        setWalkDetails(walkPath);
                    } else {
                        setLineNoDate(true);
                    }
                } else {
                    setLineNoDate(true);
                }
            } else {
                setLineNoDate(true);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    /**
     * Only while resumed: shows a toast and closes the loading dialog. The panels stay hidden as
     * lineSearch left them.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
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

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * Handles drive results only while resumed. It replaces routeIds and paths, shows one to three
     * rows filled in routeIds order, and builds an overlay for each id. More than three ids fill
     * only the first three rows, though each id still gets an overlay. With ids [12, 7], rows 0
     * and 1 show, routeOverlays has keys 7 and 12, and row 0 selects id 12.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        if (mFlagOnResume) {
            hideLoadDialog();
            // 清除之前的线路
            clearRoute();
            // The old overlays were removed just before, so routeOverlays ends up holding only
            // overlays for this result.
            routeIds = aMapCalcRouteResult.getRouteid();
            paths = mAMapNavi.getNaviPaths();
            if (routeIds != null && routeIds.length > 0) {
                calculateSuccess = true;
                goneLayNavigation(View.VISIBLE);
                viewBinding.layoutNoData.setVisibility(View.GONE);
                if (routeIds.length == 1) {
                    viewBinding.layoutRouteDetail.layoutRouteFirst.setVisibility(View.VISIBLE);
                    viewBinding.layoutRouteDetail.layoutRouteSecond.setVisibility(View.GONE);
                    viewBinding.layoutRouteDetail.layoutRouteThird.setVisibility(View.GONE);
                    setDrivingData(viewBinding.layoutRouteDetail.tvTimeFirst, viewBinding.layoutRouteDetail.tvDistanceFirst, paths.get(routeIds[0]));
                } else if (routeIds.length == 2) {
                    viewBinding.layoutRouteDetail.layoutRouteFirst.setVisibility(View.VISIBLE);
                    viewBinding.layoutRouteDetail.layoutRouteSecond.setVisibility(View.VISIBLE);
                    viewBinding.layoutRouteDetail.layoutRouteThird.setVisibility(View.GONE);
                    setDrivingData(viewBinding.layoutRouteDetail.tvTimeFirst, viewBinding.layoutRouteDetail.tvDistanceFirst, paths.get(routeIds[0]));
                    setDrivingData(viewBinding.layoutRouteDetail.tvTimeSecond, viewBinding.layoutRouteDetail.tvDistanceSecond, paths.get(routeIds[1]));
                } else {
                    viewBinding.layoutRouteDetail.layoutRouteFirst.setVisibility(View.VISIBLE);
                    viewBinding.layoutRouteDetail.layoutRouteSecond.setVisibility(View.VISIBLE);
                    viewBinding.layoutRouteDetail.layoutRouteThird.setVisibility(View.VISIBLE);
                    setDrivingData(viewBinding.layoutRouteDetail.tvTimeFirst, viewBinding.layoutRouteDetail.tvDistanceFirst, paths.get(routeIds[0]));
                    setDrivingData(viewBinding.layoutRouteDetail.tvTimeSecond, viewBinding.layoutRouteDetail.tvDistanceSecond, paths.get(routeIds[1]));
                    setDrivingData(viewBinding.layoutRouteDetail.tvTimeThird, viewBinding.layoutRouteDetail.tvDistanceThird, paths.get(routeIds[2]));
                }
                for (int i = 0; i < routeIds.length; i++) {
                    if (i == 0) {
                        // 取消地图倾斜
                        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
                    }
                    // These overlays are only stored, not added to the map. resetLineMapData draws
                    // the selected one, and their count tells changeRoute how many routes exist.
                    RouteOverLay routeOverLay = new RouteOverLay(aMap, paths.get(routeIds[i]), this);
                    routeOverLay.setTrafficLine(false);
                    routeOverlays.put(routeIds[i], routeOverLay);
                }
                // Selection returns to row 0 on each new result, so an earlier pick is not carried
                // over.
                mTagPositionLineSelected = 0;
                setRouteRowTextColor(mTagPositionLineSelected);
                resetLineMapData();

                // changeRoute also runs inside resetLineMapData; both calls here store
                // routeIds[0].
                setLineNoDate(false);
                changeRoute();
            } else {
                setLineNoDate(true);
            }
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    /**
     * Accepts a fix only when there is an error code of 0 and coordinates other than 0 or
     * Double.MIN_VALUE. Every such fix moves the coordinates and the map dot; the address fields
     * and city are set on the first fix, or while no city is known.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (aMapLocation.getLongitude() != 0d && aMapLocation.getLatitude() != 0d
                        && aMapLocation.getLongitude() != Double.MIN_VALUE && aMapLocation.getLatitude() != Double.MIN_VALUE) {
                    MyApplication.getInstance().getPoiBean().setLongitude(aMapLocation.getLongitude());
                    MyApplication.getInstance().getPoiBean().setLatitude(aMapLocation.getLatitude());
                    // The coordinates are also stored as strings through CacheUtils for use
                    // outside this screen.
                    CacheUtils.setLongitude(aMapLocation.getLongitude()+"");
                    CacheUtils.setLatitude(aMapLocation.getLatitude()+"");
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    if (!firstFlag || TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                        MyApplication.getInstance().getPoiBean().setAdcode(aMapLocation.getAdCode());
                        MyApplication.getInstance().getPoiBean().setAddress(aMapLocation.getAddress());
                        MyApplication.getInstance().getPoiBean().setAccuracy(aMapLocation.getAccuracy());
                        MyApplication.getInstance().getPoiBean().setCity(aMapLocation.getCity());
                        MyApplication.getInstance().getPoiBean().setName("我的位置");
                        MyApplication.getInstance().getPoiBean().setNewName(aMapLocation.getStreet());
                        MyApplication.getInstance().getPoiBean().setAltitude(aMapLocation.getAltitude());
                        CacheUtils.setCity(aMapLocation.getCity());
                        // While an endpoint is missing, the camera moves to the new location.
                        if (startPoi == null || endPoi == null) {
                            toPosition();
                        }
                        firstFlag = true;
                    }
                }
            } else {
                // Each update with a non-zero error code shows a toast with that code and its info
                // text.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                ToastUtils.show(this, errText);
            }
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        if (mFlagOnResume) {
            hideLoadDialog();
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void notifyParallelRoad(int i) {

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
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * Runs on the main thread: plans a drive from the current location to the event's place and
     * switches to the drive tab. lineSearch then writes the place's name into the end field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLine(RefreshLineEvent event) {
        if (!isFinishing()) {
            startPoi = MyApplication.getInstance().getPoiBean();
            endPoi = event.bean;

            selectDriveTab(true);
        }
    }

    /**
     * When a navigation screen reports its AMapNavi destroyed, this screen takes the shared
     * instance again and re-registers, if a start is set. With no start it finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNaviDestroyed(MapNaviDestroyEvent event) {
        if (!isFinishing() && startPoi != null) {
            try {
                mAMapNavi = AMapNavi.getInstance(MyApplication.getInstance());
                mAMapNavi.addAMapNaviListener(this);
            } catch (com.amap.api.maps.AMapException e) {
                e.printStackTrace();
            }
        } else if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Asks for the next page for the field searched last; loadMore true keeps the incremented
     * pageIndex.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        search(true, MyApplication.getInstance().getPoiBean().getCity(), searchField);
    }

    /**
     * Place search for field 1 (start) or 2 (end). loadMore false starts again at page 1. An empty
     * field toasts and stops, and searchField is set only after that check.
     */
    private void search(boolean loadMore, String city, int position) {
        // loadMore true keeps the page that onLoadMore set.
        String searchWord;
        if (!loadMore) {
            pageIndex = 1;
        }
        if (position == 1) {
            if (TextUtils.isEmpty(viewBinding.etStart.getText().toString())) {
                ToastUtils.show(this, "请输入关键字");
                return;
            }
        } else {
            if (TextUtils.isEmpty(viewBinding.etEnd.getText().toString())) {
                ToastUtils.show(this, "请输入关键字");
                return;
            }
        }

        searchField = position;
        try {

            // For the city 台湾 the search skips PoiSearch. A suggestion URL from PanoUrlBuilder is
            // fetched on a background thread, each location is converted with CoordinateConverter,
            // and the results replace the list with paging turned off. Items with no location are
            // dropped.
            if (!TextUtils.isEmpty(city) && "台湾".equals(city)) {
                final String finalCity = city;
                final int finalPosition = position;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String s = PanoUrlBuilder.buildSuggestionUrl((finalPosition == 1 ?
                                    viewBinding.etStart.getText() : viewBinding.etEnd.getText()).toString(),
                                    finalCity);

                            SearchBaiduPoiModel model = GsonUtil.fromJson(HttpUtil.getJson(s),
                                    SearchBaiduPoiModel.class);
                            if (model != null && model.getStatus() == 0) {
                                List<SearchBaiduPoiModel.ResultBean> list = model.getResult();
                                if (list != null) {
                                    List<PoiBean> beanList = new ArrayList<>();
                                    CoordinateConverter converter = new CoordinateConverter(PathLineActivity.this);
                                    for (int i = 0; i < list.size(); i++) {
                                        PoiBean po = new PoiBean();
                                        SearchBaiduPoiModel.ResultBean item = list.get(i);
                                        if (item != null) {
                                            po.setName(item.getName());
                                            po.setAddress(item.getAddress());
                                            if (item.getLocation() != null) {
                                                // One converter serves all items: for each one the
                                                // source type and coordinate are set, then convert()
                                                // gives the map coordinate.
                                                converter.from(CoordinateConverter.CoordType.BAIDU);
                                                converter.coord(new LatLng(item.getLocation().getLat(),
                                                        item.getLocation().getLng()));
                                                LatLng desLatLng = new LatLng(converter.convert().latitude, converter.convert().longitude);

                                                po.setLatitude(desLatLng.latitude);
                                                po.setLongitude(desLatLng.longitude);
                                                po.setCity(item.getCity());
                                                beanList.add(po);
                                            }
                                        }
                                    }
                                    // UI changes are posted with runOnUiThread and skipped once
                                    // the activity is destroyed.
                                    if (!isDestroyed() && mResultAdapter != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                viewBinding.lvSearchResult.setCanLoad(false);
                                                try {
                                                    mResultAdapter.setKeyword((searchField == 1 ?
                                                            viewBinding.etStart.getText() :
                                                            viewBinding.etEnd.getText()).toString());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                mResultAdapter.replaceItems(beanList);
                                                mResultAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                } else {
                                    if (!isDestroyed()) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        });
                                    }
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            if (!isDestroyed()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            }
                        }
                    }
                }).start();
                return;
            }

            // Keyword search in the given city with 20 results per page at pageIndex; the answer
            // comes to onPoiSearched on this activity.
            searchWord = (searchField == 1 ? viewBinding.etStart.getText() :
                    viewBinding.etEnd.getText()).toString();
            query = new PoiSearch.Query(searchWord, "", city);
            query.setPageSize(20);
            query.setPageNum(pageIndex);
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * POI 信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Drops the response if the field last edited is now empty, so clearing a field while a
        // search is pending does not bring the results back.
        if (mFlagFocus == 1 && viewBinding.etStart.getText() != null && (TextUtils.isEmpty(viewBinding.etStart.getText().toString()))) {
            return;
        }
        if (mFlagFocus == 2 && viewBinding.etEnd.getText() != null && (TextUtils.isEmpty(viewBinding.etEnd.getText().toString()))) {
            return;
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // A response for any query other than the last one sent is ignored, with no
                // visibility change.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    poiItems = poiResult.getPois();
                    poiResult.getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        list = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            PoiItem item = poiItems.get(i);
                            String con = item.getTypeCode();
                            String des = item.getTypeDes();
                            PoiBean po = new PoiBean();
                            po.setCity(item.getCityName());
                            po.setUid(item.getPoiId());
                            po.setName(item.getTitle());
                            po.setAddress(item.getSnippet());
                            po.setInfo(item.getTel());
                            po.setLatitude(item.getLatLonPoint().getLatitude());
                            po.setLongitude(item.getLatLonPoint().getLongitude());
                            // Type codes starting with 150 are split by their description text
                            // into subway station, bus station or plain point; every other code,
                            // or a missing one, gives a plain point.
                            if (!TextUtils.isEmpty(con)) {
                                if (con.startsWith("150") && !TextUtils.isEmpty(des)) {
                                    if (des.contains("地铁站")) {
                                        po.setTypePoi(TypePoi.SUBWAY_STATION);
                                    } else if (des.contains("公交车站")) {
                                        po.setTypePoi(TypePoi.BUS_STATION);
                                    } else {
                                        po.setTypePoi(TypePoi.POINT);
                                    }
                                } else {
                                    po.setTypePoi(TypePoi.POINT);
                                }
                            } else {
                                po.setTypePoi(TypePoi.POINT);
                            }
                            list.add(po);
                        }

                        // A page shorter than the page size of 20 means there are no more pages,
                        // so load-more is turned off. 13 results on page 1 replace the list with
                        // paging off; 20 results turn paging on, and the next page is appended.
                        if (list.size() < 20) {
                            viewBinding.lvSearchResult.setCanLoad(false);
                        } else {
                            viewBinding.lvSearchResult.setCanLoad(true);
                        }
                        if (1 == (pageIndex)) {
                            try {
                                mResultAdapter.setKeyword((searchField == 1 ? viewBinding.etStart.getText() :
                                        viewBinding.etEnd.getText()).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.replaceItems(list);
                            mResultAdapter.notifyDataSetChanged();
                        } else if (1 < (pageIndex)) {
                            try {
                                mResultAdapter.setKeyword((searchField == 1 ? viewBinding.etStart.getText() :
                                        viewBinding.etEnd.getText()).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mResultAdapter.appendItems(list);
                            mResultAdapter.notifyDataSetChanged();
                        }

                        // Visibility follows the adapter's total count, so earlier pages still
                        // count when later pages are appended.
                        if (mResultAdapter.getCount() > 0) {
                            viewBinding.layoutSearchResult.setVisibility(View.VISIBLE);
                            goneHistoryLayout(View.GONE);
                            viewBinding.layoutNoData.setVisibility(View.GONE);
                        } else {
                            viewBinding.layoutNoData.setVisibility(View.VISIBLE);

                            viewBinding.layoutSearchResult.setVisibility(View.GONE);
                            goneHistoryLayout(View.GONE);
                        }
                        goneLayNavigation(View.GONE);
                    } else {
                        // An empty page turns paging off. On page 1 it also shows no-data; on
                        // later pages the earlier results stay.
                        viewBinding.lvSearchResult.setCanLoad(false);
                        if (1 == (pageIndex)) {
                            viewBinding.layoutNoData.setVisibility(View.VISIBLE);
                            viewBinding.layoutSearchResult.setVisibility(View.GONE);
                            goneHistoryLayout(View.GONE);
                            goneLayNavigation(View.GONE);
                        }
                    }
                }
            } else {
                // A null result or query shows no-data and hides results, history and navigation.
                viewBinding.lvSearchResult.setCanLoad(false);
                viewBinding.layoutNoData.setVisibility(View.VISIBLE);
                goneLayNavigation(View.GONE);

                viewBinding.layoutSearchResult.setVisibility(View.GONE);
                goneHistoryLayout(View.GONE);
            }
        } else {
            viewBinding.lvSearchResult.setCanLoad(false);
            viewBinding.layoutNoData.setVisibility(View.VISIBLE);
            goneLayNavigation(View.GONE);

            viewBinding.layoutSearchResult.setVisibility(View.GONE);
            goneHistoryLayout(View.GONE);
        }

        // Any response that passes the empty-field checks hides the bus list, including responses
        // dropped as stale.
        viewBinding.layoutBusRoute.setVisibility(View.GONE);
    }
}
