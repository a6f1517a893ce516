// Stand-in for the maker's ad library (lib.ad.control): no ad network here, so no ad is ever shown.
package lib.ad.control;

import android.app.Activity;
import android.view.ViewGroup;

public class AppConfig {
    /** Whether the user has already rated the app; set by the splash screen. */
    public static boolean isGiveHaoping;

    /** Banner and feed slots stay empty. */
    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBanner(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    public void loadAd(ViewGroup container, Activity activity) {
    }

    /** A splash ad can't be had: the listener is told it failed, as a real ad load may. */
    public void showSplashAd(Activity activity, ViewGroup container, Object extra, AdListener listener) {
        if (listener != null) {
            listener.onAdFailed("no ad available");
        }
    }

    public void release() {
    }
}
