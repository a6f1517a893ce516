/*
 * Drives each standalone tool screen in Robolectric and feeds it input through the platform
 * shadows. The inputs are a last-known or simulated GPS fix, sensor events sent with
 * StartRunner.send, and a ShadowAudioRecord source whose every sample equals the amplitude field.
 * Screens are built directly with Robolectric.buildActivity, and the main looper is idled so that
 * posted callbacks run before each assertion. Location permission is granted through MainTabs
 * before a fix is set, and tearDown clears the audio source so it does not carry into later tests.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.send;
import static com.renvitec.dd2002.StartRunner.sensor;
import static com.renvitec.dd2002.StartRunner.until;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.renvitec.dd2002.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The tools nothing starts, each through its own screen, fed through the location, sensor and audio shadows. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written by the test thread and read by the audio source on the recording thread; volatile
     * makes each change visible to the next read.
     */
    private volatile short amplitude;

    /**
     * Runs the tasks queued on the main looper, so callbacks posted by the screens, such as
     * location and map updates, are delivered before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes its position from MainTabs.at and adds altitude and speed; Location defines speed in
     * metres per second.
     */
    private Location fix(double lat, double lon, double altitude, float speed) {
        Location l = MainTabs.at(lat, lon);
        l.setAltitude(altitude);
        l.setSpeed(speed);
        return l;
    }

    private void locatedAt(Location location) {
        MainTabs.grant();
        // The fix becomes the GPS provider's last known location, so a screen that reads it on
        // start sees it without waiting for a simulated update.
        shadowOf(MainTabs.locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void getPositionTapShowsAddressAndCopiesCoordinates() {
        locatedAt(fix(31.240, 121.490, 0, 0));
        GetPositionActivity a = Robolectric.buildActivity(GetPositionActivity.class).setup().get();
        idle();
        AMap map = a.viewBinding.mapView.getMap();
        assertNotNull(map.getMyLocation());
        // Besides the map's own location, the fix updates the city in the application's shared
        // PoiBean.
        assertEquals("上海市", MyApplication.getInstance().getPoiBean().getCity());

        LatLng palace = new LatLng(39.916345, 116.397155);
        // A map tap resolves the clicked point to an address, shows that address and the point's
        // latitude, and places a marker on the point.
        map.clickMap(palace);
        idle();
        assertEquals("北京市东城区景山前街4号", a.viewBinding.tvAddress.getText().toString());
        assertEquals("39.916345", a.viewBinding.tvLatitude.getText().toString());
        assertEquals(palace, map.getOverlays(Marker.class).get(0).getPosition());

        a.viewBinding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text puts longitude first, then latitude, separated by a comma and keeping
        // the same six decimals.
        assertEquals("116.397155,39.916345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hb19ShowsLocatedAddressAltitudeAndPressure() {
        Sensor barometer = sensor(Sensor.TYPE_PRESSURE);
        locatedAt(fix(39.916345, 116.397155, 44, 0));
        // GetPositionActivity is run once through its whole lifecycle for this fix, so that
        // HB19Activity, built next, shows the address resolved for it.
        Robolectric.buildActivity(GetPositionActivity.class).setup().pause().stop().destroy();
        idle();

        HB19Activity a = Robolectric.buildActivity(HB19Activity.class).setup().get();
        assertEquals("北京市东城区景山前街4号", a.viewBinding.tvAddress.getText().toString());
        assertEquals("44.0米", a.viewBinding.tvAltitude.getText().toString());
        // Latitude is shown in degrees, minutes and seconds: 0.916345 × 60 = 54.9807′, so 54′, and
        // 0.9807 × 60 ≈ 58.84″.
        assertEquals("39°54′58.84″", a.viewBinding.tvLatitude.getText().toString());
        // The pressure row stays hidden until the barometer sends its first reading, which is then
        // shown in hPa.
        assertEquals(View.GONE, a.viewBinding.layoutPressure.getVisibility());
        send(barometer, 1013.25f);
        assertEquals("1013.25hPa", a.viewBinding.tvPressure.getText().toString());
        assertEquals(View.VISIBLE, a.viewBinding.layoutPressure.getVisibility());
    }

    @Test
    public void luoPaCompassOverSatelliteMapStopsLocatingWhenClosed() {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        locatedAt(fix(31.240, 121.490, 0, 0));
        ActivityController<LuoPa2Activity> controller = Robolectric.buildActivity(LuoPa2Activity.class).setup();
        LuoPa2Activity a = controller.get();
        idle();
        AMap map = a.viewBinding.mapView.getMap();
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertNotNull(map.getMyLocation());

        // Flat, with magnetic north to the device's left: the top points east (readings smoothed over many events).
        for (int i = 0; i < 30; i++) {
            send(accelerometer, 0f, 0f, 9.81f);
            send(magnetometer, -30f, 0f, -40f);
        }
        // The field (-30, 0, -40) has a magnitude of sqrt(900 + 1600) = 50 µT, which appears in
        // the strength label. The heading settles at 90 degrees, within 0.5.
        assertEquals(90f, a.viewBinding.compassView.getDegree(), 0.5f);
        assertEquals("磁场强度： 50.0uT", a.viewBinding.tvMagneticStrength.getText().toString());

        // leaving the screen stops locating until it comes back
        controller.pause();
        // pause removes the GPS request and resume adds it back; after destroy, no request is
        // left.
        assertTrue(shadowOf(MainTabs.locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        controller.resume();
        assertFalse(shadowOf(MainTabs.locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(MainTabs.locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void fbyMeasuresDecibelsFromMicrophone() throws Exception {
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every sample in the requested range gets the current amplitude, so the mean
                // power equals the amplitude squared.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, amplitude);
                return sizeInShorts;
            }
        });
        FBYActivity a = Robolectric.buildActivity(FBYActivity.class).setup().get();
        amplitude = 1000; // mean power 10^6: 60 dB
        a.viewBinding.switchText.performClick();
        assertEquals("关闭", a.viewBinding.switchText.getText().toString());
        assertEquals(View.GONE, a.viewBinding.idleLayout.getVisibility());
        until(() -> "60 dB".equals(a.viewBinding.currentText.getText().toString()));
        assertEquals("60 dB", a.viewBinding.currentText.getText().toString());

        // An amplitude of 100 gives a power of 10^4, which is 10·log10(10^4) = 40 dB. Min and max
        // keep the 40 and 60 dB from the two levels.
        amplitude = 100;
        until(() -> "40 dB".equals(a.viewBinding.currentText.getText().toString()));
        assertEquals("40 dB", a.viewBinding.minText.getText().toString());
        assertEquals("60 dB", a.viewBinding.maxText.getText().toString());

        // A second click stops measuring and shows the idle layout again.
        a.viewBinding.switchText.performClick();
        assertEquals("开启", a.viewBinding.switchText.getText().toString());
        assertEquals(View.VISIBLE, a.viewBinding.idleLayout.getVisibility());

        // switched on, off and on again at once, before the last recording thread has left its loop:
        // it goes on measuring, and each thread stops and releases its own recorder without failing
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
        try {
            amplitude = 1000;
            // Starting from off, three clicks switch it on, off and on again, so it ends up
            // measuring.
            for (int i = 0; i < 3; i++) {
                a.viewBinding.switchText.performClick();
            }
            until(() -> "60 dB".equals(a.viewBinding.currentText.getText().toString()));
            a.viewBinding.switchText.performClick();
            // The final click switches it off. The sleep gives the recording threads time to leave
            // their loops, so any failure reaches the collecting handler before the old handler is
            // restored.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void testSpeedShowsCurrentAndPeakGpsSpeed() {
        MainTabs.grant();
        TestSpeedActivity a = Robolectric.buildActivity(TestSpeedActivity.class).setup().get();
        idle();
        shadowOf(MainTabs.locations()).simulateLocation(fix(39.9163, 116.3971, 0, 2.5f));
        idle();
        // 2.5 m/s × 3.6 = 9.0 km/h. The peak keeps 2.5 m/s after the slower second fix of 1 m/s.
        assertEquals("2.5米/秒", a.viewBinding.tvSpeed.getText().toString());
        assertEquals("9.0km/h", a.viewBinding.tvSpeedKmh.getText().toString());
        shadowOf(MainTabs.locations()).simulateLocation(fix(39.9164, 116.3972, 0, 1f));
        idle();
        assertEquals("1.0米/秒", a.viewBinding.tvSpeed.getText().toString());
        assertEquals("2.5米/秒", a.viewBinding.tvMaxSpeed.getText().toString());
    }

    @Test
    public void tcyFragmentShowsMagneticFieldWithMinAndMax() {
        Sensor magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The fragment reads its coordinates from the application's PoiBean, so they are set
        // before the host creates it.
        MyApplication.getInstance().getPoiBean().setLatitude(39.916345);
        MyApplication.getInstance().getPoiBean().setLongitude(116.397155);
        // The fragment's class name goes to FragmentHostActivity through EXTRA_FRAGMENT, and the
        // test takes the first fragment it hosts.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, TcyFragment.class.getName())).setup().get();
        TcyFragment f = (TcyFragment) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals("39.916345", f.viewBinding.tvLatitude.getText().toString());

        send(magnetometer, 30f, 0f, -40f);
        // (30, 0, -40) gives 50 µT, with X showing 30. The next reading, (60, 0, -80), gives 100
        // µT, so the max becomes 100 and the min stays at 50.
        assertEquals("当前50.0uT", f.viewBinding.tvCurrent.getText().toString());
        assertEquals("30.0uT", f.viewBinding.tvX.getText().toString());
        assertEquals("检测中", f.viewBinding.tvStatus.getText().toString());
        send(magnetometer, 60f, 0f, -80f);
        assertEquals("100.0uT", f.viewBinding.tvMax.getText().toString());
        assertEquals("50.0uT", f.viewBinding.tvMin.getText().toString());
    }
}
