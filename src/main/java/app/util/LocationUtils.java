/*
 * Reports whether the GPS location provider is enabled, asking the system location service on
 * every call rather than keeping the answer.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

		
		//判断GPS是否打开
		public static boolean isGpsEnabled(Context context) {
			//获取定位
			LocationManager locationManager
			= (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
}
