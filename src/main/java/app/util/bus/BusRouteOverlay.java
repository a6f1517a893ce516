package app.util.bus;

import static app.util.bus.BusRouteConverter.toLatLng;

import android.content.Context;
import android.graphics.Color;

import app.nav.core.util.route.WalkRouteOverlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a transit plan on the map: start and end markers, its walks as the walking overlay draws
 * them and each ride along its stops in blue.
 */
public class BusRouteOverlay extends WalkRouteOverlay {

    private final BusPath busPath;

    public BusRouteOverlay(Context context, AMap aMap, BusPath busPath, LatLonPoint start, LatLonPoint end) {
        // Passes no walk, so super.addToMap draws only the two markers and the lines come from
        // this class.
        super(context, aMap, null, start, end);
        this.busPath = busPath;
    }

    @Override
    public void addToMap() {
        super.addToMap();
        for (BusStep step : busPath.getSteps()) {
            // Each step's walk is drawn before its rides, following the order of the steps.
            if (step.getWalk() != null) {
                addWalk(step.getWalk());
            }
            for (RouteBusLineItem line : step.getBusLines()) {
                List<LatLng> ride = new ArrayList<>();
                for (LatLonPoint p : line.getPolyline()) {
                    ride.add(toLatLng(p));
                }
                // Rides go through addLine, so removeFromMap and zoomToSpan cover them along with
                // the walks.
                addLine(ride, Color.rgb(0x13, 0x44, 0xb5));
            }
        }
    }
}
