/*
 * Draws a route on an AMap as start and end markers plus polylines, and keeps every marker,
 * polyline and drawn point so the route can later be removed or framed by the camera. addToMap
 * draws it; a subclass may pass a null walk and draw its own lines through the protected addWalk
 * and addLine, as the bus overlay does for each walk and ride. Calling addToMap twice leaves two
 * sets on the map until removeFromMap runs.
 */
package app.nav.core.util.route;

import static app.util.bus.BusRouteConverter.toLatLng;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.qimiguo.waze.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route on the map: start and end markers and the line of its steps.
 */
public class WalkRouteOverlay {

    protected final AMap aMap;
    private final WalkPath walkPath;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> lines = new ArrayList<>();
    /**
     * Every point of every drawn line, in drawing order, so zoomToSpan can fit the camera around
     * them.
     */
    private final List<LatLng> points = new ArrayList<>();

    /** walkPath may be null when a subclass draws the route itself. */
    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.walkPath = walkPath;
        this.start = start;
        this.end = end;
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(start)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(end)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end))));
        // Null for a subclass that draws its own lines, so only the two markers are added here.
        if (walkPath != null) {
            addWalk(walkPath);
        }
    }

    /** The steps of a walk as one green line. */
    protected void addWalk(WalkPath walk) {
        List<LatLng> line = new ArrayList<>();
        for (WalkStep step : walk.getSteps()) {
            // All steps go into one list, so a walk of three steps gives a single polyline rather
            // than three.
            for (LatLonPoint p : step.getPolyline()) {
                line.add(toLatLng(p));
            }
        }
        addLine(line, Color.rgb(0x3c, 0xb3, 0x71));
    }

    protected void addLine(List<LatLng> line, int color) {
        // An empty line, such as a walk without steps, adds neither a polyline nor any points.
        if (!line.isEmpty()) {
            lines.add(aMap.addPolyline(new PolylineOptions().addAll(line).width(18).color(color)));
            points.addAll(line);
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : lines) {
            line.remove();
        }
        markers.clear();
        lines.clear();
        // Points are cleared too, so a later zoomToSpan covers only start and end until lines are
        // drawn again.
        points.clear();
    }

    /** Moves the camera so that the whole route and both ends show. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(toLatLng(start)).include(toLatLng(end));
        for (LatLng p : points) {
            bounds.include(p);
        }
        // Start and end are always in the bounds, so this also works before addToMap; 100 is the
        // padding in pixels.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }
}
