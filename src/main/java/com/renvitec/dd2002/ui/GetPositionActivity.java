/*
 * Lets the user pick a point on a map, reverse-geocodes it, and shows the address and coordinates
 * with a copy-to-clipboard action. Map taps, the locate button and the stored position at the end
 * of init all go through setMapData, which records pickedPoint and starts an asynchronous query.
 * The listener installed in init fills the text fields, clears the map and marks pickedPoint. The
 * activity is also the map's location source: activate starts an AMapLocationClient, deactivate
 * (also run from onPause) stops it, and onLocationChanged writes each valid fix into the
 * application's shared PoiBean and CacheUtils.
 */
package com.renvitec.dd2002.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtils;

import lib.helper.common.KeyboardUtil;
import lib.view.widget.layout.util.DensityUtil;
import lib.ad.control.config.AppConfigUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityGetPositionBinding;
import com.renvitec.dd2002.entity.RefreshPositionEvent;
import com.renvitec.dd2002.entity.SettingConfig;
import com.renvitec.dd2002.net.CacheUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetPositionActivity extends BaseActivity<ActivityGetPositionBinding> implements LocationSource, AMapLocationListener {

    /**
     * Taken from the binding's map view in init; the zoom buttons, the geocode callback and
     * location fixes all use it.
     */
    private AMap aMap;

    /**
     * Created in init; if its constructor throws, the exception is only printed and this field
     * stays null.
     */
    private GeocodeSearch geocodeSearch;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores every fix while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;

    private AMapLocationClientOption mLocationOption;

    /**
     * Created lazily in activate and discarded in deactivate, so each activate after a deactivate
     * builds a new client and option.
     */
    private AMapLocationClient mlocationClient;

    private MyLocationStyle myLocationStyle;

    /**
     * False until the first accepted fix has filled the address fields in onLocationChanged.
     */
    private boolean firstFlag;

    /**
     * The point last passed to setMapData; the reverse-geocode callback places its marker and
     * centres the camera here.
     */
    public LatLng pickedPoint;

    /**
     * Holds "longitude,latitude" from the last successful reply; it starts empty, so copying
     * before any reply puts an empty string on the clipboard.
     */
    public String strCopy = "";

    /**
     * Returns false instead of throwing when the clipboard call fails, so the copy button shows
     * its success toast only on true.
     */
    private boolean copyStr(String str) {
        try {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("经纬度坐标：", str));
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * The query uses a 1000 radius and the map's own coordinate type (GCJ-02, as map taps and
     * location fixes are). The reply arrives asynchronously in
     * onRegeocodeSearched.
     */
    private void getAddressByLatlng(LatLng latLng) {
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 1000.0f, GeocodeSearch.AMAP);
        this.geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * The view argument only lets this fit the click-listener lambda; it is ignored.
     */
    private void closeActivity(View view) {
        finish();
    }

    /**
     * Order matters: pickedPoint must hold the point before the async query starts, because the
     * callback marks pickedPoint. A second tap before the first reply moves pickedPoint, so the
     * earlier reply draws at the later point.
     */
    private void setMapData(LatLng latLng) {
        pickedPoint = latLng;
        getAddressByLatlng(latLng);
    }

    /**
     * Called by the map once its location layer is enabled. An existing client is reused, so a
     * second activate without deactivate only swaps the listener. The mode is set on the option
     * before startLocation so the first request uses high accuracy; any exception is printed and
     * swallowed.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        this.mListener = onLocationChangedListener;
        if (this.mlocationClient == null) {
            try {
                this.mlocationClient = new AMapLocationClient(this);
                this.mLocationOption = new AMapLocationClientOption();
                this.mlocationClient.setLocationListener(this);
                this.mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                this.mlocationClient.setLocationOption(this.mLocationOption);
                this.mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears mListener first so a late fix is dropped, then stops and destroys the client and
     * nulls it so the next activate creates a fresh one.
     */
    @Override
    public void deactivate() {
        this.mListener = null;
        if (this.mlocationClient != null) {
            this.mlocationClient.stopLocation();
            this.mlocationClient.onDestroy();
        }
        this.mlocationClient = null;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_get_position;
    }

    /**
     * Wires the buttons, configures the map, asks for location permission, installs the
     * reverse-geocode listener and finally centres on the stored position. The listener must exist
     * before that last setMapData, which issues the first query.
     */
    @Override
    public void init() {
        viewBinding.tvChannel.setText(AppConfigUtil.getChannel(this));
        viewBinding.ivBack.setOnClickListener(view -> closeActivity(view));
        viewBinding.ivLocate.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public void onClick(View view) {
                // Runs only when checkGpsPermission() returns true. It re-centres on the stored
                // position that onLocationChanged keeps updated.
                if (checkGpsPermission()) {
                    setMapData(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude()));
                }
            }
        });
        viewBinding.tvCopy.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public void onClick(View view) {
                if (copyStr(strCopy)) {
                    ToastUtils.show(GetPositionActivity.this, "复制成功");
                }
            }
        });
        viewBinding.ivZoomOut.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public void onClick(View view) {
                // Zooms out only while the camera is above the minimum level, e.g. at zoom 3 with
                // a minimum of 3 the tap does nothing.
                if (aMap.getMinZoomLevel() < aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomOut());
                }
            }
        });
        viewBinding.ivZoomIn.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public void onClick(View view) {
                // Mirror of zoom out: a tap at the maximum level is ignored.
                if (aMap.getMaxZoomLevel() > aMap.getCameraPosition().zoom) {
                    aMap.animateCamera(CameraUpdateFactory.zoomIn());
                }
            }
        });
        if (this.aMap == null) {
            this.aMap = viewBinding.mapView.getMap();
        }
        // Registering this activity as the location source makes the map call activate and
        // deactivate.
        this.aMap.setLocationSource(this);
        this.aMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        this.aMap.showIndoorMap(true);
        this.myLocationStyle = new MyLocationStyle();
        // The dot refreshes every 20000 ms and rotates with the device without moving the camera,
        // so the camera moves only through the moveCamera calls in this class.
        this.myLocationStyle.interval(20000);
        this.myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        this.myLocationStyle.radiusFillColor(Color.argb(50, 0, 0, 180));
        this.myLocationStyle.strokeColor(Color.argb(50, 0, 0, 255));
        this.aMap.setMyLocationStyle(this.myLocationStyle);
        // Traffic, zoom gestures and tilt gestures follow the saved SettingConfig values.
        this.aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
        this.aMap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
        this.aMap.getUiSettings().setTiltGesturesEnabled(SettingConfig.isOverlookEnable());
        this.aMap.getUiSettings().setZoomControlsEnabled(false);
        this.aMap.getUiSettings().setIndoorSwitchEnabled(false);
        this.aMap.getUiSettings().setCompassEnabled(false);
        // Logo margins are given in dp and converted to pixels by DensityUtil.
        this.aMap.getUiSettings().setLogoLeftMargin(DensityUtil.dp2px(25.0f));
        this.aMap.getUiSettings().setLogoBottomMargin(DensityUtil.dp2px(-20.0f));
        // A tap anywhere on the map becomes the new picked point.
        this.aMap.setOnMapClickListener(new AMap.OnMapClickListener() { 
            @Override 
            public void onMapClick(LatLng latLng) {
                setMapData(latLng);
            }
        });
        // The grant callback only turns on the location layer, which starts no geocode query, so
        // this can run before geocodeSearch is created.
        permission();
        try {
            this.geocodeSearch = new GeocodeSearch(this);
            this.geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // 1000 表示查询成功
                    if (i != AMapException.CODE_AMAP_SUCCESS) {
                        // Any non-success code shows the same retry toast as a reply without a
                        // street number.
                        ToastUtils.show(GetPositionActivity.this, "获得当前位置失败，请重新选择位置！");
                    } else if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null || regeocodeResult.getRegeocodeAddress().getStreetNumber() == null) {
                        ToastUtils.show(GetPositionActivity.this, "获得当前位置失败，请重新选择位置！");
                    } else {
                        // A success code is not enough: the street number is required because the
                        // shown and copied coordinates come from its point. Longitude comes first,
                        // e.g. 116.4 and 39.9 give "116.4,39.9". This point can differ from
                        // pickedPoint.
                        GetPositionActivity.this.strCopy = regeocodeResult.getRegeocodeAddress().getStreetNumber().getLatLonPoint().getLongitude() + "," + regeocodeResult.getRegeocodeAddress().getStreetNumber().getLatLonPoint().getLatitude();
                        viewBinding.tvAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                        viewBinding.tvLatitude.setText("" + regeocodeResult.getRegeocodeAddress().getStreetNumber().getLatLonPoint().getLatitude());
                        viewBinding.tvLongitude.setText("" + regeocodeResult.getRegeocodeAddress().getStreetNumber().getLatLonPoint().getLongitude());
                        // Clearing before adding the marker keeps earlier picks from leaving
                        // markers behind.
                        GetPositionActivity.this.aMap.clear();
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(pickedPoint);
                        markerOptions.setInfoWindowOffset(0, 20);
                        GetPositionActivity.this.aMap.addMarker(markerOptions);
                        if (aMap != null) {
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(pickedPoint));
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    if (i == AMapException.CODE_AMAP_SUCCESS && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null) {
                        geocodeResult.getGeocodeAddressList().size();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last so the geocode listener exists; the stored position is shown only when the
        // application holds a PoiBean, and the reply fills the fields.
        if (!(MyApplication.getInstance().getPoiBean() == null)) {
            KeyboardUtil.formatCoordinate(MyApplication.getInstance().getPoiBean().getLatitude());
            KeyboardUtil.formatCoordinate(MyApplication.getInstance().getPoiBean().getLongitude());
            setMapData(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude()));
        }
    }

    /**
     * The map view gets the saved state after super.onCreate, which must have set up viewBinding
     * for this line to work.
     */
    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewBinding.mapView.onCreate(bundle);
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    /**
     * A fix is used only while the layer is active and its error code is 0. A coordinate of
     * exactly 0.0 or Double.MIN_VALUE on either axis counts as no fix and is dropped silently; a
     * non-zero code shows a toast with the code and message.
     */
    @Override 
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (!(this.mListener == null || aMapLocation == null)) {
            if (aMapLocation.getErrorCode() == 0) {
                if (!(aMapLocation.getLongitude() == 0.0d || aMapLocation.getLatitude() == 0.0d || aMapLocation.getLongitude() == Double.MIN_VALUE || aMapLocation.getLatitude() == Double.MIN_VALUE)) {
                    // Coordinates go to the in-memory PoiBean and to CacheUtils as text, e.g.
                    // 116.4 is stored as "116.4".
                    MyApplication.getInstance().getPoiBean().setLongitude(aMapLocation.getLongitude());
                    MyApplication.getInstance().getPoiBean().setLatitude(aMapLocation.getLatitude());
                    CacheUtils.setLongitude(aMapLocation.getLongitude() + "");
                    CacheUtils.setLatitude(aMapLocation.getLatitude() + "");
                    // Hands every fix to the map's location layer.
                    this.mListener.onLocationChanged(aMapLocation);
                    // Address fields and the camera jump to zoom 17 are applied on the first fix,
                    // and again whenever the stored city is empty. Later fixes only update the
                    // coordinates, CacheUtils and the map dot.
                    if (!this.firstFlag || TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCity())) {
                        MyApplication.getInstance().getPoiBean().setAdcode(aMapLocation.getAdCode());
                        MyApplication.getInstance().getPoiBean().setAddress(aMapLocation.getAddress());
                        MyApplication.getInstance().getPoiBean().setAccuracy(aMapLocation.getAccuracy());
                        MyApplication.getInstance().getPoiBean().setCity(aMapLocation.getCity());
                        MyApplication.getInstance().getPoiBean().setName("我的位置");
                        MyApplication.getInstance().getPoiBean().setNewName(aMapLocation.getStreet());
                        MyApplication.getInstance().getPoiBean().setAltitude(aMapLocation.getAltitude());
                        CacheUtils.setCity(aMapLocation.getCity());
                        // The stored coordinates were just set from this fix, so this passes
                        // whenever aMap exists; the camera then centres and zooms to level 17.
                        if (!(this.aMap == null || MyApplication.getInstance().getPoiBean().getLatitude() == 0.0d || MyApplication.getInstance().getPoiBean().getLongitude() == 0.0d || MyApplication.getInstance().getPoiBean().getLongitude() == Double.MIN_VALUE || MyApplication.getInstance().getPoiBean().getLatitude() == Double.MIN_VALUE)) {
                            this.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().getPoiBean().getLatitude(), MyApplication.getInstance().getPoiBean().getLongitude())));
                            this.aMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
                        }
                        this.firstFlag = true;
                    }
                }
            } else {
                ToastUtils.show(this, "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Deactivating stops the location client while paused and nulls mListener, so fixes arriving
     * meanwhile are ignored.
     */
    @Override 
    public void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
        deactivate();
    }

    /**
     * The map view is resumed only once init has assigned aMap.
     */
    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
        if (this.aMap != null) {
            viewBinding.mapView.onResume();
        }
    }

    @Override 
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        viewBinding.mapView.onSaveInstanceState(bundle);
    }

    /**
     * Runs only when checkGpsPermission() returns true. On grant, enabling the location layer
     * leads the map to call activate.
     */
    public void permission() {
        if (checkGpsPermission()) {
            PermissionHelper.requestActivityPermissions(this, "地图", PermissionConstants.LOCATION, new PermissionHelper.PermissionCallback() { 
                @Override 
                public void onGranted() {
                    aMap.setMyLocationEnabled(true);
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * EventBus delivers this on the main thread; it reruns the permission request, whose grant
     * enables the location layer again, and any exception is printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent event) {
        try {
            permission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }
}
