package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.util.PanoUrlBuilder;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityWebBinding;
import com.renvitec.dd2002.net.common.dto.OpenTypeEnum;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a scenic-spot panorama, or a plain url, in AgentWeb with a banner ad below. While a page
 * is open it keeps injecting scripts that hide page elements.
 */
public class WebActivity42 extends BaseActivity<ActivityWebBinding> {
    private AgentWeb mAgentWeb;
    private ScenicSpotVO scenicSpotVO;
    private String url;

    /**
     * Each helper uses two javascript: loads. The first defines a global function in the current
     * page and the second calls it, so the order matters. If fewer elements match the class, the
     * indexing throws inside the page and only that function stops.
     */
    private void closeMusic() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    /**
     * Used for the GOOGLE open type. Each call issues 10 javascript: loads against the current
     * page.
     */
    private void hideGoogleLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    /**
     * Does nothing for pages opened through the url/title entry point, because scenicSpotVO is
     * null there.
     */
    private void hideLogoProcess() {
        if (scenicSpotVO != null) {
            if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                hideGoogleLogo();
            } else {
                hideVRLogo();
            }
        }
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    private void hideTop() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    /**
     * Used for every open type other than GOOGLE. One pass is 5 loads here plus 2 each from
     * hideAd, hideBottom, hideLogo and hideTop, so 13 loads.
     */
    private void hideVRLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    /**
     * Null counts as blocked. Matching uses contains, not startsWith, so a listed prefix anywhere
     * in the url, including its query string, blocks it.
     */
    private boolean interceptUrl(String url) {
        if (url == null) {
            return true;
        }
        List<String> list = new ArrayList<>();
        list.add("https://map.baidu.com/zt/client/index");
        list.add("http://map.baidu.com/zt/client/index");
        list.add("https://itunes.apple.com/cn/app/");
        list.add("http://itunes.apple.com/cn/app/");
        list.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        list.add("https://clientmap.baidu.com/map/");
        list.add("http://clientmap.baidu.com/map/");
        list.add("itms-appss://apps.apple.com/cn/app/");
        for (String str : list) {
            if (url.contains(str)) {
                return true;
            }
        }
        return false;
    }

    public static void startMe(Context context, ScenicSpotVO scenicSpotVO) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("ScenicSpotVO", scenicSpotVO);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // A ScenicSpotVO extra takes precedence. Without one, the "url" and "title" extras from
        // the second startMe are used.
        if (getIntent() != null) {
            scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("ScenicSpotVO");
            if (scenicSpotVO != null) {
                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    // Only GOOGLE builds its url from coordinates and pano id; every other type
                    // loads getUrl as given.
                    url = PanoUrlBuilder.buildPanoramaUrl(scenicSpotVO.getLatitude(), scenicSpotVO.getLongitude(), scenicSpotVO.getPanoId());
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    url = scenicSpotVO.getUrl();
                } else {
                    url = scenicSpotVO.getUrl();
                }
                if (!TextUtils.isEmpty(scenicSpotVO.getTitle())) {
                    getCustomTitle(scenicSpotVO.getTitle());
                } else {
                    getCustomTitle("");
                }
            } else {
                String title = getIntent().getStringExtra("title");
                url = getIntent().getStringExtra("url");
                getCustomTitle(title);
            }
        }
        initAgentWeb();
    }

    public void initAgentWeb() {
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(viewBinding.webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // The hasMessages check keeps each new navigation from starting another
                        // loop. Once started, the handler repeats every 50ms, which is 20 passes
                        // per second: about 260 loads per second for VR pages and 200 for GOOGLE
                        // pages.
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning true cancels the navigation and leaves the current page in
                        // place.
                        String tempUrl = request.getUrl().toString();
                        if (TextUtils.isEmpty(tempUrl)) {
                            return true;
                        }
                        if (interceptUrl(tempUrl)) {
                            return true;
                        }
                        // This exact app-scheme link reloads the page instead of leaving it.
                        if (tempUrl.startsWith("baidumap://map?src=webapp.default.all.callnaopen_UCBrowser")) {
                            mAgentWeb.getUrlLoader().reload();
                            return true;
                        }
                        if (tempUrl.startsWith("baidumap://")) {
                            // "isFirstLoad" is a persisted preference, so only the first such link
                            // across all launches reloads the page. Later ones are simply
                            // cancelled.
                            if ((Boolean) SharePreferenceUtils.get("isFirstLoad", Boolean.TRUE)) {
                                mAgentWeb.getUrlLoader().reload();
                                SharePreferenceUtils.put("isFirstLoad", Boolean.FALSE);
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                        WebSettings webSettings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        // JavaScript must stay on, or none of the hide or close scripts run.
                        webSettings.setJavaScriptEnabled(true);
                        //打开本地缓存提供JS调用
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
                        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

                        //关闭webview中缓存
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Pages receive this fixed iPhone browser agent instead of the WebView
                        // default, so the markup they serve, and the class names the hide scripts
                        // target, are the ones for that browser.
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                }).createAgentWeb()//
                .ready()//
                .go(url);
    }

    private static final int EVENT_HIDE_LOGO = 1;
    /**
     * Runs on the main thread. handleMessage always reschedules itself, so the loop ends only when
     * onDestroy removes the pending message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_web;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Both removals run in this same main-thread call, so no queued hide pass can run against
        // the destroyed AgentWeb.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Reads the key that onSaveInstanceState writes; init itself reads only the intent.
        super.onRestoreInstanceState(savedInstanceState);
        //从Bundle中取出景点数据
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again each time the screen returns.
        adControl.showBanner(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存景点数据到Bundle中
        outState.putSerializable("ScenicSpotVO", scenicSpotVO);
    }

    public static void startMe(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
