package com.route.app.util;

import android.app.Activity;
import android.content.Intent;

import lib.helper.common.KeyboardUtil;

import com.renvitec.dd2002.net.CacheUtils;

/**
 * Shares the app as plain text through the system share sheet: the app's store page by default,
 * or the download address the server's config names.
 */
public class ShareUtils {

    public static void shareDefault(Activity activity) {
        // The store page built from the package name.
        share(activity, KeyboardUtil.getDownloadUrl(activity));
    }

    public static void shareDownloadUrl(Activity activity) {
        // The server config's "app_download_url" is used when present; otherwise the store page.
        share(activity, CacheUtils.getLoginData().getConfig("app_download_url", KeyboardUtil.getDownloadUrl(activity)));
    }

    private static void share(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name, a space, then the address.
        intent.putExtra(Intent.EXTRA_TEXT, KeyboardUtil.getAppName(activity) + " " + url);
        activity.startActivity(Intent.createChooser(intent, "分享应用"));
    }
}
