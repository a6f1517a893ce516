/*
 * Drives MeasureUse1Activity in two modes chosen by the "tag" extra: 0 measures path length and 1
 * measures polygon area. Points are added by calling clickMap and clickInfoWindow on the
 * activity's AMap, and the tests read the formatted totals and the overlays. open() sets the map
 * field that every tap uses. Undo acts at once, while clear acts only after its confirm dialog is
 * answered.
 */
package com.renvitec.dd2002.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.dialog.PublicDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Measuring by tapping the map stand-in: path length, polygon area, undo and clear. */
@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    private MeasureUse1Activity activity;
    private AMap map;

    /**
     * Builds the activity with the mode in "tag" and idles so that work posted during setup runs.
     * It then keeps the AMap of its MapView.
     */
    private void open(int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasureUse1Activity.class).putExtra("tag", tag);
        activity = Robolectric.buildActivity(MeasureUse1Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        map = activity.viewBinding.mapView.getMap();
    }

    /**
     * The clear button only asks. The points go only when tvClickYes is pressed in the dialog
     * tagged "publicDialog", and each click is followed by an idle so the dialog can show and act.
     */
    private void clearAndConfirm() {
        activity.viewBinding.ivClear.performClick();
        ShadowLooper.idleMainLooper();
        PublicDialog dialog = (PublicDialog) activity.getSupportFragmentManager().findFragmentByTag("publicDialog");
        dialog.getDialog().findViewById(R.id.tvClickYes).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pathLengthGrowsWithEachTapAndUndoAndClearTakeItBack() {
        open(0);
        assertEquals("线路测量", activity.viewBinding.tvTitle.getText().toString());

        map.clickMap(new LatLng(39.90, 116.40));
        // one point measures nothing yet
        assertEquals("0m", activity.viewBinding.tvDistance.getText().toString());

        map.clickMap(new LatLng(39.91, 116.40));
        // 0.01° of latitude is about 1111 m, so two points give "1111m". A third point doubles the
        // total to about 2222 m, shown as "2.2km" with one decimal.
        assertEquals("1111m", activity.viewBinding.tvDistance.getText().toString());
        map.clickMap(new LatLng(39.92, 116.40));
        assertEquals("2.2km", activity.viewBinding.tvDistance.getText().toString());
        // the last point's info window tells the same total
        assertEquals("2.2km", ((TextView) activity.viewBinding.mapView.findViewById(R.id.tvDistance)).getText().toString());

        // Undo drops the last point, leaving 1111 m and two markers.
        activity.viewBinding.ivDelete.performClick();
        assertEquals("1111m", activity.viewBinding.tvDistance.getText().toString());
        assertEquals(2, map.getOverlays(Marker.class).size());
        // tapping the last point's info window undoes it too
        map.clickInfoWindow(map.getOverlays(Marker.class).get(1));
        assertEquals("0m", activity.viewBinding.tvDistance.getText().toString());
        assertEquals(1, map.getOverlays(Marker.class).size());

        clearAndConfirm();
        assertEquals("0m", activity.viewBinding.tvDistance.getText().toString());
        assertTrue(map.getOverlays(Marker.class).isEmpty());
    }

    @Test
    public void areaNeedsThreePointsAndClearLeavesNoOutline() {
        open(1);
        assertEquals("面积测量", activity.viewBinding.tvTitle.getText().toString());

        map.clickMap(new LatLng(0.00, 100.00));
        map.clickMap(new LatLng(0.00, 100.01));
        // Two points enclose no area, so both the m² total and the 亩 total read zero.
        assertEquals("0.00m²", activity.viewBinding.tvArea.getText().toString());
        assertEquals("0.00亩", activity.viewBinding.tvMu.getText().toString());

        map.clickMap(new LatLng(0.01, 100.01));
        // The three points form a triangle with 0.01° legs at the equator. Its area is about
        // 1111.95 m × 1111.95 m / 2 ≈ 618217.31 m², still shown in m².
        assertEquals("618217.31m²", activity.viewBinding.tvArea.getText().toString());
        map.clickMap(new LatLng(0.01, 100.00));
        // The fourth point closes a square of twice that area, about 1236434.6 m², now shown as
        // "1.24km²". 1854.65 亩 is that area divided by about 666.67 m² per 亩.
        assertEquals("1.24km²", activity.viewBinding.tvArea.getText().toString());
        assertEquals("1854.65亩", activity.viewBinding.tvMu.getText().toString());
        assertEquals(1, map.getOverlays(Polygon.class).size());

        // Undoing the fourth point brings back the triangle's area.
        activity.viewBinding.ivDelete.performClick();
        assertEquals("618217.31m²", activity.viewBinding.tvArea.getText().toString());

        clearAndConfirm();
        // Clear removes the outline polygon as well as the totals.
        assertEquals("0.00m²", activity.viewBinding.tvArea.getText().toString());
        assertTrue(map.getOverlays(Polygon.class).isEmpty());
    }

    @Test
    public void aFailedFixLeavesTheCameraAndTheFirstRealOneCentresIt() {
        open(0);
        // The location listener is called directly, so no location service takes part.
        LatLng before = map.getCameraPosition().target;
        // the map reports a failed fix as no location or as one at 0,0
        activity.mAMapLocationListener.onMyLocationChange(null);
        activity.mAMapLocationListener.onMyLocationChange(new Location(LocationManager.GPS_PROVIDER));
        // Neither a null location nor a location at 0,0 moves the camera.
        assertEquals(before, map.getCameraPosition().target);

        activity.mAMapLocationListener.onMyLocationChange(MainTabs.at(39.9163, 116.3971));
        assertEquals(new LatLng(39.9163, 116.3971), map.getCameraPosition().target);
    }
}
