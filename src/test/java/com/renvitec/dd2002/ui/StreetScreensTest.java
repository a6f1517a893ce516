/*
 * Exercises the street tab of the main screen against data served by the local backend: its three
 * paged lists (domestic, foreign by country, VR), the entry to spot search, the VIP gate on paid
 * spots, keyword search and the panorama screens. setUp starts the backend before each test, and
 * tearDown closes the main activity that the MainTabs helper launched, so each test gets a fresh
 * screen. Lists fill asynchronously, so each assertion about an adapter is preceded by until on
 * the item count it expects. Screens that a tap starts are read back as intents or activities
 * through MainTabs.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.renvitec.dd2002.ui.WebPagesTest.webViewIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.dialog.DialogVipHint;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.common.vo.LoginVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.MapProjection;

import app.vip.pay.VipPayDialog;

import server.BackendServer;

/**
 * The street/VR tab, the spot search, the spot viewer and street view, on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetScreensTest {

    /**
     * Owns the main activity launched for the test; tearDown closes it after each test.
     */
    private final MainTabs main = new MainTabs();

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        main.close();
    }

    /** The street tab of the main screen, opened by its tab button. */
    private StreetFragment streetTab() {
        MainActivity activity = main.launchLocated();
        MainTabs.click(activity.viewBinding.tabStreet);
        // Page 1 of the main pager is the street tab, and this assertion catches a click that
        // failed to switch pages.
        assertEquals(1, activity.viewBinding.viewPager.getCurrentItem());
        return MainTabs.fragment(activity, StreetFragment.class);
    }

    @Test
    public void streetTabPagesDomesticForeignAndVrSpots() throws Exception {
        StreetFragment street = streetTab();
        DataLisFragment domestic = (DataLisFragment) street.fragments.get(0);
        // The first page of domestic spots holds 20 items. One load-more brings the count to 22,
        // and a further autoLoadMore call returns false.
        until(() -> domestic.adapter != null && domestic.adapter.getItemCount() == 20);
        assertEquals("故宫", domestic.adapter.items.get(0).getTitle());
        domestic.viewBinding.refreshLayout.autoLoadMore();
        until(() -> domestic.adapter.getItemCount() == 22);
        assertEquals("长白山天池", domestic.adapter.items.get(21).getTitle());
        assertFalse(domestic.viewBinding.refreshLayout.autoLoadMore());

        street.viewBinding.tab2.performClick();
        assertEquals(1, street.viewBinding.viewPager.getCurrentItem());
        DataLisFragment foreign = (DataLisFragment) street.fragments.get(1);
        until(() -> foreign.adapter != null && foreign.adapter.getItemCount() == 1);
        // The foreign page opens on the first country in its row, which has one spot. Tapping row
        // 1 of the country row switches the country and reloads the list with that country's two
        // spots.
        assertEquals("中国", foreign.cityAdapter.cities.get(0).getName());
        assertEquals("慕田峪长城", foreign.adapter.items.get(0).getTitle());
        MainTabs.row(foreign.viewBinding.recyclerViewTab, 1).performClick();
        until(() -> foreign.adapter.getItemCount() == 2);
        assertEquals("美国", foreign.countryName);
        assertEquals("自由女神像", foreign.adapter.items.get(0).getTitle());
        MainTabs.row(foreign.viewBinding.recyclerView, 0).performClick();
        WebActivity42 viewer = MainTabs.open(WebActivity42.class);
        // A foreign spot opens the viewer on the bundled panorama page, with the spot's longitude,
        // latitude and pano id passed as query parameters.
        assertEquals("file:///android_asset/web/panorama/google.html?longitude=-74.0445&latitude=40.6892&panoId=gg02", shadowOf(webViewIn(viewer.viewBinding.webLayout)).getLastLoadedUrl());

        street.viewBinding.tab3.performClick();
        DataLisFragment vr = (DataLisFragment) street.fragments.get(2);
        until(() -> vr.adapter != null && vr.adapter.getItemCount() == 2);
        assertEquals("西湖全景", vr.adapter.items.get(0).getTitle());

        // The search button stays visible on the VR page, and from there it opens the search
        // screen with the type extra set to 3.
        assertEquals(View.VISIBLE, street.viewBinding.search.getVisibility());
        street.viewBinding.search.performClick();
        Intent search = MainTabs.opened(AddressLKSearchActivity42.class);
        assertEquals(3, search.getIntExtra("type", 0));
    }

    @Test
    public void aPageAnsweredAfterTheScreenIsClosedIsDropped() throws Exception {
        DataLisFragment domestic = (DataLisFragment) streetTab().fragments.get(0);
        until(() -> domestic.adapter.getItemCount() == 20);
        // Exceptions thrown on any thread are collected instead of ending the run. The previous
        // default handler is put back in finally, even if the wait fails.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            BackendServer server = BackendServer.start();
            synchronized (server) { // the server answers the next page only once the screen is gone
                domestic.viewBinding.refreshLayout.autoLoadMore();
                // pageIndex reaching 1 shows the fragment has already sent the second page's
                // request before the screen is closed.
                until(() -> domestic.pageIndex == 1);
                main.close();
                main.controller = null;
            }
            // Leaving the synchronized block lets the server answer, and the sleep gives the late
            // response time to reach the closed fragment.
            Thread.sleep(1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Only crashes whose stack trace passes through DataLisFragment count; failures from
        // unrelated threads are ignored.
        crashes.removeIf(e -> !Arrays.toString(e.getStackTrace()).contains(DataLisFragment.class.getName()));
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void searchIsOfferedOnlyWhileTheConfigSaysPay() {
        // A config with need_pay set to "false" is cached before launch. The main screen then
        // hides the street tab button, and the fragment hides both of its search entries.
        LoginVO config = new LoginVO();
        config.setConfigs(Collections.singletonMap("need_pay", "false"));
        CacheUtils.setLoginData(config);
        MainActivity activity = main.launch();
        assertEquals(View.GONE, activity.viewBinding.tabStreet.getVisibility());
        StreetFragment street = MainTabs.fragment(activity, StreetFragment.class);
        assertEquals(View.GONE, street.viewBinding.search.getVisibility());
        assertEquals(View.GONE, ((DataLisFragment) street.fragments.get(0)).viewBinding.searLineClick.getVisibility());
    }

    @Test
    public void spotTapOpensViewerAndVipSpotAsksUnpaidUserToLoginOrPay() throws Exception {
        DataLisFragment list = (DataLisFragment) streetTab().fragments.get(0);
        until(() -> list.adapter.getItemCount() == 20);

        // Row 0 is a free spot and opens the viewer straight away with its street-view URL and
        // title; row 1 is gated.
        MainTabs.row(list.viewBinding.recyclerView, 0).performClick();
        WebActivity42 viewer = MainTabs.open(WebActivity42.class);
        assertEquals("https://map.baidu.com/mobile/webapp/index/streetview/third_party=uriapi&hidenav=1&pid=bd01", shadowOf(webViewIn(viewer.viewBinding.webLayout)).getLastLoadedUrl());
        assertEquals("故宫", ((TextView) viewer.findViewById(R.id.mTitle)).getText().toString());

        MainTabs.row(list.viewBinding.recyclerView, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For a guest, tapping the gated row starts no screen. It shows a hint dialog instead, and
        // that dialog's confirm button leads to the login screen.
        assertNull(MainTabs.next());
        DialogVipHint hint = (DialogVipHint) list.getChildFragmentManager().findFragmentByTag("DialogVipHint");
        hint.getView().findViewById(R.id.tvClickYes).performClick();
        MainTabs.opened(LoginDH19Activity.class);

        // With a cached account, the same confirm opens the pay dialog instead, which loads its
        // product list and still starts no screen.
        CacheUtils.setUserPassword("demo", "123456");
        MainTabs.row(list.viewBinding.recyclerView, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogVipHint) list.getChildFragmentManager().findFragmentByTag("DialogVipHint")).getView().findViewById(R.id.tvClickYes).performClick();
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getLatestDialog();
        until(() -> pay.products != null);
        assertNull(MainTabs.next());
    }

    @Test
    public void keywordSearchOfSpotsBySource() throws Exception {
        // Type 1 picks the first source. Sending the search field's own IME action runs the query,
        // which returns one result and no further page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressLKSearchActivity42.class).putExtra("type", 1);
        AddressLKSearchActivity42 a = Robolectric.buildActivity(AddressLKSearchActivity42.class, intent).setup().get();
        a.viewBinding.etSearch.setText("长城");
        a.viewBinding.etSearch.onEditorAction(a.viewBinding.etSearch.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        until(() -> a.viewBinding.llResult.getVisibility() == View.VISIBLE);
        RecyclerView results = a.viewBinding.recyclerView;
        assertEquals(1, results.getAdapter().getItemCount());
        assertFalse(a.viewBinding.refreshLayout.autoLoadMore());

        a.viewBinding.leftAlgLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("国外", a.viewBinding.tvType.getText().toString());
        until(() -> a.viewBinding.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.viewBinding.llResult.getVisibility());

        // Clear hides the empty view. Tapping search with an empty field then shows no new dialog,
        // since the latest dialog is still the picker.
        a.viewBinding.ivClear.performClick();
        assertEquals(View.GONE, a.viewBinding.llEmpty.getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        a.viewBinding.searchImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void streetViewOfAPlaceLoadsThePageOfItsPanorama() throws Exception {
        // Each entry holds a latitude, a longitude and the pano id that the loaded page URL must
        // end with.
        String[][] places = {{"39.882231", "116.4065", "B0BJ004"}, {"31.2397", "121.4997", "B0SH002"}}; // 天坛公园, 东方明珠
        for (String[] place : places) {
            PoiBean poi = new PoiBean();
            poi.setLatitude(Double.parseDouble(place[0]));
            poi.setLongitude(Double.parseDouble(place[1]));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaActivity.class).putExtra("poi", poi);
            PanoramaActivity a = Robolectric.buildActivity(PanoramaActivity.class, intent).setup().get();
            // The web view appears only after the panorama lookup answers, so the test waits for
            // it before it checks the status line and the URL.
            until(() -> webViewIn(a.findViewById(R.id.web_layout)) != null);
            assertEquals(View.GONE, a.viewBinding.tvStatus.getVisibility());
            assertTrue(shadowOf(webViewIn(a.findViewById(R.id.web_layout))).getLastLoadedUrl().endsWith("&pid=" + place[2]));
        }
    }

    @Test
    public void streetViewPointOfASouthernPlaceMirrorsItsNorthernTwin() {
        // projectLngLat takes longitude first. For the same longitude, negating the latitude
        // leaves x unchanged and negates y, within 1e-6.
        Map<String, Double> north = MapProjection.projectLngLat(151.2093, 33.8688);
        Map<String, Double> south = MapProjection.projectLngLat(151.2093, -33.8688); // 悉尼
        assertEquals(north.get("x"), south.get("x"), 1e-6);
        assertEquals(-north.get("y"), south.get("y"), 1e-6);
    }
}
