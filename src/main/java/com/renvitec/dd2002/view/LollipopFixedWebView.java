package com.renvitec.dd2002.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that on Android 5.0/5.1 is built on a context with a fresh configuration, which those
 * versions need to inflate a WebView.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        // fixedContext runs as the argument to super because no statement may come before the
        // super call.
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Only on API 21 and 22 is the context replaced, by one built from an empty
            // Configuration. On every other level the given context is passed through unchanged.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
