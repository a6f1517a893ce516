// Stand-in for the AMap navigation SDK's AMapNavi (the navigation engine), one shared instance.
// - Each listener added gets onInitNaviSuccess on the main looper.
// - calculateDriveRoute / calculateWalkRoute compute paths from the given points with RoutePlanner (L or Z shapes,
//   lengths by the great-circle math), times at 40 km/h driving or 1.25 m/s walking; driving gives 3 routes when
//   strategyConvert was asked for several routes, else 1, numbered 1, 2, 3 in each calculation (so the same
//   calculation again gives the same ids); a point outside China (or a walk over 100 km) fails.
//   Results come on the main looper through onCalculateRouteSuccess/Failure(AMapCalcRouteResult).
// - startNavi moves along the selected route (selectRouteId, else the first) in 1-second ticks of the main looper at
//   the route's own speed, reporting onLocationChange and onNaviInfoUpdate each tick and onArriveDestination after
//   getAllTime() seconds; a run advances it with ShadowLooper's idleFor. Voice is not spoken.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.route.RoutePlanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AMapNavi {
    static final double DRIVE_SPEED = 40 / 3.6;
    static final long TICK_MS = 1000;
    static final int MULTIPLE_ROUTES = 16;

    private static AMapNavi instance;
    static final List<AMapNaviView> views = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int selectedRouteId = -1;
    private AMapNaviPath naviPath;
    private double travelled;
    private final Runnable tick = this::tick;

    private final Context app;

    private AMapNavi(Context app) {
        this.app = app;
    }

    /** The shared instance of the application (a new application, as in each Robolectric test, gets a new one). */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        // Never throws here, unlike the SDK's getInstance, which can fail with the AMapException
        // it declares.
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new AMapNavi(app);
        }
        return instance;
    }

    /** Stops navigation and drops the shared instance; the next getInstance makes a new one. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** The stand-in engine knows no parallel roads, so the listener is never called. */
    public void addParallelRoadListener(ParallelRoadListener listener) {
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
    }

    /** The flags as one strategy number; multipleRoute makes calculateDriveRoute give up to three routes. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        // These are plain bit flags, unlike the SDK, which returns its own strategy codes; only
        // the MULTIPLE_ROUTES bit is read back here.
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0)
                | (multipleRoute ? MULTIPLE_ROUTES : 0);
    }

    /** Uses the first point of from and of to, through the way points in order. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        // The avoid and highway flags change nothing here, unlike the SDK's route planning, which
        // honours them.
        calculate(points, (strategy & MULTIPLE_ROUTES) != 0 ? 3 : 1, DRIVE_SPEED, "行驶", Double.MAX_VALUE);
        return true;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        calculate(points, 1, RoutePlanner.WALK_SPEED, "步行", RoutePlanner.WALK_LIMIT);
        return true;
    }

    private void calculate(List<NaviLatLng> points, int routes, double speed, String verb, double limit) {
        paths.clear();
        selectedRouteId = -1;
        List<double[]> corners = new ArrayList<>();
        AMapCalcRouteResult result = null;
        for (NaviLatLng p : points) {
            if (!PlaceData.inService(p.getLatitude(), p.getLongitude())) {
                result = new AMapCalcRouteResult(AMapCalcRouteResult.ERROR_OUT_OF_SERVICE, "起点、终点或途经点不在服务范围内", null);
            }
            corners.add(new double[]{p.getLatitude(), p.getLongitude()});
        }
        if (result == null) {
            Map<String, AMapNaviPath> distinct = new LinkedHashMap<>();
            for (int variant = 0; variant < routes; variant++) {
                AMapNaviPath path = new AMapNaviPath(RoutePlanner.legs(corners, variant), speed, verb);
                distinct.putIfAbsent(path.getCoordList().toString(), path);
            }
            AMapNaviPath first = distinct.values().iterator().next();
            if (first.getAllLength() > limit) {
                result = new AMapCalcRouteResult(AMapCalcRouteResult.ERROR_TOO_FAR, "起点、终点距离过长", null);
            } else {
                int[] ids = new int[distinct.size()];
                int i = 0;
                for (AMapNaviPath path : distinct.values()) {
                    ids[i] = i + 1;
                    paths.put(ids[i++], path);
                }
                selectedRouteId = ids[0];
                result = new AMapCalcRouteResult(0, "success", ids);
            }
        }
        final AMapCalcRouteResult r = result;
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                if (r.getErrorCode() == 0) {
                    l.onCalculateRouteSuccess(r);
                } else {
                    l.onCalculateRouteFailure(r);
                }
            }
        });
    }

    /** The routes of the last calculation by route id. */
    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public boolean selectRouteId(int routeId) {
        if (!paths.containsKey(routeId)) {
            return false;
        }
        selectedRouteId = routeId;
        return true;
    }

    public boolean startNavi(int naviType) {
        // Both GPS and emulator runs move along the route by themselves here; the SDK's GPS
        // navigation follows the device instead. naviType only reaches onStartNavi.
        AMapNaviPath path = paths.get(selectedRouteId);
        if (path == null) {
            return false;
        }
        stopNavi();
        naviPath = path;
        travelled = 0;
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onStartNavi(naviType);
            }
        });
        handler.postDelayed(tick, TICK_MS);
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacks(tick);
        naviPath = null;
    }

    private void tick() {
        AMapNaviPath path = naviPath;
        if (path == null) {
            return;
        }
        double speed = path.getAllTime() > 0 ? (double) path.getAllLength() / path.getAllTime() : path.getAllLength();
        travelled = Math.min(path.getAllLength(), travelled + speed * TICK_MS / 1000.0);
        double left = path.getAllLength() - travelled;
        boolean arrived = left <= 0;
        AMapNaviLocation location = new AMapNaviLocation(pointAt(path.getCoordList(), travelled));
        NaviInfo info = new NaviInfo((int) Math.round(left), (int) Math.round(left / speed));
        if (arrived) {
            naviPath = null;
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(info);
        }
        for (AMapNaviView v : new ArrayList<>(views)) {
            v.show(info, arrived);
        }
        if (arrived) {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onArriveDestination();
            }
        }
    }

    private static NaviLatLng pointAt(List<NaviLatLng> coords, double along) {
        for (int i = 1; i < coords.size(); i++) {
            NaviLatLng a = coords.get(i - 1), b = coords.get(i);
            double d = PlaceData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            if (along <= d && d > 0) {
                double f = along / d;
                return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
            }
            along -= d;
        }
        return coords.get(coords.size() - 1);
    }
}
