/*
 * Exercises the place-search screens under Robolectric against the BackendServer, with a keyword
 * and hot-word search that keeps a history and loads results in pages in Search2Activity.
 * SearchActivityMain2 runs city, category and nearby searches, and Search3Activity picks home or
 * company. PoiSearchDetailsActivity supplies the map, favourite, street-view, route and navigation
 * controls. Each test starts the server, grants permissions and enables GPS in setUp. It then sets
 * a position either directly on the application's shared PoiBean (locatedIn) or through a
 * simulated GPS fix (feedLocation). Helpers bind list rows by hand and idle the main looper after
 * actions, so posted work has run before the assertions.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.start;
import static com.renvitec.dd2002.StartRunner.until;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.renvitec.dd2002.dialog.StyleDialog;
import com.renvitec.dd2002.entity.SettingConfig;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.SearchItemBean;
import com.renvitec.dd2002.ui.adapter.SearchItemAdapter;

import app.route.adapter.BaseListAdapter;
import app.util.RouteHistoryStore;
import app.util.SearchHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Place search (Search2Activity), city and nearby search (SearchActivityMain2), a place's details
 * (PoiSearchDetailsActivity) and picking home or company (Search3Activity), on the AMap, Baidu and server stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {
    /**
     * Used to build the screens' intents and to deny location permissions in one test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared fixture; its coordinates reappear in locatedIn for the distance test and in the map
     * assertions.
     */
    private final PoiBean palace = place("故宫博物院", 39.916345, 116.397155);

    private static PoiBean place(String name, double lat, double lon) {
        // The address is made from the name, and the city is left unset.
        PoiBean poi = new PoiBean();
        poi.setName(name);
        poi.setAddress(name + "地址");
        poi.setLatitude(lat);
        poi.setLongitude(lon);
        return poi;
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Permissions are granted and the GPS provider enabled, so the screens under test find
        // location available.
        MainTabs.grant();
        shadowOf(MainTabs.locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Where the map tab located me: the app-wide position the search screens read. */
    private static void locatedIn(String city, double lat, double lon) {
        // Mutates the application's PoiBean in place instead of feeding a fix, so no location
        // listener runs; call it before starting the screen.
        PoiBean me = MyApplication.getInstance().getPoiBean();
        me.setCity(city);
        me.setLatitude(lat);
        me.setLongitude(lon);
    }

    private void feedLocation(double lat, double lon) {
        // Unlike locatedIn, this goes through the LocationManager, so registered listeners receive
        // the fix; idle lets the callbacks they post run.
        shadowOf(MainTabs.locations()).simulateLocation(MainTabs.at(lat, lon));
        idle();
    }

    private static void idle() {
        // Runs everything queued on the main looper, including work posted by clicks and
        // listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, not rows on screen, so no layout is needed; any item that is
        // not a PoiBean fails the cast.
        for (Object poi : ((BaseListAdapter<?>) list.getAdapter()).getItems()) {
            names.add(((PoiBean) poi).getName());
        }
        return names;
    }

    private static void tapRow(RecyclerView list, int row) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder outside the RecyclerView's own layout, then clicks it;
        // SearchItemAdapter.ItemViewHolder rows use R.id.root and others use
        // R.id.rootSearchHistory.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        holder.itemView.findViewById(holder instanceof SearchItemAdapter.ItemViewHolder ? R.id.root : R.id.rootSearchHistory).performClick();
        idle();
    }

    private static void scrollToEnd(ListView list) {
        // Selects the last row and lays the list out at a fixed 480×800, so the selection takes
        // effect; idle then runs the work that follows reaching the end.
        list.setSelection(list.getCount() - 1);
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        idle();
    }

    private Search2Activity search2() {
        // Started with a plain Intent carrying no extras.
        return start(Search2Activity.class, new Intent(app, Search2Activity.class));
    }

    private static void search(Search2Activity screen, String keyword) {
        // Types the keyword and taps the search image, then idles so the result is shown before
        // returning.
        screen.viewBinding.etSearch.setText(keyword);
        screen.viewBinding.searchImage.performClick();
        idle();
    }

    @Test
    public void hotKeywordSearchesMyCityAndATapOpensThePlace() {
        // The position is given a city, so the hot keyword is searched within it.
        locatedIn("北京市", 39.9076, 116.3911);
        Search2Activity screen = search2();
        // Row 5 of the hot list fills the search field with its word and runs the search.
        tapRow(screen.viewBinding.hotSearchList, 5);
        assertEquals("火锅", screen.viewBinding.etSearch.getText().toString());
        assertEquals(List.of("东华门火锅"), names(screen.viewBinding.resultListView));
        assertEquals(VISIBLE, screen.viewBinding.cardResultLayout.getVisibility());
        // Tapping a result starts PoiSearchDetailsActivity with the tapped place as the endPoi
        // extra.
        MainTabs.clickRow(screen.viewBinding.resultListView, 0, R.id.rootSearchHistory);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(PoiSearchDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("东华门火锅", details.<PoiBean>getParcelableExtra("endPoi").getName());
    }

    @Test
    public void aRowReusedFromThePlaceIAmAtShowsTheNextPlacesDistance() {
        // The position matches the first result exactly, so that row hides its distance text.
        locatedIn("北京市", 39.916345, 116.397155); // at 故宫博物院
        Search2Activity screen = search2();
        search(screen, "故宫");
        ListView list = screen.viewBinding.resultListView;
        // Row 0 is created fresh, then row 1 is bound into the same view; the reused view must
        // show the distance again instead of keeping GONE.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(GONE, row.findViewById(R.id.text_info).getVisibility());
        TextView distance = list.getAdapter().getView(1, row, list).findViewById(R.id.text_info);
        assertEquals(VISIBLE, distance.getVisibility());
        assertTrue(distance.getText().toString().endsWith("米"));
    }

    @Test
    public void hotKeywordsShownAreTheOnesLastSet() {
        RecyclerView hot = search2().viewBinding.hotSearchList;
        // The first hot keyword is shown by default; after setItems with one entry, a child count
        // of 1 shows the old rows are gone.
        assertEquals("小吃", ((TextView) MainTabs.row(hot, 0).findViewById(R.id.name)).getText().toString());
        ((SearchItemAdapter) hot.getAdapter()).setItems(List.of(new SearchItemBean("公园")));
        assertEquals("公园", ((TextView) MainTabs.row(hot, 0).findViewById(R.id.name)).getText().toString());
        assertEquals(1, hot.getChildCount());
    }

    @Test
    public void keywordHistoryIsListedOnReturnRunsAgainAndIsCleared() {
        locatedIn("北京市", 39.9076, 116.3911);
        // An ActivityController lets the test stop and restart this same instance.
        ActivityController<Search2Activity> controller = Robolectric.buildActivity(Search2Activity.class).setup();
        Search2Activity screen = controller.get();
        assertEquals(VISIBLE, screen.viewBinding.historyEmptyView.getVisibility());
        search(screen, "故宫");
        // Leaving and coming back empties the search field, and the earlier keyword appears in the
        // history list.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("", screen.viewBinding.etSearch.getText().toString());
        // Tapping the history row puts its word back in the field and runs the search again.
        MainTabs.clickRow(screen.viewBinding.historyList, 0, R.id.rootSearchHistory);
        assertEquals("故宫", screen.viewBinding.etSearch.getText().toString());
        assertEquals(List.of("故宫博物院", "故宫(公交站)"), names(screen.viewBinding.resultListView));

        // Clearing asks for confirmation; after it, SearchHistory returns null rather than an
        // empty list and the empty view returns.
        screen.viewBinding.clearHistoryButton.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
        idle();
        assertNull(SearchHistory.getSearchHistory());
        assertEquals(VISIBLE, screen.viewBinding.historyEmptyView.getVisibility());
    }

    @Test
    public void resultsComeTwentyAPageAndScrollingToTheEndLoadsTheNext() {
        // no city is known yet, so the search runs in every city
        Search2Activity screen = search2();
        search(screen, "路");
        ListView list = screen.viewBinding.resultListView;
        // The first page holds 20 results; reaching the end loads 3 more, and another scroll with
        // nothing left keeps the count at 23.
        assertEquals(20, list.getAdapter().getCount());
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getCount());
        scrollToEnd(list);
        assertEquals(23, list.getAdapter().getCount());
        assertEquals(VISIBLE, screen.viewBinding.cardResultLayout.getVisibility());
    }

    @Test
    public void taiwanIsSearchedThroughBaiduSuggestions() throws Exception {
        // With the position in this province, the search takes a different path from the other
        // cities.
        locatedIn("台湾省", 25.04, 121.56);
        Search2Activity screen = search2();
        search(screen, "台北");
        // These results arrive off the main thread, so the test waits for the result card rather
        // than idling once.
        until(() -> screen.viewBinding.cardResultLayout.getVisibility() == VISIBLE);
        assertEquals(List.of("台北101", "台北车站"), names(screen.viewBinding.resultListView));
    }

    @Test
    public void taiwanSearchWithTheServiceOutOfReachShowsNoResult() throws Exception {
        locatedIn("台湾省", 25.04, 121.56);
        Search2Activity screen = search2();
        String port = System.getProperty("http.proxyPort");
        // The finally puts the earlier proxy port back, so later tests in the same JVM connect as
        // before.
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the connection fails
        try {
            search(screen, "台北");
            until(() -> screen.viewBinding.noDatasLayout.getVisibility() == VISIBLE);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        // A failed connection shows the no-data layout and hides the result card.
        assertEquals(GONE, screen.viewBinding.cardResultLayout.getVisibility());
    }

    @Test
    public void emptyKeywordAsksForOneAndAPlaceOfAnotherCityIsNotFound() {
        locatedIn("北京市", 39.9076, 116.3911);
        Search2Activity screen = search2();
        // An empty keyword only toasts a prompt; a place that lies outside the located city then
        // shows the no-data layout.
        search(screen, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search(screen, "外滩");
        assertTrue(screen.viewBinding.noDatasLayout.isShown());
        assertEquals(GONE, screen.viewBinding.cardResultLayout.getVisibility());
    }

    private SearchActivityMain2 main2() {
        // The str extra is passed empty.
        return start(SearchActivityMain2.class, new Intent(app, SearchActivityMain2.class).putExtra("str", ""));
    }

    private static void search(SearchActivityMain2 screen, String keyword) {
        screen.viewBinding.layoutWeather.performClick();
        screen.viewBinding.etSearch.setText(keyword);
        screen.viewBinding.searchImage.performClick();
        idle();
    }

    private static void pick(String item) {
        // Clicks every entry equal to item in the latest AlertDialog's list; if none matches,
        // nothing is clicked.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    @Test
    public void pickedCityShowsItsLiveWeatherAndIsSearched() {
        locatedIn("北京市", 39.9076, 116.3911);
        SearchActivityMain2 screen = main2();
        // The weather for the located city is shown at start; picking a province and then a city
        // switches both the city label and the weather.
        assertEquals("气温：24°     湿度：35%", screen.viewBinding.tvWeatherTemperature.getText().toString());
        screen.viewBinding.layoutCity.performClick();
        pick("广东省");
        pick("广州市");
        assertEquals("广州市", screen.viewBinding.tvCity.getText().toString());
        assertEquals("阵雨     南风     ≤3级", screen.viewBinding.tvWeatherCondition.getText().toString());
        search(screen, "酒店");
        assertEquals(List.of("珠江新城酒店", "天河宾馆"), names(screen.viewBinding.resultListView));
    }

    @Test
    public void nearbySearchKeepsToTwentyKilometresAroundMe() {
        // From this point, a city-wide search finds 2 hotels, while the nearby search after
        // layoutNearby finds none.
        locatedIn("北京市", 40.4567, 115.9750); // 延庆, far from the city centre
        SearchActivityMain2 screen = main2();
        search(screen, "酒店");
        assertEquals(2, screen.viewBinding.resultListView.getAdapter().getCount());
        // Closes the first result before switching to the nearby mode.
        screen.viewBinding.returnFinishImage.performClick();
        screen.viewBinding.layoutNearby.performClick();
        search(screen, "酒店");
        assertTrue(screen.viewBinding.noDatasLayout.isShown());
        assertEquals(GONE, screen.viewBinding.cardResultLayout.getVisibility());
    }

    @Test
    public void categoryChipSearchesItsWordInTheCity() {
        locatedIn("北京市", 39.9076, 116.3911);
        SearchActivityMain2 screen = main2();
        // The chip reveals the search bar, fills in its word and searches the located city.
        screen.findViewById(R.id.jdclicks).performClick();
        idle();
        assertEquals(VISIBLE, screen.viewBinding.searchBar.getVisibility());
        assertEquals("酒店", screen.viewBinding.etSearch.getText().toString());
        assertEquals(List.of("长安街宾馆", "王府井商务酒店"), names(screen.viewBinding.resultListView));
    }

    @Test
    public void withNoKnownCityASearchShowsNothingAndIsKeptInHistory() {
        // No locatedIn call, so the position has no city: neither results nor the no-data layout
        // appear, yet the keyword is still added to the history.
        SearchActivityMain2 screen = main2();
        search(screen, "酒店");
        assertEquals(GONE, screen.viewBinding.cardResultLayout.getVisibility());
        assertEquals(GONE, screen.viewBinding.noDatasLayout.getVisibility());
        assertEquals(List.of("酒店"), SearchHistory.getSearchHistory());
    }

    private PoiSearchDetailsActivity pickIn(Search3Activity screen) {
        // Search3Activity finishes after starting the details screen; Robolectric only records
        // that start, so the captured Intent is replayed here.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        return start(PoiSearchDetailsActivity.class, intent);
    }

    @Test
    public void homeIsPickedFromASearchAndStored() {
        locatedIn("上海市", 31.2304, 121.4737);
        // Flag 1 chooses home, which shows the home hint and labels the details button for home.
        Search3Activity screen = start(Search3Activity.class, new Intent(app, Search3Activity.class).putExtra("flag", 1));
        assertEquals("请输入家庭地址", screen.viewBinding.addressEditText.getHint().toString());
        screen.viewBinding.addressEditText.setText("外滩");
        screen.viewBinding.searchImage.performClick();
        idle();
        MainTabs.clickRow(screen.viewBinding.searchListView, 0, R.id.rootSearchHistory);
        PoiSearchDetailsActivity details = pickIn(screen);
        assertTrue(details.viewBinding.setHomeText.isShown());
        assertEquals("设置为家", details.viewBinding.setHomeText.getText().toString());
        details.viewBinding.setHomeText.performClick();
        assertEquals("外滩", ListCacheConfig.getHomePoi().getName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void homeInTaiwanIsSearchedThroughBaiduSuggestions() throws Exception {
        locatedIn("台湾省", 25.04, 121.56);
        Search3Activity screen = start(Search3Activity.class, new Intent(app, Search3Activity.class).putExtra("flag", 1));
        screen.viewBinding.addressEditText.setText("台北");
        screen.viewBinding.searchImage.performClick();
        until(() -> screen.viewBinding.cardResultLayout.getVisibility() == VISIBLE);
        assertEquals(List.of("台北101", "台北车站"), names(screen.viewBinding.searchListView));
    }

    @Test
    public void companyIsPickedFromTheRecentPlaces() throws Exception {
        // The history entry is added before the screen starts, so it is row 0 of the recent
        // places.
        RouteHistoryStore.addPoiHistory(palace);
        // Flag 2 chooses company; the same details button then stores the company place.
        Search3Activity screen = start(Search3Activity.class, new Intent(app, Search3Activity.class).putExtra("flag", 2));
        tapRow(screen.viewBinding.historyRecyclerView, 0);
        PoiSearchDetailsActivity details = pickIn(screen);
        assertEquals("设置为公司", details.viewBinding.setHomeText.getText().toString());
        details.viewBinding.setHomeText.performClick();
        assertEquals("故宫博物院", ListCacheConfig.getCompanyPoi().getName());
    }

    // ---- a place's details, from my position by 天安门西 in 北京

    private PoiSearchDetailsActivity details(PoiBean poi) {
        // Each details screen first gets a fix at 39.9076, 116.3911, which is the my-location the
        // map test reads back.
        feedLocation(39.9076, 116.3911);
        return start(PoiSearchDetailsActivity.class, new Intent(app, PoiSearchDetailsActivity.class).putExtra("endPoi", poi));
    }

    private static String started(PoiSearchDetailsActivity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Returns null when nothing was started, which the navigation test uses to show a failed
        // plan started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void placeIsMarkedAndCentredWithMeOnTheMap() {
        PoiSearchDetailsActivity screen = details(palace);
        AMap map = screen.viewBinding.mapView.getMap();
        // The marker sits on the place, the camera is centred on it at zoom 17, and my location
        // comes from the fed fix.
        assertEquals(116.397155, map.getOverlays(Marker.class).get(0).getPosition().longitude, 1e-9);
        assertEquals(39.916345, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(17f, map.getCameraPosition().zoom, 0);
        assertEquals("故宫博物院", screen.viewBinding.poiNameText.getText().toString());
        assertEquals(116.3911, map.getMyLocation().getLongitude(), 1e-9);
    }

    @Test
    public void favouriteIsAddedOnConfirmAndRemovedOnTheNextTap() {
        PoiSearchDetailsActivity screen = details(palace);
        // Adding a favourite needs the confirm dialog; the second tap removes it without asking.
        screen.viewBinding.collectImage.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
        idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("故宫博物院", ListCacheConfig.getFavoriteList(0).get(0).getName());
        // After adding, the star uses the coll_img drawable.
        assertEquals(R.mipmap.coll_img, shadowOf(screen.viewBinding.collectImage.getDrawable()).getCreatedFromResId());
        screen.viewBinding.collectImage.performClick();
        assertTrue(ListCacheConfig.getFavoriteList(0).isEmpty());
    }

    @Test
    public void streetViewIsOpenedWhereBaiduHasOneAndOtherwiseExplained() throws Exception {
        PoiSearchDetailsActivity screen = details(palace);
        AMap map = screen.viewBinding.mapView.getMap();
        Marker marker = map.getOverlays(Marker.class).get(0);
        // The marker is clicked again until the activity records a start; peek leaves the Intent
        // for started() to take.
        until(() -> {
            map.clickMarker(marker);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        assertEquals(PanoramaActivity.class.getName(), started(screen));
        // The street-view button passes the place on as the poi extra with its latitude unchanged.
        screen.viewBinding.streetViewButton.performClick();
        Intent street = shadowOf(screen).getNextStartedActivity();
        assertEquals(39.916345, street.<PoiBean>getParcelableExtra("poi").getLatitude(), 1e-9);

        PoiSearchDetailsActivity elsewhere = details(place("景山公园", 39.9254, 116.3969));
        // The pause gives off-main-thread work time before the tap; for this place the
        // DialogHintStreet fragment appears instead of a new screen.
        Thread.sleep(200);
        elsewhere.viewBinding.streetViewButton.performClick();
        idle();
        assertNotNull(elsewhere.getSupportFragmentManager().findFragmentByTag("DialogHintStreet"));
    }

    @Test
    public void zoomStyleTrafficAndLocateWorkTheMap() {
        PoiSearchDetailsActivity screen = details(palace);
        AMap map = screen.viewBinding.mapView.getMap();
        // Zoom goes 17 → 18 on zoom-in, then 18 → 17 → 16 on two zoom-outs.
        screen.viewBinding.zoomInButton.performClick();
        assertEquals(18f, map.getCameraPosition().zoom, 0);
        screen.viewBinding.zoomOutButton.performClick();
        screen.viewBinding.zoomOutButton.performClick();
        assertEquals(16f, map.getCameraPosition().zoom, 0);
        screen.viewBinding.trafficButton.performClick();
        // Traffic is switched on both on the map and in SettingConfig.
        assertTrue(map.isTrafficEnabled() && SettingConfig.isTrafficEnable());

        screen.viewBinding.layerButton.performClick();
        idle();
        StyleDialog style = (StyleDialog) screen.getSupportFragmentManager().findFragmentByTag("StyleDialog");
        // Choosing lin3 and closing the dialog switches the map to satellite.
        style.getDialog().findViewById(R.id.lin3).performClick();
        style.getDialog().findViewById(R.id.closeImg3).performClick();
        idle();
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());

        // Locate recentres on the fed fix and resets zoom to 17.
        screen.viewBinding.locateButton.performClick();
        assertEquals(116.3911, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(17f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void zoomWhileTheLocationPermissionIsAskedDoesNothing() {
        // With location denied, the zoom buttons leave the zoom unchanged.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PoiSearchDetailsActivity screen = details(palace);
        float zoom = screen.viewBinding.mapView.getMap().getCameraPosition().zoom;
        screen.viewBinding.zoomInButton.performClick();
        screen.viewBinding.zoomOutButton.performClick();
        assertEquals(zoom, screen.viewBinding.mapView.getMap().getCameraPosition().zoom, 0);
    }

    @Test
    public void goHereOpensRoutePlanningAndNavigationAsksAGuestToLoginUnlessAFreeUseIsLeft() throws Exception {
        PoiSearchDetailsActivity screen = details(palace);
        // The route button opens PathLineActivity with the place as endPoi, with no login needed.
        screen.viewBinding.routeButton.performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(PathLineActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("故宫博物院", route.<PoiBean>getParcelableExtra("endPoi").getName());

        // A guest without free uses is sent to login instead of navigating.
        screen.viewBinding.startNaviButton.performClick();
        assertEquals(LoginDH19Activity.class.getName(), started(screen));

        // With one free use, navigation starts and records the place in the route history; the
        // next attempt asks for login again.
        MainTabs.freeNavigations(1);
        screen = details(palace);
        screen.viewBinding.startNaviButton.performClick();
        idle();
        assertEquals(GPSNaviActivity.class.getName(), started(screen));
        assertEquals("故宫博物院", RouteHistoryStore.loadPoiHistory().getFirst().getName());

        screen = details(palace);
        screen.viewBinding.startNaviButton.performClick();
        assertEquals(LoginDH19Activity.class.getName(), started(screen));
    }

    @Test
    public void navigationTappedAgainPlansFromWhereIAmNow() throws Exception {
        // Two free uses are given, so the second tap is not blocked by login.
        MainTabs.freeNavigations(2);
        PoiSearchDetailsActivity screen = details(palace);
        // The first fix here lies outside the service area, so planning fails with a toast and
        // nothing starts.
        feedLocation(35.6812, 139.7671); // 東京駅, outside the service area
        screen.viewBinding.startNaviButton.performClick();
        idle();
        assertEquals("计算路线失败", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
        // After a new fix in Beijing, the second tap plans from it and starts navigation.
        feedLocation(39.9076, 116.3911);
        screen.viewBinding.startNaviButton.performClick();
        idle();
        assertEquals(GPSNaviActivity.class.getName(), started(screen));
    }
}
