// Stand-in for the maker's ad and config library (lib.ad.control): its remote config service isn't
// here, so every switch answers with the app's locked-down defaults (ads off, payment on, unpaid user).
package lib.ad.control.config;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppConfigUtil {
    /** Server-side URLs; null while no config was loaded. */
    public static Config config;

    public static class Config {
        public String streetViewServer;
        public String suggestionUrl;
    }

    /** The config service is not reachable here: config stays unset and the callers use their defaults. */
    public static void loadConfig(Context context, String appName, String feature) {
    }

    public static boolean isAdEnabled() {
        return false;
    }

    /** Every user counts as a free (unpaid) user. */
    public static boolean isFreeUser() {
        return true;
    }

    public static boolean isPayEnabled() {
        return true;
    }

    public static boolean isPayMode() {
        return true;
    }

    public static boolean isVipEnabled() {
        return true;
    }

    /** No navigation is free before payment. */
    public static boolean isFirstFreeEnabled() {
        return false;
    }

    public static boolean isFirstNavigationFree() {
        return false;
    }

    public static boolean isFeatureEnabled() {
        return true;
    }

    public static boolean isMapTipVisible() {
        return true;
    }

    public static boolean isShowAppInfo() {
        return true;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The distribution channel named in the manifest meta-data UMENG_CHANNEL; "" when absent. */
    public static String getChannel(Context context) {
        try {
            android.os.Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The map's approval number shown under the map; none is issued for this build. */
    public static String getMapNo(Context context) {
        return "";
    }
}
