/*
 * Feeds WeiXingInfoActivity GnssStatus reports through the LocationManager shadow, then checks the
 * satellite rows, the sky view's list, the constellation filter dialog and where a satellite is
 * drawn on the sky plot. The helpers read a row's text, lay out the filter's list so its rows
 * exist, and read a row's plain background color. Every report is followed by idleMainLooper so
 * that the registered callback runs before the asserts.
 */
package com.renvitec.dd2002.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.location.GnssStatus;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.viewtools.SatelliteWeiXingView;
import com.qimiguo.waze.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The satellites-in-view screen fed through the GNSS status callback it registers. */
@RunWith(RobolectricTestRunner.class)
public class SatelliteListTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The dialog's list gets no layout pass in the test, so it is measured 900 px wide with
     * unbounded height and then laid out to create its rows; it is called again after a tap to
     * pick up the rebound rows.
     */
    private static RecyclerView systems(Dialog filter) {
        RecyclerView systems = filter.findViewById(R.id.recyclerView);
        systems.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        systems.layout(0, 0, 900, systems.getMeasuredHeight());
        return systems;
    }

    private static int background(View row) {
        // Gives 0 when the background is not a plain color, so unselected rows compare as 0.
        return row.getBackground() instanceof ColorDrawable ? ((ColorDrawable) row.getBackground()).getColor() : 0;
    }

    @Test
    public void listsEachSatelliteBeiDouFirstAndFiltersByConstellation() {
        MainTabs.grant();
        WeiXingInfoActivity activity = Robolectric.buildActivity(WeiXingInfoActivity.class).setup().get();
        // Arguments after the id are cn0, elevation, azimuth and then the ephemeris, almanac and
        // used-in-fix flags; for example, GPS 7 is cn0 41.5, 30° up, azimuth 120°.
        shadowOf(MainTabs.locations()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 41.5f, 30f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_SBAS, 131, 0f, 12.5f, 250f, false, false, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 35f, 60f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        ShadowLooper.idleMainLooper();

        LinearLayout rows = activity.viewBinding.satelliteContainer;
        // All three reach both the rows and the sky view, and BeiDou is listed first although it
        // was added last.
        assertEquals(3, rows.getChildCount());
        assertEquals(3, activity.viewBinding.satelliteView.getSatelliteList().size());
        View first = rows.getChildAt(0);
        assertEquals("BD12", text(first, R.id.tvFlagNation));
        assertEquals(R.mipmap.china_national_flag,
                shadowOf(((ImageView) first.findViewById(R.id.ivNationalFlag)).getDrawable()).getCreatedFromResId());
        assertEquals("60°", text(first, R.id.tvHeightAngle));
        assertEquals("200°", text(first, R.id.tvDirectionAngle));
        View gps = rows.getChildAt(1);
        assertEquals("GPS7", text(gps, R.id.tvFlagNation));
        // tvNO shows cn0, so it reads 41.5 here, and the angles carry a degree sign.
        assertEquals("41.5", text(gps, R.id.tvNO));
        assertEquals("30°", text(gps, R.id.tvHeightAngle));
        assertEquals("120°", text(gps, R.id.tvDirectionAngle));
        // the WAAS augmentation satellite goes under GPS with the US flag and a plain zero signal
        View waas = rows.getChildAt(2);
        assertEquals("GPS131", text(waas, R.id.tvFlagNation));
        assertEquals(R.mipmap.america_national_flag,
                shadowOf(((ImageView) waas.findViewById(R.id.ivNationalFlag)).getDrawable()).getCreatedFromResId());
        assertEquals("0", text(waas, R.id.tvNO));
        assertEquals("12.5°", text(waas, R.id.tvHeightAngle));

        // keep GPS only: tap its row in the filter and confirm
        activity.viewBinding.tvFilter.performClick();
        ShadowLooper.idleMainLooper();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView systems = systems(filter);
        // Row 1 of the filter is GPS.
        assertEquals("全球定位系统 ( 美国 )", text(systems.getChildAt(1), R.id.tvName));
        systems.getChildAt(1).performClick();
        // the tapped row shows as selected, the others don't
        systems = systems(filter);
        // 0xFFDCE8FB marks the selected row; the others have no color background and read 0.
        assertEquals(0xFFDCE8FB, background(systems.getChildAt(1)));
        assertEquals(0, background(systems.getChildAt(0)));
        filter.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();

        // After confirming, only GPS 7 remains: the SBAS satellite, though labelled GPS131, is
        // dropped along with BeiDou, from both the rows and the sky view.
        assertEquals(1, rows.getChildCount());
        assertEquals(1, activity.viewBinding.satelliteView.getSatelliteList().size());
        assertEquals("GPS7", text(rows.getChildAt(0), R.id.tvFlagNation));
        // opened again, the filter shows GPS already selected
        activity.viewBinding.tvFilter.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xFFDCE8FB, background(systems(ShadowDialog.getLatestDialog()).getChildAt(1)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void skyPlotPutsHighSatellitesNearTheCentre() {
        MainTabs.grant();
        WeiXingInfoActivity activity = Robolectric.buildActivity(WeiXingInfoActivity.class).setup().get();
        // BeiDou 12 high in the south: 60° up, so a third of the radius below the centre
        shadowOf(MainTabs.locations()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 35f, 60f, 180f, true, true, false, false, 0f, false, 0f)
                .build());
        ShadowLooper.idleMainLooper();

        SatelliteWeiXingView sky = activity.viewBinding.satelliteView;
        // Native graphics lets the drawn pixels be read; centreOf gives the position of the pixels
        // of the given color, compared below as x and y.
        long[] centre = MainTabs.centreOf(sky, 0xDE2910);
        int mid = sky.getWidth() / 2;
        assertEquals(mid, centre[0], 4);
        // Radius is mid - 20, and a satellite lies (90 - elevation)/90 of it from the centre; 60°
        // gives 30/90, and azimuth 180 is straight down, so with mid 500 y is about 500 + 480 *
        // 30/90 = 660, within 4 px.
        assertEquals(mid + (mid - 20) * 30 / 90, centre[1], 4);
    }
}
