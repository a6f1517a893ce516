// Stand-in for the AMap SDK's AMap (the map controller): keeps camera, map type, traffic, the my-location layer,
// markers, polylines, polygons and listeners as state, and calls the listeners back. There is no touch handling:
// a run taps the map, a marker or an info window through clickMap / clickMarker / clickInfoWindow.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int LOCATION_TYPE_LOCATE = 1;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private AMapLocationClient ownClient;
    private Location myLocation;
    private boolean loaded;
    final List<Object> overlays = new ArrayList<>();
    Marker infoWindowMarker;
    View infoWindowView;

    private OnMapClickListener onMapClickListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private InfoWindowAdapter infoWindowAdapter;

    private final LocationSource.OnLocationChangedListener locationLayer = location -> {
        myLocation = location;
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
        invalidate();
    };

    private final OverlayHost host = new OverlayHost() {
        @Override
        public void remove(Object overlay) {
            if (overlay == infoWindowMarker) {
                hideInfoWindow(infoWindowMarker);
            }
            overlays.remove(overlay);
            invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (infoWindowMarker != null) {
                hideInfoWindow(infoWindowMarker);
            }
            if (!overlays.contains(marker)) {
                return;
            }
            infoWindowMarker = marker;
            // With no adapter set, v stays null and no view is shown in this stub, whereas the
            // AMap SDK then draws its own default info window with the marker's title and snippet.
            View v = null;
            if (infoWindowAdapter != null) {
                v = infoWindowAdapter.getInfoWindow(marker);
                if (v == null) {
                    v = infoWindowAdapter.getInfoContents(marker);
                }
            }
            infoWindowView = v;
            // The view is added as a plain child of the map view at its top-left corner, whereas
            // the AMap SDK places the info window over the marker's position.
            if (v != null && view != null) {
                view.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker != infoWindowMarker) {
                return;
            }
            if (infoWindowView != null && view != null) {
                view.removeView(infoWindowView);
            }
            infoWindowMarker = null;
            infoWindowView = null;
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- camera

    public void moveCamera(CameraUpdate update) {
        CameraPosition c = update.change.apply(camera, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, c.zoom));
        float tilt = Math.max(0f, Math.min(60f, c.tilt));
        camera = new CameraPosition(c.target, zoom, tilt, c.bearing);
        invalidate();
    }

    /** No animation here: the camera takes its new position at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    // ---- layers

    public void setMapType(int type) {
        mapType = type;
        invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        invalidate();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * The argument is ignored and the method does nothing in this stub, whereas the AMap SDK's
     * showIndoorMap turns the indoor map layer on or off.
     */
    public void showIndoorMap(boolean show) {
    }

    // ---- my location

    public void setLocationSource(LocationSource source) {
        if (locationActive) {
            deactivateLocation();
        }
        locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    /** Turning it on activates the LocationSource (or, with none set, the map's own AMapLocationClient). */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else {
            deactivateLocation();
            myLocation = null;
            invalidate();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /**
     * The type is ignored in this stub, whereas the AMap SDK's setMyLocationType changes how the
     * my-location layer follows or turns with the position.
     */
    public void setMyLocationType(int type) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    void activateLocation() {
        if (locationActive || !myLocationEnabled) {
            return;
        }
        locationActive = true;
        if (locationSource != null) {
            locationSource.activate(locationLayer);
        } else if (view != null) {
            ownClient = new AMapLocationClient(view.getContext());
            ownClient.setLocationListener(location -> {
                if (location.getErrorCode() == 0) {
                    locationLayer.onLocationChanged(location);
                }
            });
            ownClient.startLocation();
        }
    }

    void deactivateLocation() {
        if (!locationActive) {
            return;
        }
        locationActive = false;
        if (ownClient != null) {
            ownClient.onDestroy();
            ownClient = null;
        } else if (locationSource != null) {
            locationSource.deactivate();
        }
    }

    // ---- overlays

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(host, options);
        overlays.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(host, options);
        overlays.add(polyline);
        invalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(host, options);
        overlays.add(polygon);
        invalidate();
        return polygon;
    }

    /** Removes every marker, polyline and polygon (the my-location layer stays). */
    public void clear() {
        if (infoWindowMarker != null) {
            host.hideInfoWindow(infoWindowMarker);
        }
        overlays.clear();
        invalidate();
    }

    /** The overlays of one kind now on the map (Marker.class, Polyline.class or Polygon.class), in the order added. */
    public <T> List<T> getOverlays(Class<T> kind) {
        List<T> out = new ArrayList<>();
        for (Object o : overlays) {
            if (kind.isInstance(o)) {
                out.add(kind.cast(o));
            }
        }
        return out;
    }

    // ---- listeners

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // ---- what a finger on the map would do

    public void clickMap(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /** The marker click listener first; when there is none or it returns false, the marker's info window opens. */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    public void clickInfoWindow(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    void loaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    private void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }
}
