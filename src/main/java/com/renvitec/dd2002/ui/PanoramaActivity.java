/*
 * Shows a street-view panorama in an embedded web view for a point passed in the launching Intent.
 * initData reads the PoiBean and converts its coordinates with the Baidu SDK. When a network is
 * connected, loadStreetData projects the point to map x/y and queries the street-view service on a
 * background thread. The reply comes back through EventBus to getBaiduLocationData, which takes
 * the panorama ID from it and builds the page URL for loadStreetByUrl. loadStreetByUrl creates the
 * AgentWeb view, whose client blocks listed URLs, handles baidumap-scheme links and reruns
 * hideGoogleLogo on every page event.
 */
package com.renvitec.dd2002.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import lib.ad.control.config.AppConfigUtil;
import app.util.MapProjection;
import app.util.PermissionConstants;
import lib.helper.common.KeyboardUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityPanoramaBinding;
import com.renvitec.dd2002.entity.BaiduLocationEvent;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.net.util.HttpUtil;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanoramaActivity extends BaseActivity<ActivityPanoramaBinding> {

    /**
     * Created only in loadStreetByUrl, after the street-view reply arrives, so it stays null until
     * then. hideGoogleLogo is reached only from that instance's own client callbacks, and
     * onDestroy checks for null.
     */
    private AgentWeb mAgentWeb;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_panorama;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        // INVISIBLE rather than GONE, so the label keeps its layout space when hidden.
        viewBinding.tvAppInfo.setVisibility(AppConfigUtil.isShowAppInfo() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvAppInfo.setText(KeyboardUtil.getAppInfo(this));
        getCustomTitle("");
        initData();
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * 从街景查询结果中解析百度街景ID
     */
    private String getBaiduStreetId(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject zbObject = jsonArray.optJSONObject(0);
                if (zbObject != null) {
                    return zbObject.optString("ID");
                }
            }
        } catch (JSONException e) {
        }
        return "";
    }

    /**
     * 隐藏谷歌logo
     */
    private void hideGoogleLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        // This one loops over every matching element; the others touch only the first match, index
        // 0.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void initData() {
        // getIntent or its extras may be null; both cases end with no PoiBean and close the
        // screen.
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        PoiBean poiBean = null;
        if (extras != null) {
            poiBean = extras.getParcelable("poi");
        }
        if (poiBean == null) {
            finish();
            // The return is needed so the conversion below never runs on a null PoiBean.
            return;
        }

        // Converts the point from the COMMON coordinate type into the SDK's own system before any
        // projection.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);

        converter.coord(new LatLng(poiBean.getLatitude(), poiBean.getLongitude()));

        LatLng baiduPoint = converter.convert();
        double latitude = baiduPoint.latitude;
        double longitude = baiduPoint.longitude;

        // A converted value of exactly 0 in either axis falls back to the application-wide
        // PoiBean, which is used as is, without conversion. A real point on the equator or the
        // zero meridian also takes this branch.
        if (latitude == 0 || longitude == 0) {
            latitude = MyApplication.getInstance().getPoiBean().getLatitude();
            longitude = MyApplication.getInstance().getPoiBean().getLongitude();

        }

        // 请求百度街景
        viewBinding.tvStatus.setVisibility(View.VISIBLE);
        // With no Wi-Fi or mobile connection, no request is made and the status text stays on
        // screen with the message.
        if (PermissionConstants.isWifiConnected(this) || PermissionConstants.isMobileConnected(this)) {
            loadStreetData(latitude, longitude);
        } else {
            viewBinding.tvStatus.setText("网络未连接");
        }
    }


    /**
     * A null URL counts as blocked. Matching is by substring, so a listed prefix anywhere in the
     * URL, for example inside a query, also blocks it. The list is rebuilt on every call.
     */
    private boolean interceptUrl(String url) {
        if (url == null) return true;

        List<String> blackList = new ArrayList<>();
        blackList.add("https://map.baidu.com/zt/client/index");
        blackList.add("http://map.baidu.com/zt/client/index");
        blackList.add("https://itunes.apple.com/cn/app");
        blackList.add("http://itunes.apple.com/cn/app");
        blackList.add("https://itunes.apple.com/cn/app/apple-store");
        blackList.add("http://itunes.apple.com/cn/app/apple-store");
        blackList.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        blackList.add("https://clientmap.baidu.com/map/maplink.php");
        blackList.add("http://clientmap.baidu.com/map/maplink.php");

        for (String a : blackList) {
            if (url.contains(a)) return true;
        }
        return false;
    }

    /**
     * Builds the web view inside web_layout at full size with the default progress bar, applies
     * the client and settings below, and loads baiduUrl through go.
     */
    private void loadStreetByUrl(final String baiduUrl) {
        final LinearLayout webView = findViewById(R.id.web_layout);
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        hideGoogleLogo();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                        hideGoogleLogo();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning true cancels the navigation in the WebView, so the current
                        // panorama stays loaded.
                        String realUrl = request.getUrl().toString();
                        if (interceptUrl(realUrl)) {
                            hideGoogleLogo();
                            return true;
                        } else if (!TextUtils.isEmpty(realUrl) && realUrl.startsWith("baidumap")) {
                            // The "isFirstLoad" preference defaults to true and is stored
                            // persistently. Only the first baidumap link ever seen reloads the
                            // street-view page and clears the flag; later ones are just dropped.
                            // The cast needs the stored value to be a Boolean.
                            if ((boolean) SharePreferenceUtils.get("isFirstLoad", true)) {
                                mAgentWeb.getUrlLoader().loadUrl(baiduUrl);
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                            hideGoogleLogo();
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                    }
                })//
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override

                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                        // JavaScript must be on for both the page and the javascript: injections
                        // in hideGoogleLogo.
                        WebSettings sets = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        sets.setJavaScriptEnabled(true);
                        sets.setDomStorageEnabled(true);
                        // 是否自动加载图片
                        sets.setLoadsImagesAutomatically(true);
                        sets.setBlockNetworkImage(false);
                        //将图片调整到适合webview的大小
                        sets.setUseWideViewPort(true);
                        sets.setLoadWithOverviewMode(true);

                        // LOAD_NO_CACHE makes every page load come from the network.
                        sets.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        //LOAD_NO_CACHE:不使用缓存，只从网络获取数据.

                        sets.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                })
                .createAgentWeb()
                .ready()
                .go(baiduUrl);
    }

    private void loadStreetData(double lat, double lng) {

        // projectLngLat takes longitude first. The result map must hold "x" and "y" for the
        // unboxing below.
        Map<String, Double> baiduMap = MapProjection.projectLngLat(lng, lat);
        final Double baiduX = baiduMap.get("x");
        final Double baiduY = baiduMap.get("y");

        // intValue truncates toward zero, so x = 12958175.8 is sent as 12958175.
        final String streetUrl = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", baiduX.intValue(), baiduY.intValue());

        // The HTTP request runs off the main thread. The result comes back through EventBus to
        // getBaiduLocationData on the main thread. On an IOException no event is posted, and the
        // status text tells of the failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = HttpUtil.getJson(streetUrl);
                    // An event is posted for any reply, even an empty one; getBaiduStreetId then
                    // yields an empty ID.
                    EventBus.getDefault().post(new BaiduLocationEvent().setResult(result));
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> viewBinding.tvStatus.setText("获取数据失败"));
                }
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBaiduLocationData(BaiduLocationEvent event) {
        viewBinding.tvStatus.setVisibility(View.GONE);
        loadStreetByUrl("https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + getBaiduStreetId(event.getResult()));
    }

    @Override
    public void onDestroy() {
        // The isRegistered check avoids unregistering an object that was never registered.
        // mAgentWeb is null if no reply ever arrived.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        adControl.showBanner(findViewById(R.id.adLinearLayout), this);
    }
}
