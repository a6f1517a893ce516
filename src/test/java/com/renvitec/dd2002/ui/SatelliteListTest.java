package com.renvitec.dd2002.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.GnssStatus;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The satellites-in-view screen fed through the GNSS status callback it registers. */
@RunWith(RobolectricTestRunner.class)
public class SatelliteListTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachSatelliteBeiDouFirstAndFiltersByConstellation() {
        MainTabs.grant();
        WeiXingInfoActivity activity = Robolectric.buildActivity(WeiXingInfoActivity.class).setup().get();
        shadowOf(MainTabs.locations()).simulateGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 41.5f, 30f, 120f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_SBAS, 131, 0f, 12.5f, 250f, false, false, false, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 35f, 60f, 200f, true, true, false, false, 0f, false, 0f)
                .build());
        ShadowLooper.idleMainLooper();

        LinearLayout rows = activity.viewBinding.satelliteContainer;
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
        RecyclerView systems = filter.findViewById(R.id.recyclerView);
        systems.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        systems.layout(0, 0, 900, systems.getMeasuredHeight());
        assertEquals("全球定位系统 ( 美国 )", text(systems.getChildAt(1), R.id.tvName));
        systems.getChildAt(1).performClick();
        filter.findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, rows.getChildCount());
        assertEquals(1, activity.viewBinding.satelliteView.getSatelliteList().size());
        assertEquals("GPS7", text(rows.getChildAt(0), R.id.tvFlagNation));
    }
}
