// Stand-in for AgentWeb (io.github.justson:agentweb-core, not on Maven Central): its WebViewClient,
// which also shows the AgentWeb's error page when the main page fails to load.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showErrorPage();
        }
    }
}
