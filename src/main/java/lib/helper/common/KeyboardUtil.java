package lib.helper.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

import app.util.RouteHistoryStore;

/**
 * The app's small helpers: soft keyboard, app info from the package and its manifest meta-data,
 * number and coordinate formatting, bitmap scaling.
 */
public class KeyboardUtil {

    public static void hideKeyboard(View view, Activity activity) {
        // Hiding needs a view that is attached, since its window token is what is passed.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getAppIcon(Context context) {
        // This returns the icon's resource id from the application info, not a drawable.
        return context.getApplicationInfo().icon;
    }

    public static String getAppName(Context context) {
        return RouteHistoryStore.getAppName();
    }

    /**
     * App name and version, e.g. "地图导航 v1.0".
     */
    public static String getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return getAppName(context) + " v" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the name is returned without a version.
            return getAppName(context);
        }
    }

    /**
     * The app's store page, used when the server sends no download address.
     */
    public static String getDownloadUrl(Context context) {
        return "market://details?id=" + context.getPackageName();
    }

    /**
     * A manifest meta-data value; "" when the key is absent.
     */
    public static String getMetaData(Context context, String key) {
        String value = RouteHistoryStore.getMetaDataString(key);
        return value == null ? "" : value;
    }

    public static double round(double value, int digits) {
        // A negative digits value rounds to tens, hundreds and so on: round(1234, -2) gives
        // 1200.0.
        double scale = Math.pow(10, digits);
        // Math.round takes halves up towards positive infinity: round(2.5, 0) gives 3.0 and
        // round(-2.5, 0) gives -2.0.
        return Math.round(value * scale) / scale;
    }

    public static String formatDecimal(double value, int digits) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. A negative
        // digits value makes an invalid format string, which throws.
        return String.format(Locale.US, "%." + digits + "f", value);
    }

    /**
     * Degrees as degrees, minutes and seconds, e.g. 39.9075 gives 39°54′27.00″.
     */
    public static String formatCoordinate(double value) {
        double abs = Math.abs(value);
        // For 39.9075: 39 degrees, 0.9075 × 60 = 54.45 minutes, so 54 minutes, and 0.45 × 60 =
        // 27.00 seconds. The sign is taken off first and put back in front, so -0.5 gives
        // "-0°30′0.00″".
        int degrees = (int) abs;
        double minutes = (abs - degrees) * 60;
        int wholeMinutes = (int) minutes;
        double seconds = (minutes - wholeMinutes) * 60;
        return (value < 0 ? "-" : "") + degrees + "°" + wholeMinutes + "′" + formatDecimal(seconds, 2) + "″";
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The true flag turns on filtering for smoother scaling; the width and height must be
        // positive.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
