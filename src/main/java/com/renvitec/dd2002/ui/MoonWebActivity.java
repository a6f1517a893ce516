/*
 * Shows a full-screen web page inside the layout's webview container using AgentWeb, loading
 * urlMoon when init runs. init sets the title and then builds the AgentWeb instance, whose custom
 * settings enable JavaScript and DOM storage, turn off caching and send an iPhone Safari user
 * agent. The private helpers change the loaded page by sending javascript: URLs through that same
 * instance, so they depend on initAgentWeb having run and mAgentWeb being non-null. A banner ad is
 * shown on every resume, and the AgentWeb instance is destroyed before the activity is.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityWebMoonBinding;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;

public class MoonWebActivity extends BaseActivity<ActivityWebMoonBinding> {

    /**
     * Built in initAgentWeb and used by every script helper; it stays null until init runs, which
     * is why onDestroy checks it.
     */
    private AgentWeb mAgentWeb;

    /**
     * Page that initAgentWeb loads when the screen opens.
     */
    public String urlMoon = "https://scenes.map.baidu.com/static/subpages/moon/moon.html?support_tabs=undefined&fr=wx";
    public String urlLand = "https://mapglobal.baidu.com/mapsguide/worldmap/earth?page=earth&tabname=country";

    /**
     * Opens this screen with the given spot attached under the key "ScenicSpotVO"; putExtra only
     * accepts it because ScenicSpotVO is Serializable or Parcelable.
     */
    public static void startMe(Context context, ScenicSpotVO data) {
        Intent intent = new Intent(context,MoonWebActivity.class);
        intent.putExtra("ScenicSpotVO",data);
        context.startActivity(intent);
    }


    // Each helper defines a JS function in the page and then calls it
    private void closeMusic(){
        // Clicks the second matching element, index 1, so the page must hold at least two; with
        // fewer, the lookup gives undefined and the click throws inside the page script, not in
        // the app.
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "closeMusic()");
    }

    private void hideAd() {
        // Only the first matching element is hidden; later elements with the same class stay
        // visible.
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideAd()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideLogo()");
    }

    private void hideTop() {
        // Unlike most helpers this one loops over every match, so zero matches simply do nothing
        // instead of throwing.
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideTop()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideBottom()");
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideRight()");
    }

    private void hideVRLogo() {
        // Each of these three definitions declares hideLogo again, and each later declaration
        // replaces the one before it, so only the pano-logo version defined through the loader is
        // the one invoked next.
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + "function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'" + "}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + "function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'" + "}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" + "function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideLogo()");
        // The hideLogo helper called below redefines the page's hideLogo once more with the
        // title-container body, so the pano-logo call must run first, as it does here.
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    private void hideGoogleLogo(){
        // Hides every attribution element of that class in one pass, while the two functions after
        // it hide only their first match.
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideGoogleBottom()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideGoogleTop()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'" + "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" + "hideQQSearch()");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_moon;
    }

    @Override
    public void init() {
        getCustomTitle(getString(R.string.tsyy_text));
        initAgentWeb();
    }

    public void initAgentWeb() {
        // Places the WebView in viewBinding.webview with full-size layout params, adds the default
        // progress indicator and strict security checks, then starts loading urlMoon; every script
        // helper relies on this chain having completed.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient(){
                    // Both callbacks only defer to the base client, so finishing a page runs none
                    // of the script helpers.
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    }

                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb webViewAgentWeb) {
                        // The settings object is the one toSetting prepares for the AgentWeb
                        // WebView, so the lines below adjust that same object.
                        WebSettings webSettings = super.toSetting(webViewAgentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        // LOAD_NO_CACHE fetches every resource from the network on each load, so
                        // the page cannot come from the cache when offline.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Replaces the WebView's default agent string with an iPhone Safari one,
                        // so the server answers as it would to that browser.
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                })
                .createAgentWeb()
                .ready()
                .go(urlMoon);
    }


    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before init built the wrapper; destroying it
        // before super releases the WebView while the activity is still alive.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on every resume, into the layout's adLinearLayout container.
        adControl.showBanner(viewBinding.adLinearLayout, this);
    }

    /**
     * Same as the other startMe, but attaches no extra.
     */
    public static void startMe(Context context) {
        context.startActivity(new Intent(context,MoonWebActivity.class));
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
}
