/*
 * Each test launches MainActivity through the MainTabs helper and then works its map fragment.
 * Most tests go through located(), which grants permission and sets a last known position first.
 * They press the fragment's viewBinding views and check the AMap camera, overlays and settings,
 * the flags kept in SettingConfig, the global PoiBean and the intents of any screens started.
 * Location reaches the app through Robolectric's shadow LocationManager, and every reading or
 * click is followed by an idle of the main looper so that posted work runs before the asserts.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.ui.MainTabs.LAT;
import static com.renvitec.dd2002.ui.MainTabs.LON;
import static com.renvitec.dd2002.ui.MainTabs.at;
import static com.renvitec.dd2002.ui.MainTabs.click;
import static com.renvitec.dd2002.ui.MainTabs.inDialogs;
import static com.renvitec.dd2002.ui.MainTabs.locations;
import static com.renvitec.dd2002.ui.MainTabs.next;
import static com.renvitec.dd2002.ui.MainTabs.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.dialog.StyleDialog;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.SettingConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The map tab's jobs through the real MapFragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MapTabTest {
    /**
     * Holds the controller of the launched MainActivity. JUnit builds a new test object for each
     * test method, so every test gets its own.
     */
    private final MainTabs main = new MainTabs();
    /**
     * Set by located(), or set directly by the tests that launch without a known position.
     */
    private MapFragment map;

    /**
     * The activity is paused, stopped and destroyed only if this test launched one.
     */
    @After
    public void tearDown() {
        main.close();
    }

    /**
     * Grants location permission, puts the GPS last known location at LAT/LON and launches
     * MainActivity. It keeps the map fragment in the field as well as returning it.
     */
    private MapFragment located() {
        return map = main.launchLocated().mapFragment;
    }

    @Test
    public void locatesOnStartAndRecentres() {
        located();
        // After launch, the global PoiBean holds the starting latitude together with a city name.
        PoiBean me = MyApplication.getInstance().getPoiBean();
        assertEquals(LAT, me.getLatitude(), 1e-9);
        assertEquals("北京市", me.getCity());
        assertNotNull(map.aMap.getMyLocation());
        // A new reading 0.001° further north must reach the map's my-location once the main looper
        // has been idled.
        shadowOf(locations()).simulateLocation(at(LAT + 0.001, LON));
        ShadowLooper.idleMainLooper();
        assertEquals(LAT + 0.001, map.aMap.getMyLocation().getLatitude(), 1e-9);
        // Moves the camera far away, to 31.23, 121.47 at zoom 10, so the recentre tap has a
        // visible effect.
        map.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.23, 121.47), 10));

        click(map.viewBinding.cardPosition);

        // Recentring goes to the latest reading, not the launch one, at zoom 17, and afterwards
        // the map holds exactly one marker.
        assertEquals(LAT + 0.001, map.aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(LON, map.aMap.getCameraPosition().target.longitude, 1e-9);
        assertEquals(17f, map.aMap.getCameraPosition().zoom, 0f);
        assertEquals(1, map.aMap.getOverlays(Marker.class).size());
    }

    @Test
    public void zoomsInAndOut() {
        located();
        // Zoom steps are relative to the start: one step in and two steps out end one level below
        // it. For example, a start of 15 goes 16, 15, 14.
        float zoom = map.aMap.getCameraPosition().zoom;
        click(map.viewBinding.cardSubstart);
        assertEquals(zoom + 1, map.aMap.getCameraPosition().zoom, 0f);
        click(map.viewBinding.cardReduce);
        click(map.viewBinding.cardReduce);
        assertEquals(zoom - 1, map.aMap.getCameraPosition().zoom, 0f);
    }

    @Test
    public void trafficTogglesAndIsStored() {
        located();
        // One tap turns traffic on in three places: on the map, in the stored SettingConfig flag,
        // and in the icon, which must come from R.mipmap.set_lk_s.
        click(map.viewBinding.trafficClick);
        assertTrue(map.aMap.isTrafficEnabled());
        assertTrue(SettingConfig.isTrafficEnable());
        assertEquals(R.mipmap.set_lk_s, shadowOf(map.viewBinding.traffic.getDrawable()).getCreatedFromResId());
        // A second tap reverses both the map setting and the stored flag.
        click(map.viewBinding.trafficClick);
        assertFalse(map.aMap.isTrafficEnabled());
        assertFalse(SettingConfig.isTrafficEnable());
    }

    @Test
    public void styleDialogChoiceIsStoredAndApplied() {
        located();
        // The layers button shows StyleDialog in the fragment's child manager under the tag
        // "StyleDialog". Choosing lin3 and closing with closeImg3 stores map tag 2, and the map
        // switches to the satellite type.
        click(map.viewBinding.layers);
        StyleDialog dialog = (StyleDialog) map.getChildFragmentManager().findFragmentByTag("StyleDialog");
        click(dialog.getDialog().findViewById(R.id.lin3));
        click(dialog.getDialog().findViewById(R.id.closeImg3));

        assertEquals(2, SettingConfig.getMapTag());
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.aMap.getMapType());
    }

    @Test
    public void mapSettingsAreAppliedWhenTheMapComesBack() {
        located();
        // The settings button starts SettiDeviceActivity. The test builds that screen from the
        // started intent while MainActivity is paused, as happens when the settings screen covers
        // it.
        click(map.viewBinding.cardSet);
        Intent intent = opened(SettiDeviceActivity.class);
        main.controller.pause();
        ActivityController<SettiDeviceActivity> settings = Robolectric.buildActivity(SettiDeviceActivity.class, intent).setup();
        // After taps on c, d and b, the asserts show traffic on, zoom and rotate gestures off, and
        // tilt gestures on.
        click(settings.get().viewBinding.c);
        click(settings.get().viewBinding.d);
        click(settings.get().viewBinding.b);
        settings.pause().stop().destroy();
        // The new settings are checked only after MainActivity resumes and the main looper idles,
        // which is when the map picks them up.
        main.controller.resume();
        ShadowLooper.idleMainLooper();

        assertTrue(map.aMap.isTrafficEnabled());
        assertFalse(map.aMap.getUiSettings().isZoomGesturesEnabled());
        assertFalse(map.aMap.getUiSettings().isRotateGesturesEnabled());
        assertTrue(map.aMap.getUiSettings().isTiltGesturesEnabled());
    }

    @Test
    public void searchBoxAndRouteButtonOpenTheirScreens() {
        located();
        // The search box opens Search2Activity with an empty "str" extra.
        click(map.viewBinding.searLineClick);
        Intent search = opened(Search2Activity.class);
        assertEquals("", search.getStringExtra("str"));

        click(map.viewBinding.iconsSets);
        // The route button opens PathLineActivity with startPoi at the current position and no
        // endPoi.
        Intent route = opened(PathLineActivity.class);
        assertEquals(LAT, ((PoiBean) route.getParcelableExtra("startPoi")).getLatitude(), 1e-9);
        assertNull(route.getParcelableExtra("endPoi"));
    }

    @Test
    public void routeAskedBeforeAFixOpensOnceLocated() {
        // Permission is granted but no location is known yet, so a route tap starts nothing.
        MainTabs.grant();
        map = main.launch().mapFragment;
        click(map.viewBinding.iconsSets);
        assertNull(next());

        // The first reading completes the waiting route request. PathLineActivity opens with no
        // second tap, and its startPoi carries the city.
        shadowOf(locations()).simulateLocation(at(LAT, LON));
        ShadowLooper.idleMainLooper();

        Intent route = opened(PathLineActivity.class);
        assertEquals("北京市", ((PoiBean) route.getParcelableExtra("startPoi")).getCity());
    }

    @Test
    public void nearbySearchesFillTheQuickSearchLists() {
        located();
        // The nearby searches that run at launch fill the three lists of tab2 (hotels, sights,
        // food). Each list is as long as the map fragment's matching POI list.
        Tab2Fragment tab2 = main.controller.get().tab2Fragment;
        // The first hotel title comes from the backend data for places near LAT/LON.
        assertEquals("长安街宾馆", map.hotelPois.get(0).getTitle());
        assertEquals(map.hotelPois.size(), tab2.viewBinding.rvList1.getAdapter().getItemCount());
        assertEquals(map.scenicPois.size(), tab2.viewBinding.rvList2.getAdapter().getItemCount());
        assertEquals(map.foodPois.size(), tab2.viewBinding.rvList3.getAdapter().getItemCount());
        assertTrue(map.foodPois.get(0).getTypeDes().contains("美食"));
    }

    @Test
    public void deniedPermissionLeavesTheMapUnlocated() {
        // A last known location exists but no permission is granted, so the app has to ask first.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LAT, LON));
        MainActivity activity = main.launch();
        map = activity.mapFragment;
        // Tapping "授权" in the fragment's dialog starts the runtime permission request that is read
        // back on the next line.
        click(inDialogs(map.getChildFragmentManager(), "授权"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both requested permissions are answered as denied by calling the activity's callback
        // directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        // After the denial a dialog offering "去打开" appears. Neither the map nor the global PoiBean
        // gets a position, so the latitude stays 0.
        assertNotNull(inDialogs(map.getChildFragmentManager(), "去打开"));
        assertNull(map.aMap.getMyLocation());
        assertEquals(0, MyApplication.getInstance().getPoiBean().getLatitude(), 0);
    }

    @Test
    public void gpsOffShowsTheGpsPrompt() {
        MainTabs.grant();
        // With the GPS provider off, the recentre tap shows a prompt instead of locating, even
        // though permission and a last location exist.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LAT, LON));
        map = main.launch().mapFragment;
        click(map.viewBinding.cardPosition);

        assertNull(map.aMap.getMyLocation());
        assertEquals(0, MyApplication.getInstance().getPoiBean().getLatitude(), 0);
        // The prompt's "打开" button starts the system location-source settings for a result.
        click(inDialogs(map.getChildFragmentManager(), "打开"));
        Intent settings = shadowOf(main.controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // GPS is switched back on before the settings screen returns. Even with RESULT_CANCELED,
        // locating resumes, so the app does not rely on the result code alone.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(main.controller.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();

        assertEquals(LAT, MyApplication.getInstance().getPoiBean().getLatitude(), 1e-9);
        assertNotNull(map.aMap.getMyLocation());
    }
}
