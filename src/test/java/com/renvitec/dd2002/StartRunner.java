/*
 * Each test drives real screens through Robolectric. It seeds state (a location, sensors,
 * preferences, favourites), builds or follows activities, clicks views, and calls shoot, which
 * idles and renders a window into target/screens/<name>.png. Most screens are reached with next,
 * which polls the starting activity's shadow for its next intent and builds that activity, so a
 * test follows the app's own navigation. The backend server starts once for the whole class. idle
 * mixes short real sleeps with looper time, so background threads can deliver results before a
 * screen is drawn.
 */
package com.renvitec.dd2002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.renvitec.dd2002.ui.MainTabs.at;
import static com.renvitec.dd2002.ui.MainTabs.clickRow;
import static com.renvitec.dd2002.ui.MainTabs.locatedAt;
import static com.renvitec.dd2002.ui.MainTabs.locations;
import static com.renvitec.dd2002.ui.MainTabs.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.FragmentMineBinding;
import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;
import com.renvitec.dd2002.ui.AboutMeActivity;
import com.renvitec.dd2002.ui.AddressLKSearchActivity42;
import com.renvitec.dd2002.ui.CollectActivity;
import com.renvitec.dd2002.ui.CollectFragment;
import com.renvitec.dd2002.ui.DataLisFragment;
import com.renvitec.dd2002.ui.FBYActivity;
import com.renvitec.dd2002.ui.FeekCommitActivity;
import com.renvitec.dd2002.ui.FragmentHostActivity;
import com.renvitec.dd2002.ui.GPSNaviActivity;
import com.renvitec.dd2002.ui.GetPositionActivity;
import com.renvitec.dd2002.ui.HB19Activity;
import com.renvitec.dd2002.ui.Hori19ntalActivity;
import com.renvitec.dd2002.ui.HttpPrivacy3Activity;
import com.renvitec.dd2002.ui.LocalMusicActivity;
import com.renvitec.dd2002.ui.LoginDH19Activity;
import com.renvitec.dd2002.ui.LuoPa2Activity;
import com.renvitec.dd2002.ui.MainActivity;
import com.renvitec.dd2002.ui.MainTabs;
import com.renvitec.dd2002.ui.MeasureUse1Activity;
import com.renvitec.dd2002.ui.MineActivity;
import com.renvitec.dd2002.ui.MineScreensTest;
import com.renvitec.dd2002.ui.MoonWebActivity;
import com.renvitec.dd2002.ui.NorthActivity;
import com.renvitec.dd2002.ui.PanoramaActivity;
import com.renvitec.dd2002.ui.PathLineActivity;
import com.renvitec.dd2002.ui.PoiSearchDetailsActivity;
import com.renvitec.dd2002.ui.RadNsActivity;
import com.renvitec.dd2002.ui.RegisterDH19Activity;
import com.renvitec.dd2002.ui.Search2Activity;
import com.renvitec.dd2002.ui.Search3Activity;
import com.renvitec.dd2002.ui.SearchActivityMain2;
import com.renvitec.dd2002.ui.SettiDeviceActivity;
import com.renvitec.dd2002.ui.ShareAppActivity;
import com.renvitec.dd2002.ui.SplashActivity;
import com.renvitec.dd2002.ui.StreetFragment;
import com.renvitec.dd2002.ui.SubwayBusWebViewActivity;
import com.renvitec.dd2002.ui.TabHistoryFragment;
import com.renvitec.dd2002.ui.TcyFragment;
import com.renvitec.dd2002.ui.TestSpeedActivity;
import com.renvitec.dd2002.ui.WebActivity42;
import com.renvitec.dd2002.ui.WeiXingInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.SearchHistory;
import app.vip.pay.VipPayDialog;
import server.BackendServer;

/**
 * The start runner (README: {@code mvn test -Dtest=StartRunner}): starts the backend stand-in, runs the app in
 * Robolectric as a user would and writes a PNG of each screen to target/screens/. One method a screen or a path:
 * later issues add theirs with the helpers below (main, next, start, shoot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartRunner {
    /**
     * The path is relative to the working directory, so the PNGs land under target/ wherever the
     * tests are run from.
     */
    static final File DIR = new File("target/screens");

    @BeforeClass
    public static void startServer() throws IOException {
        // @BeforeClass runs once for the class, so every test shares this server. mkdirs creates
        // the output directory before the first render writes into it, and does nothing if it
        // already exists.
        BackendServer.start();
        DIR.mkdirs();
    }

    /** First launch: splash, the privacy dialog, agree, the main screen and its five tabs. */
    @Test
    public void start() throws IOException {
        // setup() takes the splash through create, start and resume. After that, the privacy
        // dialog can be looked up by its fragment tag.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("HttpDialogNew");
        shoot(splash, "splash");
        shoot(privacy, "splash_privacy");
        // Clicking agree must lead to MainActivity; next waits for that intent and fails the test
        // if another class is started.
        privacy.getDialog().findViewById(R.id.tvClickYes).performClick();
        MainActivity main = next(splash, MainActivity.class);
        // tabs and names are parallel arrays: the click on tabs[i] is saved as names[i], so change
        // both together.
        View[] tabs = {main.viewBinding.tabMap, main.viewBinding.tabStreet, main.viewBinding.tab2, main.viewBinding.tabHistory, main.viewBinding.tabMine};
        String[] names = {"main_0_map", "main_1_street", "main_2_search", "main_3_tools", "main_4_mine"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            idle();
            shoot(main, names[i]);
        }
    }

    /** Route planning (issue 9), from 天安门西: the map tab's route button, 东单超市 typed and picked, the drive routes,
     * the walk and bus plans, a bus plan's details, then driving navigation under way (a guest's first press asks
     * to log in; with a free navigation given by the server it navigates). */
    @Test
    public void route() throws IOException {
        // Each test that needs a position seeds it before building its first screen.
        locatedAt(39.9076, 116.3911);
        MainActivity main = main();
        main.mapFragment.viewBinding.iconsSets.performClick();
        PathLineActivity path = next(main, PathLineActivity.class);
        path.viewBinding.etEnd.setText("东单超市");
        idle();
        // Taps the rootSearchHistory view in row 0 of the result list, which is the first search
        // result.
        clickRow(path.viewBinding.lvSearchResult, 0, R.id.rootSearchHistory);
        shoot(path, "route_1_drive");
        path.viewBinding.layoutTabWalk.performClick();
        shoot(path, "route_2_walk");
        path.viewBinding.layoutTabBus.performClick();
        shoot(path, "route_3_bus");
        clickRow(path.viewBinding.rvBusRoute, 0, R.id.relRootClick);
        // next builds the details screen from the captured intent, while path stays the live
        // screen for the taps that follow.
        shoot(next(path, PoiSearchDetailsActivity.class), "route_4_bus_details");
        path.viewBinding.layoutTabDrive.performClick();
        idle();
        path.viewBinding.layoutRouteDetail.btnStartNavi.performClick();
        next(path, LoginDH19Activity.class); // a guest with no free navigation is asked to log in
        // The second press must now reach GPSNaviActivity; next asserts the class, so a wrong
        // screen fails the test here.
        MainTabs.freeNavigations(1);
        path.viewBinding.layoutRouteDetail.btnStartNavi.performClick();
        GPSNaviActivity navi = next(path, GPSNaviActivity.class);
        // Sixty seconds of main-looper time let the navigation run well past the 100 ms that idle
        // gives before the shot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        shoot(navi, "route_5_navigation");
    }

    /** The tools nothing starts (issue 13), each by an explicit intent, fed a position and sensor values. */
    @Test
    public void getPosition() throws IOException {
        locatedAt(39.9076, 116.3911);
        GetPositionActivity a = start(GetPositionActivity.class);
        a.viewBinding.mapView.getMap().clickMap(new LatLng(39.916345, 116.397155));
        shoot(a, "tool_get_position");
    }

    @Test
    public void hb19() throws IOException {
        // In each sensor test, sensor is called before the screen starts, so the device already
        // has the sensor when the screen is created.
        Sensor barometer = sensor(Sensor.TYPE_PRESSURE);
        locatedAt(39.916345, 116.397155);
        start(GetPositionActivity.class).finish();
        HB19Activity a = start(HB19Activity.class);
        // 1013.25 hPa is the standard sea-level pressure.
        send(barometer, 1013.25f);
        shoot(a, "tool_hb19_altitude_pressure");
    }

    @Test
    public void luoPa2() throws IOException {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        locatedAt(39.916345, 116.397155);
        LuoPa2Activity a = start(LuoPa2Activity.class);
        for (int i = 0; i < 30; i++) {
            // Gravity straight along z means the device lies flat; the magnetic vector then sets
            // the heading. Thirty repeats give the screen's smoothing time to settle.
            send(accelerometer, 0f, 0f, 9.81f);
            send(magnetometer, -30f, 0f, -40f);
        }
        shoot(a, "tool_luopa2_compass");
    }

    @Test
    public void fby() throws IOException {
        // RECORD_AUDIO is granted before the screen starts. The shadow source then answers every
        // read with the constant amplitude 1000.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Fills exactly the requested slice and reports all of it as read, so each read
                // returns a full buffer of 1000s.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 1000);
                return sizeInShorts;
            }
        });
        FBYActivity a = start(FBYActivity.class);
        a.viewBinding.switchText.performClick();
        // Polls up to 50 idles until the text shows 60 dB; the shot is taken whether or not that
        // text appears.
        for (int i = 0; i < 50 && !"60 dB".equals(a.viewBinding.currentText.getText().toString()); i++) {
            idle();
        }
        shoot(a, "tool_fby_decibels");
        // Stops recording, then clears the source so later tests do not read these constant
        // samples.
        a.viewBinding.switchText.performClick();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void testSpeed() throws IOException {
        locatedAt(39.9163, 116.3971);
        TestSpeedActivity a = start(TestSpeedActivity.class);
        // A second fix about 14 m from the first, with a speed of 2.5 m/s, delivered through the
        // location manager's shadow.
        Location moving = at(39.9164, 116.3972);
        moving.setSpeed(2.5f);
        shadowOf(locations()).simulateLocation(moving);
        shoot(a, "tool_test_speed");
    }

    @Test
    public void tcy() throws IOException {
        Sensor magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        // This test seeds no location; the coordinates go straight into the application's shared
        // PoiBean.
        MyApplication.getInstance().getPoiBean().setLatitude(39.916345);
        MyApplication.getInstance().getPoiBean().setLongitude(116.397155);
        FragmentHostActivity a = hostOf(TcyFragment.class);
        send(magnetometer, 30f, 0f, -40f);
        shoot(a, "tool_tcy_magnetometer");
    }

    @Test
    public void moonWeb() throws IOException {
        shoot(start(MoonWebActivity.class), "web_moon");
    }

    /** The subway page of the city the map tab left as the current position. */
    @Test
    public void subwayBusWeb() throws IOException {
        PoiBean here = MyApplication.getInstance().getPoiBean();
        here.setCity("北京市");
        here.setAdcode("110101");
        here.setLatitude(39.916345);
        here.setLongitude(116.397155);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubwayBusWebViewActivity.class);
        // The type extra selects the subway page; the shared PoiBean already holds the city, the
        // district code and the coordinates it needs.
        shoot(start(SubwayBusWebViewActivity.class, intent.putExtra("type", SubwayBusWebViewActivity.TYPE_SUBWAY)), "web_subway");
    }

    /** The mine tab's account (issue 14): the login and register screens, logging in, the tab of a logged-in user
     * and the VIP dialog with its products. */
    @Test
    public void mineAccount() throws IOException {
        MainActivity main = main();
        main.viewBinding.tabMine.performClick();
        // As a guest, tapping tvStatue has to open the login screen, which next asserts.
        main.mineFragment.viewBinding.tvStatue.performClick();
        LoginDH19Activity login = next(main, LoginDH19Activity.class);
        shoot(login, "mine_login");
        // The register screen is only captured; login stays the screen that the typing and the
        // click below act on.
        login.findViewById(R.id.linClickRegister).performClick();
        shoot(next(login, RegisterDH19Activity.class), "mine_register");
        login.viewBinding.etUsername.setText("demo");
        login.viewBinding.etPassword.setText("123456");
        login.viewBinding.btnClicks.performClick();
        // Up to 100 idles, about 10 s of looper time, until the login screen finishes itself after
        // the server's reply.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            idle();
        }
        shoot(main, "mine_logged_in");
        main.mineFragment.viewBinding.vipBg.performClick();
        // The VIP dialog is a plain Dialog, taken as the latest one shown. The loop waits until
        // its number1 text is filled.
        VipPayDialog pay = (VipPayDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && pay.number1.getText().length() == 0; i++) {
            idle();
        }
        shoot(pay, "mine_vip_pay");
    }

    /** The mine tab's entries (issue 14): favourites, feedback, agreement, privacy policy, share and about. */
    @Test
    public void mineEntries() throws IOException {
        locatedAt(39.9087, 116.4109);
        String[] places = {"故宫博物院", "天坛公园"};
        // Two favourites are stored before the main screen is built, so the favourites screen has
        // rows to show.
        for (String name : places) {
            PoiBean place = new PoiBean();
            place.setName(name);
            place.setAddress("北京市东城区");
            ListCacheConfig.addFavorite(place, 0);
        }
        MainActivity main = main();
        main.viewBinding.tabMine.performClick();
        FragmentMineBinding tab = main.mineFragment.viewBinding;
        // entries, screens and names are parallel: the click at i must open screens[i], which next
        // asserts. The agreement and privacy entries both open HttpPrivacy3Activity.
        View[] entries = {tab.clicksc, tab.clickOption, tab.click2, tab.click1, tab.click3, tab.click4};
        Class<?>[] screens = {CollectActivity.class, FeekCommitActivity.class, HttpPrivacy3Activity.class, HttpPrivacy3Activity.class, ShareAppActivity.class, AboutMeActivity.class};
        String[] names = {"mine_collect", "mine_feedback", "mine_agreement", "mine_privacy", "mine_share", "mine_about"};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // asSubclass turns Class<?> into the Class<? extends Activity> that next needs, and
            // throws ClassCastException if a non-activity class is listed.
            shoot(next(main, screens[i].asSubclass(Activity.class)), names[i]);
        }
    }

    /** The favourites in edit mode, and CollectFragment and MineActivity, which nothing starts (issue 14). */
    @Test
    public void collectAndMine() throws IOException {
        PoiBean place = new PoiBean();
        place.setName("故宫博物院");
        place.setAddress("北京市东城区景山前街4号");
        ListCacheConfig.addFavorite(place, 0);
        CollectActivity collect = start(CollectActivity.class);
        collect.viewBinding.editText.performClick();
        shoot(collect, "mine_collect_edit");
        shoot(hostOf(CollectFragment.class), "mine_collect_fragment");
        shoot(start(MineActivity.class), "mine_activity");
    }

    /** Local music (issue 14) from the main screen's music bar, a song playing, and the bar showing it. */
    @Test
    public void localMusic() throws IOException {
        // Registers the MediaStore provider under the real authority, so audio queries reach the
        // two songs added next.
        Robolectric.setupContentProvider(MineScreensTest.Media.class, MediaStore.AUTHORITY);
        String[] songs = {"晴天", "夜曲"};
        for (int i = 0; i < songs.length; i++) {
            MineScreensTest.audio(songs[i], "/sdcard/Music/" + i + ".mp3", 1);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Unlike main(), the controller is kept, so the main screen can go through onPause and
        // onResume after the song starts and before the bar is captured.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.viewBinding.localMusic.performClick();
        LocalMusicActivity music = next(main, LocalMusicActivity.class);
        // Row 1 is the second song, 夜曲.
        row(music.viewBinding.musicRecycler, 1).performClick();
        shoot(music, "music_list_playing");
        controller.pause().resume();
        shoot(main, "music_bar");
    }

    /** The street/VR tab: its domestic, foreign and VR lists, a spot in the viewer, the VIP hint, the spot search. */
    @Test
    public void streetTab() throws IOException {
        MainActivity main = main();
        main.viewBinding.tabStreet.performClick();
        StreetFragment street = MainTabs.fragment(main, StreetFragment.class);
        View[] tabs = {street.viewBinding.tab1, street.viewBinding.tab2, street.viewBinding.tab3};
        // Tabs are visited from last to first, so the domestic tab (index 0) ends up selected for
        // the clicks that follow.
        for (int i = 2; i >= 0; i--) {
            tabs[i].performClick();
            DataLisFragment page = (DataLisFragment) street.fragments.get(i);
            // until fails the test if a page's adapter is still empty after 10 s.
            until(() -> page.adapter.getItemCount() > 0);
            shoot(main, "street_" + (i + 1));
        }
        DataLisFragment domestic = (DataLisFragment) street.fragments.get(0);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so rows 0 and
        // 1 must be on screen here.
        domestic.viewBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shoot(next(main, WebActivity42.class), "street_spot_viewer");
        domestic.viewBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The hint is looked up in the list page's child fragment manager, not the activity's.
        shoot((DialogFragment) domestic.getChildFragmentManager().findFragmentByTag("DialogVipHint"), "street_vip_hint");
        street.viewBinding.search.performClick();
        AddressLKSearchActivity42 search = next(main, AddressLKSearchActivity42.class);
        search.viewBinding.etSearch.setText("山");
        search.viewBinding.searchImage.performClick();
        until(() -> search.viewBinding.llResult.getVisibility() == View.VISIBLE);
        shoot(search, "street_search");
    }

    /** Street view of 天坛公园 (as the place details screen opens it). */
    @Test
    public void streetView() throws IOException {
        PoiBean poi = new PoiBean();
        poi.setLatitude(39.882231);
        poi.setLongitude(116.4065);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaActivity.class).putExtra("poi", poi);
        PanoramaActivity panorama = Robolectric.buildActivity(PanoramaActivity.class, intent).setup().get();
        // Waits, for at most 10 s, until the status text is hidden before capturing the panorama.
        until(() -> panorama.viewBinding.tvStatus.getVisibility() == View.GONE);
        shoot(panorama, "street_view");
    }

    /** Idles until done holds (10 s at most), and asserts that it does. */
    public static void until(BooleanSupplier done) {
        // Timed by the wall clock, not the looper: each round sleeps about 20 ms and then runs 100
        // ms of looper time. The final assert checks done once more, so a success in the last
        // round still passes.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The map tab (issue 7) located beside 王府井: the map, its style dialog and the map settings screen. */
    @Test
    public void mapTab() throws IOException {
        locatedAt(39.9087, 116.4109);
        MainActivity main = main();
        shoot(main, "map_1_located");
        main.mapFragment.viewBinding.layers.performClick();
        // The dialog is shown through a fragment transaction that commits later; the idle lets it
        // commit before the tag lookup.
        idle();
        shoot((DialogFragment) main.mapFragment.getChildFragmentManager().findFragmentByTag("StyleDialog"), "map_2_style");
        main.mapFragment.viewBinding.cardSet.performClick();
        shoot(next(main, SettiDeviceActivity.class), "map_3_settings");
    }

    /** The quick-search tab (issue 10) located beside 王府井: the nearby hotels, sights and food, then home searched for. */
    @Test
    public void quickSearchTab() throws IOException {
        locatedAt(39.9087, 116.4109);
        MainActivity main = main();
        main.viewBinding.tab2.performClick();
        idle();
        main.tab2Fragment.viewBinding.section2Title.performClick();
        main.tab2Fragment.viewBinding.section3Title.performClick();
        shoot(main, "search_1_nearby");
        main.tab2Fragment.viewBinding.btnSetHome.performClick();
        Search3Activity home = next(main, Search3Activity.class);
        home.viewBinding.addressEditText.setText("王府井");
        home.viewBinding.searchImage.performClick();
        shoot(home, "search_2_set_home");
    }

    /** The tools tab (issue 12) with its search history, then a path and an area measured on the map beside 王府井. */
    @Test
    public void toolsTab() throws IOException {
        locatedAt(39.9087, 116.4109);
        // History is saved before main(), so the tools tab lists these three searches.
        SearchHistory.saveSearchHistory(new LinkedList<>(List.of("故宫", "外滩", "广州塔")));
        MainActivity main = main();
        main.viewBinding.tabHistory.performClick();
        shoot(main, "tools_0_history");
        TabHistoryFragment tools = MainTabs.fragment(main, TabHistoryFragment.class);
        View[] buttons = {tools.viewBinding.btnMeasureDistance, tools.viewBinding.btnMeasureArea};
        // Pass 0 measures a path and pass 1 an area. Each pass opens a fresh MeasureUse1Activity
        // from the main screen and taps the same three points, which form a triangle.
        for (int i = 0; i < 2; i++) {
            buttons[i].performClick();
            MeasureUse1Activity measure = next(main, MeasureUse1Activity.class);
            idle();
            for (double[] p : new double[][]{{39.9087, 116.4109}, {39.9125, 116.4145}, {39.9087, 116.4185}}) {
                measure.viewBinding.mapView.getMap().clickMap(new LatLng(p[0], p[1]));
            }
            shoot(measure, i == 0 ? "tools_1_measure_path" : "tools_2_measure_area");
        }
    }

    /** The GPS radar and the satellite list (issue 12) fed a GNSS status and a heading of 45°, then the constellation filter. */
    @Test
    public void satelliteTools() throws IOException {
        locatedAt(39.9087, 116.4109);
        // After the constellation and number, the fields are C/N0, elevation, azimuth, then the
        // ephemeris, almanac and used-in-fix flags. So only GPS 7 and BeiDou 12 are used in the
        // fix, and SBAS 131 has no data.
        GnssStatus sky = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 41.5f, 30f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 35f, 60f, 200f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 4, 28f, 45f, 300f, true, true, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 11, 25f, 20f, 40f, true, false, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_SBAS, 131, 0f, 12.5f, 250f, false, false, false, false, 0f, false, 0f)
                .build();
        RadNsActivity radar = Robolectric.buildActivity(RadNsActivity.class).setup().get();
        // Sent after setup, when the screen's GNSS callback is registered; the status is sent
        // again for the satellite list for the same reason.
        shadowOf(locations()).simulateGnssStatus(sky);
        idle();
        hold(new float[]{0f, 0f, 9.81f}, new float[]{-20f, 20f, -40f});
        shoot(radar, "tools_3_radar");
        WeiXingInfoActivity satellites = Robolectric.buildActivity(WeiXingInfoActivity.class).setup().get();
        shadowOf(locations()).simulateGnssStatus(sky);
        shoot(satellites, "tools_4_satellites");
        satellites.viewBinding.tvFilter.performClick();
        idle();
        // Calls render directly with fullScreen false, so the filter dialog is measured AT_MOST
        // and keeps its own height.
        render(ShadowDialog.getLatestDialog().getWindow().getDecorView(), false, "tools_5_satellite_filter");
    }

    /** The level tilted by 20° and the compass facing north-east (issue 12), fed by the sensors. */
    @Test
    public void levelAndCompass() throws IOException {
        Hori19ntalActivity level = Robolectric.buildActivity(Hori19ntalActivity.class).setup().get();
        hold(new float[]{1.5f, 3.4356f, 9.1887f}, new float[]{0f, 30f, -40f});
        shoot(level, "tools_6_level");
        NorthActivity compass = Robolectric.buildActivity(NorthActivity.class).setup().get();
        hold(new float[]{0f, 0f, 9.81f}, new float[]{-20f, 20f, -40f});
        shoot(compass, "tools_7_compass");
    }

    /** An accelerometer and magnetometer on the device, their readings sent 30 times each (the screens smooth them). */
    public static void hold(float[] gravity, float[] magnetic) {
        // Sensors are added only when absent, so two calls to hold in one test reuse the same
        // pair.
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD};
        for (int type : types) {
            if (sensors.getDefaultSensor(type) == null) {
                shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
            }
        }
        for (int i = 0; i < 30; i++) {
            for (int type : types) {
                // Each event gets a clone of its values, so a listener that keeps or changes an
                // event's array cannot alter the next event.
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensors.getDefaultSensor(type)).setValues((type == Sensor.TYPE_ACCELEROMETER ? gravity : magnetic).clone()).build());
            }
        }
        idle();
    }

    /** Place search (issue 8), located by 王府井: the map tab's search box, a search and the place's details; the
     * quick-search tab's search screen (city, live weather, category chips) and a chip's results; home picked from a
     * search (the details screen in set-home mode). */
    @Test
    public void placeSearch() throws IOException {
        locatedAt(39.9087, 116.4109);
        MainActivity main = main();
        // Lets the freshly shown main screen settle before the search box is tapped.
        idle();
        main.mapFragment.viewBinding.searLineClick.performClick();
        Search2Activity search = next(main, Search2Activity.class);
        shoot(search, "search2");
        search.viewBinding.etSearch.setText("故宫");
        search.viewBinding.searchImage.performClick();
        shoot(search, "search2_results");
        clickRow(search.viewBinding.resultListView, 0, R.id.rootSearchHistory);
        shoot(next(search, PoiSearchDetailsActivity.class), "place_details");

        // The earlier screens stay open; this click acts on main directly.
        main.viewBinding.tab2.performClick();
        idle();
        main.tab2Fragment.viewBinding.searchBox.performClick();
        SearchActivityMain2 city = next(main, SearchActivityMain2.class);
        shoot(city, "search_city");
        city.findViewById(R.id.jdclicks).performClick();
        shoot(city, "search_city_results");

        main.tab2Fragment.viewBinding.btnSetHome.performClick();
        Search3Activity home = next(main, Search3Activity.class);
        home.viewBinding.addressEditText.setText("天安门");
        home.viewBinding.searchImage.performClick();
        idle();
        clickRow(home.viewBinding.searchListView, 0, R.id.rootSearchHistory);
        shoot(next(home, PoiSearchDetailsActivity.class), "place_set_home");
    }

    // ---- helpers for the screens' methods ----

    /** A screen nothing in the app starts (or one started alone), created from an explicit intent. */
    public static <T extends Activity> T start(Class<T> type) {
        // The intent names the class explicitly, so no intent filter is involved.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Built up to resumed, then idled once, so work posted during startup runs before the
        // caller reads views.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The host receives the fragment's class name in EXTRA_FRAGMENT.
     */
    static FragmentHostActivity hostOf(Class<? extends Fragment> fragment) {
        return start(FragmentHostActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.getName()));
    }

    /** A sensor of the type added to the device. */
    public static Sensor sensor(int type) {
        // Each call adds a new sensor object. send has to be passed this same object to reach the
        // listeners registered for it.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(sensor);
        return sensor;
    }

    public static void send(Sensor sensor, float... values) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor);
    }

    /** The main screen, reached from the splash screen with the privacy consent already given. */
    public static MainActivity main() {
        // Written before the splash is built, so the consent holds from the splash's first
        // lifecycle step.
        SharePreferenceUtils.put("isReadPrivacy", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = next(splash.get(), MainActivity.class);
        // the finished splash is destroyed, as the system does after finish(): its fallback start stays undone
        splash.pause().stop().destroy();
        return main;
    }

    /** Waits (idling the main looper, the app's network and ad threads running) for the activity
     * that {@code from} starts, and creates it from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = null;
        // Polls for up to 10 s of wall time. getNextStartedActivity takes each intent off the
        // shadow's queue, so a screen that starts two activities needs two next calls, in order.
        // The sleep runs only while nothing has arrived.
        for (long end = System.currentTimeMillis() + 10_000; intent == null && System.currentTimeMillis() < end; ) {
            idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                sleep();
            }
        }
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        // Only an explicit intent passes: the component's class name must equal type's.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A new activity is built from the captured intent; from is left in whatever state it was
        // in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A moment for the app's background threads, then 100 ms of the main looper's time run. */
    public static void idle() {
        // The real 20 ms sleep lets other threads run. idleFor then moves the paused main looper's
        // clock forward by 100 ms and runs everything due in that window.
        sleep();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it, so callers can still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }

    static void shoot(Activity activity, String name) throws IOException {
        // Every capture idles first, so pending posts and layout requests are handled before
        // drawing.
        idle();
        render(activity.getWindow().getDecorView(), true, name);
    }

    static void shoot(DialogFragment dialog, String name) throws IOException {
        idle();
        render(dialog.getDialog().getWindow().getDecorView(), false, name);
    }

    static void shoot(Dialog dialog, String name) throws IOException {
        idle();
        // Unlike a DialogFragment, a plain Dialog is captured at the full screen height.
        render(dialog.getWindow().getDecorView(), true, name);
    }

    /** The view measured (the whole screen, or its own height for a dialog), laid out and drawn into a PNG. */
    private static void render(View view, boolean fullScreen, String name) throws IOException {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, fullScreen ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // With the qualifiers w360dp-h720dp-xhdpi the density is 2, so a full-screen capture is a
        // 720 x 1440 ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws, and a file with the same
        // name is overwritten. The quality of 100 has no effect, since PNG is lossless.
        try (FileOutputStream out = new FileOutputStream(new File(DIR, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
