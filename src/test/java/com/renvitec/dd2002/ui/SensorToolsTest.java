/*
 * Tests the radar, level and compass screens. setUp registers accelerometer and magnetometer
 * sensors and grants location before any activity is built, and each test then feeds readings with
 * hold(gravity, magnetic). The radar test also simulates GNSS reports on the LocationManager
 * shadow. FLAT is gravity along +z, face up, and the two field vectors place north differently
 * relative to the device, so the same flat pose reads as two headings.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.hold;
import static com.renvitec.dd2002.StartRunner.sensor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.kevin.viewtools.HorizonView;
import com.kevin.viewtools.RadarView;
import com.qimiguo.waze.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Radar, level and compass screens fed through the sensor and GNSS shadows. */
@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {

    @Before
    public void setUp() {
        sensor(Sensor.TYPE_ACCELEROMETER);
        sensor(Sensor.TYPE_MAGNETIC_FIELD);
        MainTabs.grant();
    }

    private static final float[] FLAT = {0f, 0f, 9.81f};
    private static final float[] NORTH_AHEAD = {0f, 30f, -40f};
    /**
     * Field vectors in device axes: NORTH_AHEAD points along +y toward the top edge and
     * NORTH_TO_THE_LEFT along -x, both with a downward z part; with north to the left, the top
     * edge faces east and reads 90°.
     */
    private static final float[] NORTH_TO_THE_LEFT = {-30f, 0f, -40f};

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void radarShowsHeadingAndSatellitesAtTheirSkyPosition() {
        // Kept as a controller so the test can later pause, stop and destroy the screen.
        ActivityController<RadNsActivity> controller = Robolectric.buildActivity(RadNsActivity.class).setup();
        RadNsActivity activity = controller.get();
        // GPS 7 due east at 30° elevation; Galileo is not drawn on this radar
        shadowOf(MainTabs.locations()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 40f, 30f, 90f, true, false, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 3, 30f, 50f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        ShadowLooper.idleMainLooper();
        // Held flat with north to the left, so the heading reads 90°E.
        hold(FLAT, NORTH_TO_THE_LEFT);

        assertEquals("90°E", text(activity.viewBinding.getRoot(), R.id.tvDegree));
        RadarView radar = activity.viewBinding.radarView;
        // Only the GPS satellite is listed, and it keeps its used-in-fix flag.
        assertEquals(1, radar.getSatelliteList().size());
        assertTrue(radar.getSatelliteList().get(0).isUsedInFix());

        // Facing east, the eastern satellite at 30° elevation sits ahead (above the centre), 60/90
        // of the radius out: overhead is the centre, the horizon the rim.
        long[] centre = MainTabs.centreOf(radar, 0x43A047);
        int mid = radar.getWidth() / 2;
        // Worked: with mid 500 the radius is 480, and 30° elevation lies 480 * 60/90 = 320 px out,
        // straight up because the satellite's azimuth matches the heading; 12 px of tolerance is
        // allowed.
        int offset = (mid - 20) * 60 / 90;
        assertEquals(mid, centre[0], 12);
        assertEquals(mid - offset, centre[1], 12);

        // a later report with only Galileo redraws the radar without the GPS satellite
        shadowOf(radar).clearWasInvalidated();
        shadowOf(MainTabs.locations()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 3, 30f, 50f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        ShadowLooper.idleMainLooper();
        assertTrue(radar.getSatelliteList().isEmpty());
        assertTrue(shadowOf(radar).wasInvalidated());

        // closing the screen stops its location client
        controller.pause().stop().destroy();
        // After destroy, no GPS location request is left on the shadow.
        assertTrue(shadowOf(MainTabs.locations()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void levelShowsTheTiltAndMovesTheBubbleUphill() {
        Hori19ntalActivity activity = Robolectric.buildActivity(Hori19ntalActivity.class).setup().get();
        // centered, bubblePosition and center are fields of the view, read directly.
        HorizonView level = activity.findViewById(R.id.gv_hv);

        hold(FLAT, NORTH_AHEAD);
        assertEquals("0°", text(activity.viewBinding.getRoot(), R.id.tvAngle));
        assertTrue(level.centered);

        // top edge raised by 20.5°
        hold(new float[]{0f, 3.4356f, 9.1887f}, NORTH_AHEAD);
        assertEquals("20°", text(activity.viewBinding.getRoot(), R.id.tvAngle));
        assertFalse(level.centered);
        assertTrue(level.bubblePosition.y < level.center.y);
    }

    @Test
    public void compassShowsHeadingHoldsItWhenLockedAndOpensTheLevel() {
        NorthActivity activity = Robolectric.buildActivity(NorthActivity.class).setup().get();
        View root = activity.viewBinding.getRoot();

        hold(FLAT, NORTH_TO_THE_LEFT);
        assertEquals("东", text(root, R.id.tvTxtNorth));
        assertEquals("90°", text(root, R.id.tvAngle));

        // Locking freezes the shown angle: turning to north ahead still shows 90°. Unlocking lets
        // the next reading through, which now reads 北.
        root.findViewById(R.id.tvLock).performClick();
        assertEquals("已锁定", text(root, R.id.tvLock));
        hold(FLAT, NORTH_AHEAD);
        assertEquals("90°", text(root, R.id.tvAngle));

        root.findViewById(R.id.tvLock).performClick();
        hold(FLAT, NORTH_AHEAD);
        assertEquals("北", text(root, R.id.tvTxtNorth));

        // tvclicks opens the level screen.
        root.findViewById(R.id.tvclicks).performClick();
        assertEquals(Hori19ntalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
