/*
 * Shows bus or subway information in an AgentWeb view, chosen by the "type" extra, with bus as the
 * default. For bus, it requests the city list, picks the city whose name is in the current POI
 * city, and loads a remote page built from that city's fields and the coordinates. For subway, it
 * loads a local asset page at once, using the first four digits of the adcode, and loads it again
 * with the code from the city code list; the page reads its values through a JS bridge named
 * "Android". The activity receives CityBean and CityCodeBean events on the main thread from init
 * until onDestroy, and the retry view repeats the request.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.databinding.ActivityWebBinding;
import com.renvitec.dd2002.entity.CityBean;
import com.renvitec.dd2002.entity.CityCodeBean;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.net.SubwayBusAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SubwayBusWebViewActivity extends BaseActivity<ActivityWebBinding> {
    public static final int TYPE_BUS = 1;
    public static final int TYPE_SUBWAY = 2;
    /**
     * Any value other than TYPE_SUBWAY is handled as bus in every branch below.
     */
    private int type = 1;
    /**
     * Placeholders in order: city name, city id, city version, latitude, longitude;
     * loadBusAgentWeb passes them in that order.
     */
    public static final String BUS_URL_FORMAT = "http://web.chelaile.net.cn/ch5/index.html?utm_source=webapp_huawei_map&src=webapp_huawei_map&utm_medium=menu&hideFooter=1&gpstype=gcj&cityName=%s&cityId=%s&supportSubway=1&cityVersion=%s&lat=%s&lng=%s";

    private AgentWeb agentWeb;

    /**
     * The city matched from the latest bus list; it stays null until a match, and loadBusAgentWeb
     * does nothing while it is null.
     */
    private CityBean.DataBean.AllRealtimeCityBean allRealtimeCityBean;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", TYPE_BUS);
        }
        // 注册EventBus广播
        EventBus.getDefault().register(this);

        viewBinding.retryView.setOnClickListener(this::onRetryClick);
        if (type == TYPE_SUBWAY) {
            SubwayBusAPI.getCityCodeList();
        } else {
            SubwayBusAPI.getCityList();
        }

        PoiBean poiBean = MyApplication.getInstance().getPoiBean();
        if (type == TYPE_SUBWAY) {
            String adCode;
            // 出现adCode为空情况，try catch过滤
            try {
                // For example, "110101" gives "1101". A shorter or null adcode throws here, and
                // then the full adcode is used as it is; getCode returns 1100 when that value is
                // empty.
                adCode = poiBean.getAdcode().substring(0, 4);
            } catch (Exception e) {
                adCode = poiBean.getAdcode();
                e.printStackTrace();
            }
            // The subway page is shown right away with this code; getCityAdCodeList may load it
            // again with the code from the list.
            loadSubwayAgentWeb(poiBean.getCityOrCached(), adCode, poiBean.getLongitude() + "," + poiBean.getLatitude(), true);
        } else {
            // A provisional title until loadBusAgentWeb sets the matched city's name.
            getCustomTitle("深圳公交");
        }
    }

    private void onRetryClick(View view) {
        if (type == TYPE_SUBWAY) {
            SubwayBusAPI.getCityCodeList();
        } else {
            SubwayBusAPI.getCityList();
        }
    }

    private void loadBusAgentWeb() {
        if (null != allRealtimeCityBean) {
            String url = String.format(BUS_URL_FORMAT, allRealtimeCityBean.getCityName(), allRealtimeCityBean.getCityId(),
                    allRealtimeCityBean.getCityVersion(), MyApplication.getInstance().getPoiBean().getLatitude(),
                    MyApplication.getInstance().getPoiBean().getLongitude());
            // The first call builds the AgentWeb view (container, progress indicator, error page,
            // the two clients) and loads the URL; later calls reuse it and load only the new URL.
            if (agentWeb == null) {
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator(-1, 3)
                        .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                        .setWebViewClient(mWebViewClient)
                        .setWebChromeClient(mWebChromeClient)
                        .createAgentWeb()
                        .ready()
                        .go(url);
            } else {
                agentWeb.getUrlLoader().loadUrl(url);
            }

            viewBinding.retryView.setVisibility(View.GONE);
            getCustomTitle(allRealtimeCityBean.getCityName() + "公交");
        }
    }

    private void loadSubwayAgentWeb(String cityName, String adCode, String center, boolean isCenter) {
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(-1, 3)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setWebViewClient(mWebViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .addJavascriptInterface("Android", new SubwayJsBridge(this, adCode, center, isCenter))
                    .createAgentWeb()
                    .ready()
                    .go("file:///android_asset/subway.html");
        } else {
            // The JS object is replaced before the reload so that the asset page reads the new
            // code and position.
            agentWeb.getJsInterfaceHolder().addJavaObject("Android", new SubwayJsBridge(this, adCode, center, isCenter));
            agentWeb.getUrlLoader().loadUrl("file:///android_asset/subway.html");
        }

        getCustomTitle(!TextUtils.isEmpty(cityName) ? cityName + "地铁路线" : "地铁路线");
    }

    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is shown and updated for any progress below 100 and hidden at 100.
            if (100 != newProgress) {
                if (View.GONE == viewBinding.progressBar.getVisibility()) {
                    viewBinding.progressBar.setVisibility(View.VISIBLE);
                }
                viewBinding.progressBar.setProgress(newProgress);
            } else {
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Only the subway page takes the page title; the bus screen keeps its city title.
            if (type == TYPE_SUBWAY) {
                getCustomTitle(title);
            }
        }
    };

    public WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String requestUrl = null;
            // request.getUrl needs API 21; below that requestUrl stays null and false is returned,
            // so the WebView loads the URL itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                requestUrl = request.getUrl().toString();
            }
            if (requestUrl == null) {
                return false;
            }

            // tel links open the dialer. baidumap links return false and are left to the WebView.
            // http, https and file links are loaded into this view. Every other URL returns true
            // without loading, so it is dropped.
            if (requestUrl.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(requestUrl));
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestUrl.startsWith("baidumap")) {
                return false;
            } else if (requestUrl.startsWith("http") || requestUrl.startsWith("https")
                    || (requestUrl.startsWith("file") && !requestUrl.startsWith("http://m.amap.com/index/index/"))) {
                view.loadUrl(requestUrl);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The request is cancelled, so a page with a certificate error does not load.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Hidden at page start; onProgressChanged shows it again at the next progress value
            // below 100.
            viewBinding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            viewBinding.progressBar.setVisibility(View.GONE);
        }

    };

    /**
     * Holds the values the subway asset page reads through the "Android" object; each load of the
     * subway page gets a new instance.
     */
    public class SubwayJsBridge {
        public boolean isCenter;
        public String adCode;
        public String center;

        public SubwayJsBridge(Context context, String adCode, String center, boolean isCenter) {
            this.adCode = adCode;
            this.center = center;
            this.isCenter = isCenter;
        }

        @JavascriptInterface
        public int getCode() {
            // An empty or null code gives 1100; otherwise the text is parsed, for example "1101"
            // becomes 1101, and a non-numeric code throws NumberFormatException.
            if (TextUtils.isEmpty(adCode))
                return 1100;
            return Integer.valueOf(adCode);
        }

        @JavascriptInterface
        public String getPosition() {
            return center;
        }

        @JavascriptInterface
        public boolean isCenter() {
            return isCenter;
        }
    }


    /**
     * 获取公交城市列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityList(CityBean cityBean) {
        boolean hasCityCode = false;
        if (cityBean == null
                || cityBean.getData() == null
                || cityBean.getData().getAllRealtimeCity() == null) {
        } else {
            List<CityBean.DataBean.AllRealtimeCityBean> realtimeCityList = cityBean.getData().getAllRealtimeCity();
            // 加入部分城市，手动置顶 (after the first city; an empty list gets them alone)
            realtimeCityList.add(Math.min(1, realtimeCityList.size()), new CityBean.DataBean.AllRealtimeCityBean()
                    .setCityName("广州")
                    .setCityId("040")
                    .setCityVersion(0));
            realtimeCityList.add(Math.min(2, realtimeCityList.size()), new CityBean.DataBean.AllRealtimeCityBean()
                    .setCityName("深圳")
                    .setCityId("014")
                    .setCityVersion(0));
            realtimeCityList.add(Math.min(3, realtimeCityList.size()), new CityBean.DataBean.AllRealtimeCityBean()
                    .setCityName("天津")
                    .setCityId("006")
                    .setCityVersion(0));
            // The first city whose name is contained in the POI city wins; for example, "深圳市"
            // matches "深圳". The order of the list therefore decides between overlapping names.
            for (CityBean.DataBean.AllRealtimeCityBean realtimeCityBean : realtimeCityList) {
                if (MyApplication.getInstance().getPoiBean() != null
                        && !TextUtils.isEmpty(MyApplication.getInstance().getPoiBean().getCityOrCached())
                        && MyApplication.getInstance().getPoiBean().getCityOrCached().contains(realtimeCityBean.getCityName())) {
                    allRealtimeCityBean = realtimeCityBean;
                    hasCityCode = true;
                    break;
                }
            }
        }

        // A list with no matching city shows the retry view, as a failed request does.
        if (hasCityCode) {
            viewBinding.retryView.setVisibility(View.GONE);
            loadBusAgentWeb();
        } else {
            viewBinding.retryView.setVisibility(View.VISIBLE);
            Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取地铁城市列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityAdCodeList(CityCodeBean cityCodeBean) {
        // A null response or a null list shows the retry view, and the subway page loaded in init
        // stays as it is.
        if (cityCodeBean == null || cityCodeBean.getCitylist() == null) {
            viewBinding.retryView.setVisibility(View.VISIBLE);
            Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        viewBinding.retryView.setVisibility(View.GONE);
        // The page takes the list's city code (北京 1100), which the first four digits of a district
        // adcode (110101) do not always give.
        PoiBean poiBean = MyApplication.getInstance().getPoiBean();
        // Matches by containment, as the bus list does; if no city matches, nothing is reloaded
        // and the retry view stays hidden.
        for (CityCodeBean.CitylistBean city : cityCodeBean.getCitylist()) {
            if (!TextUtils.isEmpty(poiBean.getCityOrCached()) && poiBean.getCityOrCached().contains(city.getCityname())) {
                loadSubwayAgentWeb(city.getCityname(), city.getAdcode(), poiBean.getLongitude() + "," + poiBean.getLatitude(), true);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through the web history first and closes the screen only when there is
            // nothing to go back to; the key is always consumed.
            if (agentWeb != null && agentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWeb.back();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on each resume into adContainer.
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is torn down and the field cleared, and then the EventBus registration made
        // in init is removed.
        if (null != agentWeb) {
            agentWeb.destroy();
            agentWeb = null;
        }
        // 解除EventBus广播
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes the type as the "type" extra that init reads, with TYPE_BUS or TYPE_SUBWAY as the
     * expected values.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SubwayBusWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


}
