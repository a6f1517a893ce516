package app.util.bus;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.entity.BusRouteModel;
import com.renvitec.dd2002.entity.BusStepModel;
import com.renvitec.dd2002.entity.BusType;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns route search results into what the route screens show: the line tags and summary of a bus
 * plan, times, distances, map points and the icon of a walking action.
 */
public class BusRouteConverter {

    /** The ridden lines of a plan in order, each as a tag with its name and kind. */
    public static List<BusRouteModel> toRouteModels(BusPath busPath) {
        List<BusRouteModel> models = new ArrayList<>();
        for (BusStep step : busPath.getSteps()) {
            // A step may have bus lines, a railway, both or neither (a pure walk); each present
            // ride adds one tag.
            if (step.getBusLines() != null) {
                for (RouteBusLineItem line : step.getBusLines()) {
                    String type = line.getBusLineType();
                    // Line types containing 地铁 become subway tags; any other or null type becomes
                    // a bus tag.
                    models.add(new BusRouteModel().setRouteName(line.getBusLineName())
                            .setBusType(type != null && type.contains("地铁") ? BusType.subway : BusType.busway));
                }
            }
            if (step.getRailway() != null) {
                models.add(new BusRouteModel().setRouteName(step.getRailway().getName()).setBusType(BusType.railway));
            }
        }
        return models;
    }

    /** The plan's summary: stops ridden ("N站", as the step list counts them), time and walk. */
    public static BusStepModel toStepModel(BusPath busPath) {
        int stations = 0;
        for (BusStep step : busPath.getSteps()) {
            if (step.getBusLines() != null) {
                for (RouteBusLineItem line : step.getBusLines()) {
                    // Passed stations plus one counts the stop where the ride ends, e.g. 3 passed
                    // stops give 4.
                    stations += line.getPassStationNum() + 1;
                }
            }
            if (step.getRailway() != null) {
                // Same rule for trains: 2 via stops give 3.
                stations += step.getRailway().getViastops().size() + 1;
            }
        }
        return new BusStepModel().setStationNum(stations + "站")
                .setTime(formatTime((int) busPath.getDuration()))
                .setWalkDis("步行" + formatDistance((int) busPath.getWalkDistance()));
    }

    /** Seconds as "N分钟", or "N小时M分钟" from an hour on. */
    public static String formatTime(int seconds) {
        // Rounds up to whole minutes, e.g. 61 s gives 2分钟 and 0 s gives 0分钟.
        int minutes = (seconds + 59) / 60;
        // Whole hours drop the minutes, e.g. 3600 s gives 1小时 and 3900 s gives 1小时5分钟.
        return minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "");
    }

    /** Metres as "N米", or "N.N公里" from a kilometre on. */
    public static String formatDistance(int meters) {
        // Locale.US keeps the decimal a dot, e.g. 999 gives 999米 and 1500 gives 1.5公里.
        return meters < 1000 ? meters + "米" : String.format(java.util.Locale.US, "%.1f公里", meters / 1000f);
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** The step icon of a walking action: a left or right turn, else the walker. */
    public static int getActionIcon(String action) {
        // Left is tested first, so an action naming both 左 and 右 gets the left icon; null gets the
        // walker.
        if (action != null && action.contains("左")) {
            return R.drawable.dir_left;
        }
        if (action != null && action.contains("右")) {
            return R.drawable.dir_right;
        }
        return R.drawable.dir13;
    }
}
