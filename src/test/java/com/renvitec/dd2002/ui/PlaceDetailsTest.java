package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.ui.PlaceSearchTest.feedLocation;
import static com.renvitec.dd2002.ui.PlaceSearchTest.idle;
import static com.renvitec.dd2002.ui.PlaceSearchTest.open;
import static com.renvitec.dd2002.ui.PlaceSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.dialog.StyleDialog;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.SettingConfig;

import app.util.RouteHistoryStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A searched place's details (PoiSearchDetailsActivity in place mode), from my position by 天安门西 in 北京.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        feedLocation(app, 39.9076, 116.3911);
    }

    private static PoiBean place(String name, double lat, double lon) {
        PoiBean poi = new PoiBean();
        poi.setName(name);
        poi.setAddress(name + "地址");
        poi.setLatitude(lat);
        poi.setLongitude(lon);
        return poi;
    }

    private final PoiBean palace = place("故宫博物院", 39.916345, 116.397155);

    private PoiSearchDetailsActivity details(PoiBean poi) {
        return open(PoiSearchDetailsActivity.class, new Intent(app, PoiSearchDetailsActivity.class).putExtra("endPoi", poi));
    }

    private static String started(PoiSearchDetailsActivity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void placeIsMarkedAndCentredWithMeOnTheMap() {
        PoiSearchDetailsActivity screen = details(palace);
        AMap map = screen.viewBinding.mapView.getMap();
        assertEquals(116.397155, map.getOverlays(Marker.class).get(0).getPosition().longitude, 1e-9);
        assertEquals(39.916345, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(17f, map.getCameraPosition().zoom, 0);
        assertEquals("故宫博物院", screen.viewBinding.poiNameText.getText().toString());
        assertEquals(116.3911, map.getMyLocation().getLongitude(), 1e-9);
    }

    @Test
    public void favouriteIsAddedOnConfirmAndRemovedOnTheNextTap() {
        PoiSearchDetailsActivity screen = details(palace);
        screen.viewBinding.collectImage.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
        idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("故宫博物院", ListCacheConfig.getFavoriteList(0).get(0).getName());
        assertEquals(R.mipmap.coll_img, shadowOf(screen.viewBinding.collectImage.getDrawable()).getCreatedFromResId());
        screen.viewBinding.collectImage.performClick();
        assertTrue(ListCacheConfig.getFavoriteList(0).isEmpty());
    }

    @Test
    public void streetViewIsOpenedWhereBaiduHasOneAndOtherwiseExplained() throws Exception {
        PoiSearchDetailsActivity screen = details(palace);
        AMap map = screen.viewBinding.mapView.getMap();
        Marker marker = map.getOverlays(Marker.class).get(0);
        waitFor(() -> {
            map.clickMarker(marker);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        assertEquals(PanoramaActivity.class.getName(), started(screen));
        screen.viewBinding.streetViewButton.performClick();
        Intent street = shadowOf(screen).getNextStartedActivity();
        assertEquals(39.916345, street.<PoiBean>getParcelableExtra("poi").getLatitude(), 1e-9);

        PoiSearchDetailsActivity elsewhere = details(place("东华门火锅", 39.9139, 116.4053));
        Thread.sleep(200);
        elsewhere.viewBinding.streetViewButton.performClick();
        idle();
        assertNotNull(elsewhere.getSupportFragmentManager().findFragmentByTag("DialogHintStreet"));
    }

    @Test
    public void zoomStyleTrafficAndLocateWorkTheMap() {
        PoiSearchDetailsActivity screen = details(palace);
        AMap map = screen.viewBinding.mapView.getMap();
        screen.viewBinding.zoomInButton.performClick();
        assertEquals(18f, map.getCameraPosition().zoom, 0);
        screen.viewBinding.zoomOutButton.performClick();
        screen.viewBinding.zoomOutButton.performClick();
        assertEquals(16f, map.getCameraPosition().zoom, 0);
        screen.viewBinding.trafficButton.performClick();
        assertTrue(map.isTrafficEnabled() && SettingConfig.isTrafficEnable());

        screen.viewBinding.layerButton.performClick();
        idle();
        StyleDialog style = (StyleDialog) screen.getSupportFragmentManager().findFragmentByTag("StyleDialog");
        style.getDialog().findViewById(R.id.lin3).performClick();
        style.getDialog().findViewById(R.id.closeImg3).performClick();
        idle();
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());

        screen.viewBinding.locateButton.performClick();
        assertEquals(116.3911, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(17f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void goHereOpensRoutePlanningOrTheFreeFirstNavigationThenAsksForLogin() throws Exception {
        PoiSearchDetailsActivity screen = details(palace);
        screen.viewBinding.routeButton.performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(PathLineActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("故宫博物院", route.<PoiBean>getParcelableExtra("endPoi").getName());

        screen = details(palace);
        screen.viewBinding.startNaviButton.performClick();
        idle();
        assertEquals(GPSNaviActivity.class.getName(), started(screen));
        assertEquals("故宫博物院", RouteHistoryStore.loadPoiHistory().getFirst().getName());

        screen = details(palace);
        screen.viewBinding.startNaviButton.performClick();
        assertEquals(LoginDH19Activity.class.getName(), started(screen));
    }
}
