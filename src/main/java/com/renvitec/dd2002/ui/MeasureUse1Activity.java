/*
 * Lets the user measure on an AMap map either a path length or a polygon area, chosen once by the
 * integer "tag" extra passed to startAc (0 means length, any other value means area). Map taps
 * reach onMapClick only after onMapLoaded has run initMap, and go to lineProcess or areaProcess.
 * Both modes share markerList; length mode also keeps polylines, mTotal and lastLatLng, and area
 * mode keeps latLngs and polygon. The delete button and the info-window click undo the last point,
 * and the reset dialog clears everything through resetLineData. Layer, traffic, gesture and tilt
 * options are read from SettingConfig in setLayerSet, on map load and again whenever a
 * DismissDialogEventBus event arrives.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import lib.helper.common.KeyboardUtil;
import lib.ad.control.config.AppConfigUtil;
import app.util.PermissionConstants;
import app.util.OrientationSensor2;
import app.util.PermissionHelper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityMeasureBinding;
import com.renvitec.dd2002.dialog.PublicDialog;
import com.renvitec.dd2002.dialog.StyleDialog;
import com.renvitec.dd2002.entity.DismissDialogEventBus;
import com.renvitec.dd2002.entity.IDialogCallBack;
import com.renvitec.dd2002.entity.SettingConfig;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MeasureUse1Activity extends BaseActivity<ActivityMeasureBinding> implements
        AMap.OnMapClickListener, AMap.OnMapLoadedListener, OrientationSensor2.OrientationListener {


    /*
    绘制面积
     */
    private AMap aMap = null;
    /**
     * Holds only the latest polygon drawn by drawArea; it is removed before each redraw, so at
     * most one stays on the map.
     */
    private Polygon polygon;
    /**
     * Area vertices in tap order; in area mode this list has one entry per marker in markerList.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Value of the "tag" extra; it stays 0, and so selects length measurement, when the intent has
     * no such extra.
     */
    private int mTag;

    /*
    绘制线
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Gets one entry per length-mode tap, each a full path through all markers at that moment, so
     * removing the newest one shows the previous path again.
     */
    private List<Polyline> polylines = new ArrayList<>();
    /** 测距总长度  */
    private double mTotal = 0;
    /** 记录上一个标记点  */
    private LatLng lastLatLng;
    /**当前测量的是 长度 还是 面积*/
    private boolean isLineRanging = true;
    /**
     * Created in init and started or stopped with onResume and onPause; onOrientationChanged
     * ignores its readings.
     */
    private OrientationSensor2 myOrientationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs each of the activity's lifecycle calls (create, resume, pause, save,
        // destroy) to render and to release its resources.
        viewBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
        // Depends on init having created myOrientationListener before the first onResume;
        // otherwise this throws a NullPointerException.
        myOrientationListener.start();
        adControl.loadAd(viewBinding.adContainer,this);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
        myOrientationListener.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_measure;
    }


    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Tag 0 opens length measurement and any other value opens area measurement.
     */
    public static void startAc(Context context,int tag) {
        Intent intent = new Intent(context, MeasureUse1Activity.class);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if(intent!=null){
            mTag = getIntent().getIntExtra("tag", 0);
        }
        // isLineRanging is fixed here for the activity's life; nothing in this class switches
        // modes afterwards.
        isLineRanging = mTag == 0;
        viewBinding.tvTitle.setText(mTag == 0?"线路测量":"面积测量");
        // Only the load listener is attached here; the click and location listeners come later in
        // initMap, so taps made before the map loads are not measured.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        aMap.setOnMapLoadedListener(this);
        viewBinding.ivBack.setOnClickListener(this::onBackClick);
        viewBinding.featureLayout.setVisibility(AppConfigUtil.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);

        viewBinding.ivLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StyleDialog.newInstance(SettingConfig.getMapTagOverLook()==1).show(
                        getSupportFragmentManager(), "StyleDialog");
            }
        });
        viewBinding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPosition();
            }
        });
        viewBinding.ivZoomIn.setOnClickListener(this::onZoomInClick);
        viewBinding.ivZoomOut.setOnClickListener(this::onZoomOutClick);
        myOrientationListener = new OrientationSensor2(this);
        myOrientationListener.setOrientationListener(this);
        // Clears all overlays and counters and shows only the result panel of the chosen mode.
        setLineOrArea();
        viewBinding.featureLayout.setVisibility(AppConfigUtil.isFeatureEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.ivClear.setOnClickListener(this::onResetClick);
        viewBinding.ivDelete.setOnClickListener(this::onDeleteClick);
    }

    private void onZoomInClick(View view) {
        // Animates only while below the maximum zoom level, so a tap at the limit does nothing.
        if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    private void onZoomOutClick(View view) {
        // Animates only while above the minimum zoom level.
        if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }

    private void onResetClick(View view) {
        // The reset runs only from the dialog's ok callback; cancelling keeps every point.
        PublicDialog publicDialog = PublicDialog.newInstance(6);
        publicDialog.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String s) {
                resetLineData();
            }
        });
        publicDialog.show(getSupportFragmentManager(),"publicDialog");
    }

    private void onDeleteClick(View view) {
        if(isLineRanging){
            deleteRangingPoi();
        }else {
            deleteAreaPoi();
        }
    }

    /**
     * Clears the state of both modes whatever isLineRanging is: markers and their info windows,
     * the polygon, the area vertices, the polylines, lastLatLng and mTotal, and it zeroes all
     * three result labels.
     */
    private void resetLineData(){
        for (Marker marker:markerList) {
            marker.hideInfoWindow();
            marker.remove();
        }
        markerList.clear();
        markerList = new ArrayList<>();
        if(polygon!=null){
            polygon.remove();
        }
        latLngs.clear();
        latLngs = new ArrayList<>();
        viewBinding.tvArea.setText("0.00m²");
        viewBinding.tvMu.setText("0.00亩");
        for (Polyline polyline:polylines) {
            polyline.remove();
        }
        polylines.clear();
        polylines = new ArrayList<>();
        lastLatLng = null;
        mTotal = 0;
        viewBinding.tvDistance.setText("0m");
    }

    private void setLineOrArea(){
        resetLineData();
        viewBinding.llLine.setVisibility(isLineRanging?View.VISIBLE:View.GONE);
        viewBinding.llArea.setVisibility(isLineRanging?View.GONE:View.VISIBLE);
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 对marker标注点点击响应事件
     */
    public AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {

        @Override
        public void onInfoWindowClick(Marker marker) {
            onMarkerInfoWindowClick( marker);
        }
    };

    @Override
    public void onMapClick(LatLng latLng) {
        if(isLineRanging){
            lineProcess(latLng);
        }else {
            areaProcess(latLng);
        }
    }

    @Override
    public void onMapLoaded() {
        //隐藏原厂logo
        View v = viewBinding.mapView.getChildAt(1);
        // Child index 1 is hidden only when it is an ImageView or a ZoomControls; any other child
        // there stays visible.
        if (null != v && (v instanceof ImageView || v instanceof ZoomControls)) {
            v.setVisibility(View.INVISIBLE);
        }
        // initMap registers the click, info-window and location listeners, so measuring can start
        // only from this point.
        initMap();
    }
    @Override
    public void onOrientationChanged(float x) {
    }

    /**
     * Stays true until the first valid location fix has moved the camera in moveCameraToLocation.
     */
    private boolean isFirst = true;
    /**
     * 更改中心点为当前位置
     */
    public AMap.OnMyLocationChangeListener mAMapLocationListener = location -> {
        moveCameraToLocation(location);
    };

    private void moveCameraToLocation(Location location) {
        // A missing fix or zero coordinates never move the camera; otherwise the first fix always
        // does, and after that it only follows when the location type is 4.
        if(location != null && location.getLongitude() != 0 && location.getLatitude() != 0
                && (isFirst || viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType() == 4)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                    location.getLongitude()), 15));
            isFirst = false;
        }
    }

    /**
     * Runs on the main thread for each DismissDialogEventBus event and reapplies the map settings;
     * any exception is printed, not propagated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus eventMessage) {
        try {
            setLayerSet();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void toPosition() {
        // Asks for location permission only when checkGpsPermission() returns true; otherwise the
        // button does nothing.
        if(checkGpsPermission()){
            PermissionHelper.requestActivityPermissions(this,
                    "地图", PermissionConstants.LOCATION,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // Skips the move when aMap is null or either stored coordinate is 0 or
                            // Double.MIN_VALUE; otherwise it centres the camera there, then zooms
                            // to 17, as two separate instant moves.
                            if (aMap != null && MyApplication.getInstance().getPoiBean().getLatitude() != 0
                                    && MyApplication.getInstance().getPoiBean().getLongitude() != 0
                                    && MyApplication.getInstance().getPoiBean().getLongitude() != Double.MIN_VALUE
                                    && MyApplication.getInstance().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude()
                                        , MyApplication.getInstance().getPoiBean().getLongitude())));
                                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                            }
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        aMap.setMyLocationEnabled(true);
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setScaleControlsEnabled(false);
        settings.setLogoPosition(2);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Requests a location update every 10000 ms; each update goes through
        // mAMapLocationListener to moveCameraToLocation.
        myLocationStyle.interval(10000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        // The info-window adapter and the info-window click listener together serve the distance
        // label shown on length mode's newest marker.
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setOnMapClickListener(this);
        aMap.setOnInfoWindowClickListener(listener);
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);
        setLayerSet();
    }

    /**
     * true gives an animated 45° camera tilt and false an animated return to 0°.
     */
    private void setAMapAngle(boolean tilted) {
        if(tilted)
            aMap.animateCamera(CameraUpdateFactory.changeTilt(45));
        else
            aMap.animateCamera(CameraUpdateFactory.changeTilt(0));

    }

    /**
     * Map-type values as stored in SettingConfig.getMapTag(); only these two values change the map
     * type.
     */
    private static class Config {
        private static final int COMMON_LAYER_BOOT_NORMAL = 0;
        private static final int COMMON_LAYER_MAP_SAT = 2;
    }

    private void setLayerSet() {
        try {
            aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
            aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
            aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
            aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
            setAMapAngle(SettingConfig.getMapTagOverLook() == 1);


            // A tag other than 0 or 2 leaves the current map type unchanged.
            if (SettingConfig.getMapTag() == Config.COMMON_LAYER_BOOT_NORMAL) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            } else if (SettingConfig.getMapTag() == Config.COMMON_LAYER_MAP_SAT) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 定义 MarkerOption ，用于生成一个覆盖物选项
     */
    private void drawMarker(LatLng latLng) {
        // Every marker is appended to markerList with an info-window offset of (0, 20); both
        // delete paths take the last entry as the point to undo.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0,20);
        Marker marker = aMap.addMarker(markerOptions);
        markerList.add(marker);
    }

    /**
     * Area-mode tap: adds a marker and a vertex, then rebuilds the polygon from all vertices.
     */
    private void areaProcess(LatLng latLng){
        drawMarker(latLng);
        // The old polygon is removed before drawArea draws the new one, whatever its number of points.
        if (null != polygon) {
            polygon.remove();
        }
        latLngs.add(latLng);
        drawArea();
    }

    /**
     * 绘制多边形
     */
    private void drawArea() {
        PolygonOptions polygonOptions = new PolygonOptions();
        // The polygon is rebuilt from the whole of latLngs each time, not extended by one point.
        polygonOptions.addAll(latLngs);
        polygonOptions.strokeWidth(4).strokeColor(Color.argb(255, 3, 169, 244)).fillColor(
                Color.argb(35, 3, 169, 244));
        polygon = aMap.addPolygon(polygonOptions);
        double length =getPerimeterMeter();
        // calculateArea gives square metres as a float; for example, a right triangle with 100 m
        // legs gives about 5000 m².
        float area = AMapUtils.calculateArea(latLngs);
        String distancewu = KeyboardUtil.formatDecimal(length, 1) + "m";
        String km = KeyboardUtil.formatDecimal(length / 1000, 1) +  "km";
        String unit;
        // Example: 2,500,000 m² gives 2500000 / 1000000 = 2.5 > 1, so "2.50km²"; exactly 1,000,000
        // m² is not above 1 and shows "1000000.00m²".
        if (area / 1000000 > 1) {
            // 面积大于1000000m²时以km²显示，否则以m²显示
            unit = KeyboardUtil.formatDecimal(area / 1000000.0, 2) + "km²";
        } else {
            unit = KeyboardUtil.formatDecimal(area, 2) + "m²";
        }
        // 0.0015 mu per square metre (1 mu ≈ 666.67 m²), so 2000 m² gives 3.00亩; the mu label is
        // always computed from square metres, whichever unit the area label uses.
        double mu = area * 0.0015;
        String muString = KeyboardUtil.formatDecimal(mu, 2) + "亩";
        viewBinding.tvArea.setText(unit);
        viewBinding.tvMu.setText(muString);
    }

    /**
     * Sums straight-line distances between consecutive vertices in tap order, without the closing
     * edge back to the first vertex: A→B of 30 m and B→C of 40 m give 70 m. Zero or one vertex
     * gives 0.
     */
    private double getPerimeterMeter(){
        LatLng start = null;
        double length = 0;
        if (latLngs.size() <= 1) {
            return 0;
        }
        for (int i = 0; i < latLngs.size(); i++) {
            if (null == start) {
                start = latLngs.get(i);
            } else {
                length += AMapUtils.calculateLineDistance(start, latLngs.get(i));
                start = latLngs.get(i);
            }
        }
        return length;
    }

    /**
     * The custom window and the custom contents both come from initInfoWindowView, so both return
     * the same view.
     */
    public AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoContents(Marker marker) {
            return initInfoWindowView(marker);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return initInfoWindowView(marker);
        }
    };

    /**
     * 处理显示 线距 的 InfoWindow
     */
    private View initInfoWindowView(Marker marker) {
        // Compares with != (by reference), so a view is built only when the marker's position is
        // the very LatLng object held in lastLatLng; any other marker gets null from the adapter.
        if(marker.getPosition() != lastLatLng){
            return null;
        }
        // The window shows the running total mTotal, not the length of the marker's own segment.
        View infoWindow =  LayoutInflater.from(this).inflate(R.layout.inforwindow_line, null);
        ((TextView)infoWindow.findViewById(R.id.tvDistance)).setText(setRangingDistance(mTotal));

        return infoWindow;

    }

    public String setRangingDistance(double mTotal){
        String disStr;
        // Below 2000 m the value is truncated to whole metres (1999.9 gives "1999m"); from 2000 on
        // it is kilometres with one decimal, formatted in the default locale (2500 gives "2.5km").
        if(2000>mTotal){

            disStr = (int)mTotal+"m";
        }else {
            disStr = String.format("%.1f",mTotal/1000)+"km";
        }
        return disStr;
    }

    /**
     * 处理 线距离 测量逻辑，产生数据，逻辑上记录每个点，绘制图形数据上描点画线，信息窗口绘制距离
     */
    private void lineProcess(LatLng latLng){
        // The newest tap becomes lastLatLng before its marker exists, so its info window is the
        // one initInfoWindowView fills.
        lastLatLng = latLng;
        //地图绘制Marker标记点
        MarkerOptions markerOption = new MarkerOptions();
        int index = markerList.size();

        markerOption.position(latLng);
        markerOption.setInfoWindowOffset(0,20);
        Marker marker  = aMap.addMarker(markerOption);

        //Marker上一个标记点 处理
        Marker preMarker = null;
        // With exactly one earlier marker, that first marker's info window is hidden before the
        // second point is added.
        if(markerList.size() > 1){
            preMarker = markerList.get(markerList.size()-1);
        }else if(markerList.size() > 0) {
            markerList.get(0).hideInfoWindow();
        }
        markerList.add(marker);
        //地图绘制线：前一个 和 当前
        markerLine();


        //计算 总距离
        if(markerList.size() > 1){
            // Only the newest segment is added: for points A, B and C with AB = 100 m and BC = 50
            // m, mTotal goes 0 → 100 → 150.
            LatLng posA = markerList.get(markerList.size()-1).getPosition();
            LatLng posB = markerList.get(markerList.size()-2).getPosition();
            mTotal += AMapUtils.calculateLineDistance(posA,posB);
            viewBinding.tvDistance.setText(setRangingDistance(mTotal));
        }
        //显示当前infowindow
        marker.showInfoWindow();
    }

    /**
     * 绘图
     */
    private void markerLine() {
        // With no markers nothing is drawn; otherwise each call adds exactly one polyline.
        if(markerList.size()<1)
            return;
        List<LatLng> latLngs = new ArrayList<LatLng>();
        // 保存所有经纬度
        for (Marker marker0 : markerList) {
            latLngs.add(marker0.getPosition());
        }
        // 绘制线条
        Polyline polyline = aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(16).color(Color.argb(255, 0xe, 0x65, 0xe7)));
        // Earlier polylines stay on the map; this list lets deleteRangingPoi and
        // onMarkerInfoWindowClick remove the newest one.
        polylines.add(polyline);
    }

    /**
     * 点击信息窗口时撤销最后一个测距点
     */
    private void onMarkerInfoWindowClick(Marker marker) {
        try {
            // Always undoes the newest point, whichever marker's window was tapped; on an empty
            // list remove(-1) throws, and the catch only prints it.
            Marker lastMarker = markerList.remove(markerList.size() - 1);
            LatLng removedPosition = lastMarker.getPosition();
            marker.destroy();
            lastMarker.hideInfoWindow();
            lastMarker.remove();
            if (polylines.size() != 0) {
                Polyline polyline = polylines.get(polylines.size() - 1);
                polyline.remove();
                polylines.remove(polyline);
            }
            if (markerList.size() != 0) {
                Marker preMarker = markerList.get(markerList.size() - 1);
                lastLatLng = preMarker.getPosition();
                if (markerList.size() > 1) {
                    // Subtracts only the removed segment while at least two points remain, and
                    // sets 0 when one remains: A, B, C totalling 150 m with BC = 50 m becomes 100
                    // m.
                    mTotal -= AMapUtils.calculateLineDistance(removedPosition, preMarker.getPosition());
                } else {
                    mTotal = 0;
                }
                preMarker.showInfoWindow();
            } else {
                mTotal = 0;
            }
            // With one point or none the label reads "0m".
            viewBinding.tvDistance.setText(markerList.size() <= 1 ? "0m" : "" + setRangingDistance(mTotal));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 删除面积测量的最后一个点并重绘
     */
    public void deleteAreaPoi() {
        // Each list is trimmed only when it is non-empty, so deleting with no points just redraws
        // an empty polygon and sets the labels to zero.
        if (markerList.size() > 0) {
            markerList.remove(markerList.size() - 1).remove();
        }
        if (latLngs.size() > 0) {
            latLngs.remove(latLngs.size() - 1);
        }
        if (polygon != null) {
            polygon.remove();
        }
        drawArea();
    }

    /**
     * 删除测距的最后一个点并更新总距离
     */
    public void deleteRangingPoi() {
        // Same undo as the info-window click: subtract the last segment, make the previous point
        // lastLatLng and show its window.
        if (markerList.size() > 1) {
            Marker marker = markerList.get(markerList.size() - 1);
            Marker preMarker = markerList.get(markerList.size() - 2);
            LatLng posA = marker.getPosition();
            LatLng posB = preMarker.getPosition();
            mTotal -= AMapUtils.calculateLineDistance(posA, posB);
            lastLatLng = posB;
            marker.remove();
            preMarker.showInfoWindow();
            markerList.remove(markerList.size() - 1);
            viewBinding.tvDistance.setText(setRangingDistance(mTotal));
        } else if (markerList.size() == 1) {
            markerList.remove(0).remove();
            mTotal = 0;
            viewBinding.tvDistance.setText(setRangingDistance(0));
            lastLatLng = null;
        }
        // The newest polyline is removed in every branch, even when no markers remain, which
        // reveals the path drawn one tap earlier.
        if (!polylines.isEmpty()) {
            polylines.get(polylines.size() - 1).remove();
            polylines.remove(polylines.size() - 1);
        }
    }

}
