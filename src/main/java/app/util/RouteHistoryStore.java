/*
 * Keeps two most-recent-first histories in shared preferences: routes under route_history and
 * places under route_history_2. Each is stored as JSON objects joined by the <#> marker and capped
 * at 20 entries. Adding loads the list, drops an equal entry, puts the new one in front and writes
 * the whole list back; removal does the same without the insert. Loading returns null when nothing
 * is stored. The class also has helpers to read the app label and manifest meta-data and to open
 * the app's system settings page.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.RouteHistoryBean;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHistoryStore {
    /**
     * Duplicates are found through the bean's equals, so an equal entry moves to the front instead
     * of appearing twice.
     */
    static public void addRouteHistory(RouteHistoryBean tmpRouteHisBean) throws JSONException {
        LinkedList<RouteHistoryBean> routeHistoryBeans = loadRouteHistory();
        if (routeHistoryBeans == null) {
            routeHistoryBeans = new LinkedList<>();
        }

        if (routeHistoryBeans.contains(tmpRouteHisBean)) {
            // The removal runs inside the log call, so deleting this log line would also drop the
            // duplicate removal.
            Log.e("remove", "remove = " + routeHistoryBeans.remove(tmpRouteHisBean));
        }

        // The front is the newest entry; the save then trims anything past 20 from the tail.
        routeHistoryBeans.addFirst(tmpRouteHisBean);
        saveRouteHistory(routeHistoryBeans);
    }

    /**
     * Same flow as route history, on the separate place list.
     */
    static public void addPoiHistory(PoiBean poiBean) throws JSONException {
        LinkedList<PoiBean> poiList = loadPoiHistory();
        if (poiList == null) {
            poiList = new LinkedList<>();
        }

        if (poiList.contains(poiBean)) {
            Log.e("remove", "remove = " + poiList.remove(poiBean));
        }

        poiList.addFirst(poiBean);
        savePoiHistory(poiList);
    }

    static public void removeRouteHistory(RouteHistoryBean routeHistoryBean) throws JSONException {
        if (routeHistoryBean == null) {
            return;
        }

        // A missing history means nothing to remove. Otherwise the list is rewritten even when no
        // entry matched.
        LinkedList<RouteHistoryBean> routeHistoryBeans = loadRouteHistory();
        if (routeHistoryBeans == null) {
            return;
        }

        routeHistoryBeans.remove(routeHistoryBean);
        saveRouteHistory(routeHistoryBeans);
    }

    /**
     * Returns the app label from the package manager, or empty when the package lookup fails.
     */
    static public String getAppName() {
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    MyApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    static public LinkedList<RouteHistoryBean> loadRouteHistory() throws JSONException {
        // An empty or missing stored value gives null rather than an empty list, so callers must
        // handle null.
        String routeHistory = (String) SharePreferenceUtils.get("route_history", "");
        if (TextUtils.isEmpty(routeHistory)) {
            return null;
        }

        // String.split reads the delimiter as a regular expression; <#> has no special characters,
        // so it splits on the literal text.
        String[] routeHistoryStrings = StringUtil.split(routeHistory, "<#>");
        if (routeHistoryStrings.length <= 0) {
            return null;
        }

        LinkedList<RouteHistoryBean> routeHistoryBeans = new LinkedList<>();
        // Any entry that is not valid JSON throws JSONException out of the whole load, so one bad
        // entry fails the entire history.
        for (String json : routeHistoryStrings) {
            RouteHistoryBean routeHistoryBean = new RouteHistoryBean();
            routeHistoryBean.fromJSON(new JSONObject(json));
            routeHistoryBeans.add(routeHistoryBean);
        }
        return routeHistoryBeans;
    }

    static public LinkedList<PoiBean> loadPoiHistory() throws JSONException {
        // Same format as route history, under its own key.
        String poiHistory = (String) SharePreferenceUtils.get("route_history_2", "");
        if (TextUtils.isEmpty(poiHistory)) {
            return null;
        }

        String[] poiHistoryStrings = StringUtil.split(poiHistory, "<#>");
        if (poiHistoryStrings.length <= 0) {
            return null;
        }

        LinkedList<PoiBean> poiBeans = new LinkedList<>();
        for (String json : poiHistoryStrings) {
            PoiBean poiBean = new PoiBean();
            poiBean.fromJSON(new JSONObject(json));
            poiBeans.add(poiBean);
        }
        return poiBeans;
    }

    /**
     * Opens the system details page for this app with request code 9007, which comes back to the
     * fragment's onActivityResult. Any failure, such as a fragment with no activity, is only
     * logged.
     */
    static public void openAppSettingsFromFragment(Fragment fragment) {
        try {
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
            fragment.startActivityForResult(localIntent, 9007);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void openAppSettingsFromActivity(FragmentActivity fragmentActivity) {
        try {
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", fragmentActivity.getPackageName(), null));
            fragmentActivity.startActivityForResult(localIntent, 9007);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a string from the application's manifest meta-data; it returns empty only when the
     * package lookup fails.
     */
    static public String getMetaDataString(String key) {
        try {
            Context context = MyApplication.getInstance();
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    static public void saveRouteHistory(LinkedList<RouteHistoryBean> tmpList) throws JSONException {
        // A null or empty list clears the stored value, so the next load returns null.
        if (tmpList == null || tmpList.isEmpty()) {
            SharePreferenceUtils.put("route_history", "");
            return;
        }

        // Trims from the tail, dropping the oldest entries, to keep at most 20; this changes the
        // caller's list in place.
        while (tmpList.size() > 20) {
            tmpList.removeLast();
        }

        List<String> tmpStrList = new ArrayList<>();
        for (int i = 0; i < tmpList.size(); i++) {
            // Each bean's toJSON output becomes one stored entry.
            tmpStrList.add(tmpList.get(i).toJSON().toString());
        }

        String routeHisStr = StringUtil.join(tmpStrList, "<#>");
        SharePreferenceUtils.put("route_history", routeHisStr);
    }

    /**
     * Same trimming and format as saveRouteHistory, written under the place-history key.
     */
    static public void savePoiHistory(LinkedList<PoiBean> tmpList) throws JSONException {
        if (tmpList == null || tmpList.isEmpty()) {
            SharePreferenceUtils.put("route_history_2", "");
            return;
        }

        while (tmpList.size() > 20) {
            tmpList.removeLast();
        }

        List<String> tmpStrList = new ArrayList<>();
        for (int i = 0; i < tmpList.size(); i++) {
            tmpStrList.add(tmpList.get(i).toJSON().toString());
        }

        String routeHisStr = StringUtil.join(tmpStrList, "<#>");
        SharePreferenceUtils.put("route_history_2", routeHisStr);
    }
}
