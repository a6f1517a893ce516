/*
 * Shows either the user agreement from a bundled asset or the privacy policy page loaded over
 * HTTP, chosen by the int extra "type" that startIntent puts in. Before loading, init exposes the
 * app name and two meta-data values to page JavaScript through AppInfoBridge under the name
 * DuanZiObject, enables JavaScript plus DOM and database storage, and removes three built-in
 * JavaScript interfaces.
 */
package com.renvitec.dd2002.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.util.RouteHistoryStore;

import lib.helper.common.KeyboardUtil;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.databinding.ActivityPrivacyBinding;

public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * 1 selects the user agreement and 2 the privacy policy; any other value sets no title and
     * loads nothing.
     */
    private int type = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    /**
     * Callers pass 1 or 2; init interprets the value.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            // A missing extra falls back to 1, the user agreement.
            this.type = getIntent().getIntExtra("type", 1);
        }

        WebView webView = findViewById(R.id.webView);
        // The bridge values are read from app meta-data once, when the page is set up, and held as
        // plain strings.
        webView.addJavascriptInterface(new AppInfoBridge(this, KeyboardUtil.getAppName(this), KeyboardUtil.getMetaData(this, "COMPANY_NAME"), KeyboardUtil.getMetaData(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        //开启database storage API功能
        settings.setDatabaseEnabled(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        //移除一些基于反射漏洞的接口
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (this.type == 1) {
            getCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (this.type == 2) {
            getCustomTitle("隐私政策");
            // Query values come from the app name and two meta-data strings; every "QQ" substring
            // is removed from the KEFU_QQ value, e.g. "QQ12345" becomes "12345".
            String content = "http://docs.example/navigation.html?n=" + RouteHistoryStore.getAppName() + "&gs=" + RouteHistoryStore.getMetaDataString("COMPANY_NAME") + "&qq=" + RouteHistoryStore.getMetaDataString("KEFU_QQ").replace("QQ", "");
            webView.loadUrl(content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    
    public static class AppInfoBridge {
        public String appName;
        public String kefuQq;
        public String company;

        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return this.appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return this.company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return this.kefuQq;
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
