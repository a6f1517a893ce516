// Stand-in for AgentWeb: its WebChromeClient, which also drives the AgentWeb's progress indicator.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null && agentWeb.indicator != null) {
            agentWeb.indicator.setProgress(newProgress);
            agentWeb.indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
