// Stand-in for the AMap SDK's MapView: a real FrameLayout holding the AMap state; it draws a plain background
// (by map type) with the polygons, polylines, markers and my-location dot projected in Web Mercator around the
// camera. The SDK's tiles, gestures and native renderer are not here. An open info window is a child view.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * The camera's tilt and bearing play no part in this stub's projection, so shapes stay flat and
 * north-up, whereas the SDK's map tilts and turns with the camera.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /** The map reports itself loaded (OnMapLoadedListener) once the main looper runs after this. */
    public void onCreate(Bundle savedInstanceState) {
        new Handler(Looper.getMainLooper()).post(map::loaded);
    }

    public void onResume() {
        map.activateLocation();
    }

    public void onPause() {
        map.deactivateLocation();
    }

    public void onDestroy() {
        map.deactivateLocation();
    }

    /**
     * This stub saves nothing into the bundle, whereas the SDK's MapView stores the current map
     * state there for a later onCreate.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private float[] toScreen(LatLng p, CameraPosition c) {
        double scale = 256 * Math.pow(2, c.zoom);
        return new float[]{
                (float) ((mercatorX(p.longitude) - mercatorX(c.target.longitude)) * scale + getWidth() / 2.0),
                (float) ((mercatorY(p.latitude) - mercatorY(c.target.latitude)) * scale + getHeight() / 2.0)};
    }

    private Path path(List<LatLng> points, CameraPosition c, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] xy = toScreen(points.get(i), c);
            if (i == 0) {
                path.moveTo(xy[0], xy[1]);
            } else {
                path.lineTo(xy[0], xy[1]);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition c = map.getCameraPosition();
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? Color.rgb(0x3b, 0x4a, 0x3a) : Color.rgb(0xf2, 0xef, 0xe9));
        float density = getResources().getDisplayMetrics().density;
        for (Object o : map.overlays) {
            if (o instanceof Polygon) {
                Polygon polygon = (Polygon) o;
                Path outline = path(polygon.getPoints(), c, true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(outline, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(outline, paint);
            } else if (o instanceof Polyline) {
                Polyline polyline = (Polyline) o;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polyline.getWidth());
                paint.setColor(polyline.getColor());
                canvas.drawPath(path(polyline.getPoints(), c, false), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Object o : map.overlays) {
            if (o instanceof Marker && ((Marker) o).getPosition() != null) {
                float[] xy = toScreen(((Marker) o).getPosition(), c);
                paint.setColor(Color.rgb(0xe5, 0x39, 0x35));
                canvas.drawCircle(xy[0], xy[1], 6 * density, paint);
            }
        }
        Location me = map.getMyLocation();
        if (me != null) {
            float[] xy = toScreen(new LatLng(me.getLatitude(), me.getLongitude()), c);
            paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
            canvas.drawCircle(xy[0], xy[1], 7 * density, paint);
        }
        if (map.infoWindowView != null && map.infoWindowMarker.getPosition() != null) {
            // the open info window stands just above its marker
            float[] xy = toScreen(map.infoWindowMarker.getPosition(), c);
            map.infoWindowView.setTranslationX(xy[0] - map.infoWindowView.getWidth() / 2f);
            map.infoWindowView.setTranslationY(xy[1] - map.infoWindowView.getHeight() - 8 * density);
        }
    }
}
