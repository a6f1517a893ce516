/*
 * Holds the location permissions to request, and two checks of the device's active network. Both
 * checks go through one helper that asks ConnectivityManager for the active network and compares
 * its type.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The location permissions the map screens ask for, and the network checks done before loading
 * online content.
 */
public class PermissionConstants {
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnected(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when the service or the active network is missing, when the network is not
        // connected, or when it is connected but of another type, e.g. mobile data when Wi-Fi is
        // asked for.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
