// Stand-in for AgentWeb: the settings hook; toSetting applies the defaults (script and DOM storage on),
// then bindAgentWebSupport lets the app change them.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    public abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /**
     * Only two defaults, fewer than AgentWeb's.
     */
    public AbsAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
