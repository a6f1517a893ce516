// Stand-in for AgentWeb (io.github.justson:agentweb-core, not on Maven Central), over a real WebView:
// puts a WebView (with a progress bar and an optional error page) into the given parent and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    private final WebView webView;
    private final FrameLayout frame;
    ProgressBar indicator;
    private View errorPage;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.max(height, 1)));
        }
        if (builder.errorLayout != -1) {
            errorPage = LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false);
            View retry = builder.errorClickId == -1 ? errorPage : errorPage.findViewById(builder.errorClickId);
            retry.setOnClickListener(v -> {
                errorPage.setVisibility(View.GONE);
                webView.reload();
            });
            errorPage.setVisibility(View.GONE);
            frame.addView(errorPage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chrome.agentWeb = this;
        webView.setWebChromeClient(chrome);
        webView.getSettings().setJavaScriptEnabled(true);
        builder.jsObjects.forEach((name, object) -> webView.addJavascriptInterface(object, name));
        builder.parent.addView(frame, builder.layoutParams);
        if (builder.settings != null) {
            builder.settings.bindAgentWebSupport(this);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    void showErrorPage() {
        if (errorPage != null) {
            errorPage.setVisibility(View.VISIBLE);
        }
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) frame.getParent();
        if (parent != null) {
            parent.removeView(frame);
        }
        webView.destroy();
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            if (errorPage != null) {
                errorPage.setVisibility(View.GONE);
            }
            webView.loadUrl(url);
        }

        public void reload() {
            webView.reload();
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class JsInterfaceHolder {
        public void addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
        }
    }

    /** The setup chain: parent, indicator, error page, clients, settings, then go(url). */
    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorHeightDp = 2;
        int errorLayout = -1;
        int errorClickId = -1;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        AbsAgentWebSettings settings;
        final Map<String, Object> jsObjects = new LinkedHashMap<>();
        private AgentWeb agentWeb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** An indicator of the given colour (-1: the default) and height in dp. */
        public Builder useDefaultIndicator(int color, int heightDp) {
            // The colour argument is ignored in this stub, unlike AgentWeb, which tints its
            // progress indicator with it (-1 keeping its default colour); only the height is used
            // here.
            indicator = true;
            indicatorHeightDp = heightDp;
            return this;
        }

        /** Shown when the main page fails; a click on clickId (-1: anywhere) reloads. */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsObjects.put(name, object);
            return this;
        }

        /** The stand-in makes no security checks of its JavaScript interfaces. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }
}
