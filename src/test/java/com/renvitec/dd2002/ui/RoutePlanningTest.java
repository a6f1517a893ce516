/*
 * Exercises PathLineActivity, its navigation gate and the navigation activities it starts, with
 * BackendServer started before each test and the AMap navigation classes running in the test
 * process. setUp grants location, enables GPS and moves the device to the same coordinates as me.
 * open() starts the route screen with start, end and index extras, routeStart() reads where a
 * planned path begins, and navigate() presses start-navigation and returns the next started
 * Intent: a login screen, a navigation activity, or null when the pay dialog shows instead.
 * Registration and login go through the client code and are polled with until(), since their
 * results arrive later.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.until;
import static com.renvitec.dd2002.ui.MainTabs.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.StartRunner;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.net.BaseDto;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.HttpManager;
import com.renvitec.dd2002.net.HttpUtils;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;
import com.renvitec.dd2002.net.common.CommonApiService;
import com.renvitec.dd2002.net.common.dto.OrderDto;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.net.constants.PayTypeEnum;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;
import com.renvitec.dd2002.ui.adapter.BaseRecyclerAdapter;
import com.renvitec.dd2002.ui.adapter.BusDetailsAdapter;
import com.renvitec.dd2002.ui.adapter.RouteDetailsAdapter;
import com.renvitec.dd2002.ui.adapter.WalkDetailsAdapter;

import app.vip.pay.VipPayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.BackendServer;

/**
 * Route planning (PathLineActivity), its navigation gate and the two navigation screens, on the
 * AMap stand-ins, from a position by 天安门西 in 北京.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {
    /**
     * Robolectric's application, used as the Context for every Intent built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fixed route ends in 北京; their coordinates are checked again in the assertions below, so
     * changing them means changing those asserts too.
     */
    private final PoiBean palace = poi("故宫博物院", 39.916345, 116.397155);
    private final PoiBean market = poi("东单超市", 39.9123, 116.4176);
    /** My position as MapFragment hands it to the route screen. */
    private final PoiBean me = poi("我的位置", 39.9076, 116.3911);

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        MainTabs.grant();
        shadowOf(MainTabs.locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Same coordinates as me, so the device fix and the poi handed to the screen agree; the
        // history test later moves away to tell the two apart.
        moveTo(39.9076, 116.3911);
    }

    private void moveTo(double lat, double lon) {
        // Each simulated fix is followed by an idle so that listeners posted to the main looper
        // run before the test goes on.
        shadowOf(MainTabs.locations()).simulateLocation(MainTabs.at(lat, lon));
        idle();
    }

    private static PoiBean poi(String name, double lat, double lon) {
        PoiBean poi = new PoiBean();
        poi.setName(name);
        poi.setLatitude(lat);
        poi.setLongitude(lon);
        poi.setCity("北京市");
        return poi;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving the clock forward; timed
        // work needs idleFor, as the navigation tests use.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the Intent with startPoi, endPoi and index; null pois are passed as they are, and
     * index -1 is used where the screen opens with no ends to show its history and home row.
     */
    private PathLineActivity open(PoiBean start, PoiBean end, int index) {
        Intent intent = new Intent(app, PathLineActivity.class).putExtra("startPoi", start).putExtra("endPoi", end)
                .putExtra("index", index);
        return StartRunner.start(PathLineActivity.class, intent);
    }

    private static NaviLatLng routeStart(int routeId) throws Exception {
        // Takes path routeId from the AMapNavi singleton's planned paths and returns its first
        // coordinate; the tests pass 1, the route id CacheUtils reports after a drive plan.
        return AMapNavi.getInstance(MyApplication.getInstance()).getNaviPaths().get(routeId).getCoordList().get(0);
    }

    private static void login(String name, String password) {
        // Clears the stored credentials first, so the until() below passes only once this login
        // has stored the new name and not because of one left by an earlier test.
        CacheUtils.setUserPassword("", "");
        LoginNet.login(name, password);
        until(() -> name.equals(CacheUtils.getUserPassword().getUserName()));
    }

    private Intent navigate(PathLineActivity activity) {
        // The idle after the click lets any posted start be recorded; getNextStartedActivity
        // returns null when nothing was started.
        activity.viewBinding.layoutRouteDetail.btnStartNavi.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typedEndGivesOneDriveRouteThatAGuestNavigatesToArrivalOnlyWithAFreeUse() throws Exception {
        // Opens with no end in mode 0. Typing an end shows search results, and tapping the first
        // row's rootSearchHistory view fills etEnd and plans a drive.
        PathLineActivity activity = open(me, null, 0);
        activity.viewBinding.etEnd.setText("东单超市");
        idle();
        clickRow(activity.viewBinding.lvSearchResult, 0, R.id.rootSearchHistory);
        assertEquals("东单超市", activity.viewBinding.etEnd.getText().toString());
        // A single drive route hides the second-route panel and lists its steps with
        // RouteDetailsAdapter; route id 1 is the one the navigation below uses.
        assertEquals(View.GONE, activity.viewBinding.layoutRouteDetail.layoutRouteSecond.getVisibility());
        assertTrue(activity.viewBinding.layoutRouteDetail.rvRouteDetail.getAdapter() instanceof RouteDetailsAdapter);
        assertEquals(1, CacheUtils.getRouteId());

        // As a guest with no free uses, the gate sends the user to the login screen; after one
        // free use is granted, the same click opens GPSNaviActivity.
        assertEquals(LoginDH19Activity.class.getName(), navigate(activity).getComponent().getClassName());
        MainTabs.freeNavigations(1);
        Intent intent = navigate(activity);
        assertEquals(GPSNaviActivity.class.getName(), intent.getComponent().getClassName());
        List<AMapNaviLocation> track = new ArrayList<>();
        GPSNaviActivity navi = Robolectric.buildActivity(GPSNaviActivity.class, intent).setup().get();
        // A dynamic proxy implements the whole listener interface: it records each
        // onLocationChange fix in track, answers equals by identity and returns null for every
        // other call.
        navi.naviManager.addAMapNaviListener((AMapNaviListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AMapNaviListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onLocationChange")) {
                        track.add((AMapNaviLocation) args[0]);
                    }
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
        // Two simulated seconds are enough for the first fixes and the remaining-distance text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(navi.naviView.getInfoText().toString().startsWith("剩余"));
        // the one route goes east first: the start's latitude is kept
        assertEquals(39.9076, track.get(0).getCoord().getLatitude(), 1e-9);
        // Thirty simulated minutes are enough for the drive to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("已到达目的地", navi.naviView.getInfoText().toString());
    }

    @Test
    public void swappedEndsArePlannedFromTheNewStart() throws Exception {
        PathLineActivity activity = open(palace, market, 0);
        // Swapping makes market the start, and path 1 is then planned from market's latitude, not
        // the palace's.
        activity.viewBinding.ivSwitch.performClick();
        idle();
        assertEquals("东单超市", activity.viewBinding.etStart.getText().toString());
        assertEquals(market.getLatitude(), routeStart(1).getLatitude(), 1e-9);
    }

    @Test
    public void walkPlanListsItsStepsAndDriveListsItsOwnAgain() throws Exception {
        PathLineActivity activity = open(palace, market, 0);
        // The walk tab swaps in WalkDetailsAdapter, whose step 1 is checked to start with walking
        // east and whose distance reads in 公里; the drive tab then brings RouteDetailsAdapter back.
        activity.viewBinding.layoutTabWalk.performClick();
        idle();
        WalkDetailsAdapter steps = (WalkDetailsAdapter) activity.viewBinding.layoutRouteDetail.rvRouteDetail.getAdapter();
        assertTrue(steps.getItems().get(1).getInstruction().startsWith("向东步行"));
        assertTrue(activity.viewBinding.layoutRouteDetail.tvDistanceFirst.getText().toString().endsWith("公里"));
        activity.viewBinding.layoutTabDrive.performClick();
        idle();
        assertTrue(activity.viewBinding.layoutRouteDetail.rvRouteDetail.getAdapter() instanceof RouteDetailsAdapter);
    }

    @Test
    public void busPlanOpensItsDetailsWithTheSteps() throws Exception {
        PathLineActivity activity = open(me, market, 1);
        // Index 1 is the bus plan. Clicking the first route row's relRootClick records an Intent,
        // and the test builds PoiSearchDetailsActivity from it itself, because Robolectric only
        // records started activities.
        clickRow(activity.viewBinding.rvBusRoute, 0, R.id.relRootClick);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PoiSearchDetailsActivity details = Robolectric.buildActivity(PoiSearchDetailsActivity.class, intent).setup().get();
        idle();
        assertEquals("3站-3.0元-12分钟", details.viewBinding.busDetails.routeInfoText.getText().toString());
        BusDetailsAdapter steps = (BusDetailsAdapter) details.viewBinding.busDetails.recyclerView.getAdapter();
        assertEquals(5, steps.getItemCount()); // start, walk, subway, walk, end
        assertEquals("地铁1号线", steps.getItems().get(2).getBusLine().getBusLineName());
        // Both the route info line and at least two polylines on the details map come from the
        // chosen bus route.
        assertTrue(details.viewBinding.mapView.getMap().getOverlays(Polyline.class).size() >= 2);

        // the subway row scrolled away and reused for the walk after it: tapping the walk expands nothing
        BaseRecyclerAdapter.ViewHolder row = steps.createViewHolder(details.viewBinding.busDetails.recyclerView, 0);
        // line is the row's tappable header and stations the container it expands into.
        View line = row.itemView.findViewById(R.id.bus_item);
        ViewGroup stations = row.itemView.findViewById(R.id.expand_content);
        // Binding positions 2 (subway) and then 3 (walk) to one holder imitates recycling, so the
        // click must act on the walk, which has no stations.
        steps.bindViewHolder(row, 2);
        steps.bindViewHolder(row, 3);
        line.performClick();
        assertEquals(0, stations.getChildCount());
        // expanded, reused for the walk, then for the subway again: its stations once, not kept or doubled
        steps.bindViewHolder(row, 2);
        line.performClick();
        // shown is the subway's station count on its first expansion; every later expansion must
        // give exactly that number again.
        int shown = stations.getChildCount();
        assertTrue(shown >= 2);
        steps.bindViewHolder(row, 3);
        assertEquals(0, stations.getChildCount());
        steps.bindViewHolder(row, 2);
        line.performClick();
        assertEquals(shown, stations.getChildCount());
    }

    @Test
    public void walkAndBusArePlannedWhileTheLocationPermissionIsAsked() {
        // With the location permission denied, index 2 still plans a walk from the given pois, and
        // the bus tab still lists routes.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PathLineActivity activity = open(palace, market, 2);
        assertTrue(activity.viewBinding.layoutRouteDetail.rvRouteDetail.getAdapter() instanceof WalkDetailsAdapter);
        assertTrue(activity.viewBinding.layoutRouteDetail.tvDistanceFirst.getText().toString().endsWith("公里"));
        activity.viewBinding.layoutTabBus.performClick();
        idle();
        assertTrue(activity.viewBinding.rvBusRoute.getAdapter().getCount() > 0);
    }

    @Test
    public void historyReplaysARouteFromWhereIAmNow() throws Exception {
        // Planning from me to the palace once leaves a history entry; the device then moves east
        // so a replay from the new fix can be told apart from the saved start.
        open(me, palace, 0).finish();
        moveTo(39.9083, 116.4189);
        PathLineActivity activity = open(null, null, -1);
        clickRow(activity.viewBinding.lvHistory, 0, R.id.itemView);
        assertEquals("故宫博物院", activity.viewBinding.etEnd.getText().toString());
        // Path 1 starts at 116.4189, the current fix, not at me's 116.3911.
        assertEquals(116.4189, routeStart(1).getLongitude(), 1e-9);
    }

    @Test
    public void homeShortcutPlansFromMyPosition() throws Exception {
        // A saved home turns the label into 回家, and the home row plans from my position: path 1
        // starts at the setUp fix's longitude.
        ListCacheConfig.setHomePoi(palace);
        PathLineActivity activity = open(null, null, -1);
        assertEquals("回家", activity.viewBinding.tvHome.getText().toString());
        activity.viewBinding.layoutHome.performClick();
        idle();
        assertEquals("我的位置", activity.viewBinding.etStart.getText().toString());
        assertEquals(116.3911, routeStart(1).getLongitude(), 1e-9);
    }

    /** A new user who bought the navigation feature (the order marked paid on the stand-in server), logged in. */
    private static void loginWithTheFeature() throws Exception {
        // nanoTime makes the name unique, so register never meets a user made by an earlier test.
        String name = "u" + System.nanoTime();
        AtomicReference<String> registered = new AtomicReference<>();
        // register answers through a callback, so the returned user is captured and polled for.
        HttpManager.register(name, "pw", (user, msg) -> registered.set(user));
        until(() -> name.equals(registered.get()));
        login(name, "pw");
        // Orders the feature, has the server mark this user's latest order paid, then logs in
        // again so the cached account carries the purchase, which canUse confirms.
        HttpUtils.getInstance().getService(CommonApiService.class).createOrder(new OrderDto(3, PayTypeEnum.ALIPAY_APP));
        assertTrue(BackendServer.start().markPaid(BackendServer.start().latestOrderNo(name)));
        login(name, "pw");
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void userWithTheFeatureNavigatesWithNoFreeUseLeft() throws Exception {
        loginWithTheFeature();
        // With the feature bought and no free uses set, the gate opens GPSNaviActivity straight
        // away.
        assertEquals(GPSNaviActivity.class.getName(), navigate(open(palace, market, 0)).getComponent().getClassName());
    }

    @Test
    public void freeUsesAreCountedThenThePayDialogShows() throws Exception {
        // The demo account gets three free uses with the stored count already at 2. The first
        // navigation is allowed and raises the count to 3, and the next starts nothing and shows
        // VipPayDialog instead.
        login("demo", "123456");
        MainTabs.freeNavigations(3);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", 2);
        PathLineActivity activity = open(palace, market, 0);
        assertEquals(GPSNaviActivity.class.getName(), navigate(activity).getComponent().getClassName());
        assertEquals(3, SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
        assertEquals(null, navigate(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPayDialog);
    }

    @Test
    public void pointsOutsideTheServiceAreaHaveNoRoute() throws Exception {
        // An end in 東京 gets no route: the drive plan fails with a toast, and the walk tab then
        // shows the no-data layout.
        PathLineActivity activity = open(palace, poi("東京駅", 35.6812, 139.7671), 0);
        assertEquals("计算路线失败", ShadowToast.getTextOfLatestToast());
        activity.viewBinding.layoutTabWalk.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.viewBinding.layoutNoData.getVisibility());
    }

    @Test
    public void walkNavigationShowsProgressToArrival() throws Exception {
        loginWithTheFeature();
        // With the feature bought, walk mode opens WalkRouteCalculateActivity. After two simulated
        // seconds the remaining distance reads 2.2 公里, and within an hour it reads arrived.
        PathLineActivity activity = open(palace, market, 2);
        Intent intent = navigate(activity);
        assertEquals(WalkRouteCalculateActivity.class.getName(), intent.getComponent().getClassName());
        WalkRouteCalculateActivity navi = Robolectric.buildActivity(WalkRouteCalculateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(navi.naviView.getInfoText().toString().startsWith("剩余2.2公里"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("已到达目的地", navi.naviView.getInfoText().toString());
    }
}
