/*
 * Runs a place-suggestion search over HTTP on a new thread and hands the caller a list of PoiBean
 * built from the Baidu-format response. The URL comes from PanoUrlBuilder and the JSON is parsed
 * into SearchBaiduPoiModel. The Baidu coordinates of each usable result are then converted for the
 * AMap map. The list goes to the callback unless the activity has been destroyed. Failure cases
 * deliver an empty list, but the thread the callback runs on depends on the path taken.
 */
package app.util;

import android.app.Activity;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.renvitec.dd2002.entity.PoiBean;
import com.renvitec.dd2002.entity.SearchBaiduPoiModel;
import com.renvitec.dd2002.net.util.GsonUtil;
import com.renvitec.dd2002.net.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch2 {
    public interface PoiResultCallback {
        void onResult(List<PoiBean> poiList);
    }

    public static void searchPoi(final Activity activity, final String query, final String cityCode, final PoiResultCallback callback) {
        // A plain thread is used because HttpUtil.getJson is called synchronously and must stay
        // off the main thread. Nothing cancels the thread, which is why each delivery first checks
        // isDestroyed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = PanoUrlBuilder.buildSuggestionUrl(query, cityCode);
                    String jsonStr = HttpUtil.getJson(url);

                    SearchBaiduPoiModel baiduPoiModel = GsonUtil.fromJson(jsonStr, SearchBaiduPoiModel.class);
                    // Only status 0 gives results; any other status or a null parse delivers an
                    // empty list.
                    if (baiduPoiModel != null && baiduPoiModel.getStatus() == 0) {
                        List<SearchBaiduPoiModel.ResultBean> baiduPoiModelItems = baiduPoiModel.getResult();

                        if (baiduPoiModelItems != null) {
                            List<PoiBean> poiItems = new ArrayList<>();
                            // One converter is reused for every item; from() and coord() are set
                            // again before each convert().
                            CoordinateConverter converter = new CoordinateConverter(activity);
                            for (int i = 0; i < baiduPoiModelItems.size(); i++) {
                                PoiBean tempPoiItem = new PoiBean();
                                SearchBaiduPoiModel.ResultBean tempModelItem = baiduPoiModelItems.get(i);

                                if (tempModelItem != null) {
                                    tempPoiItem.setName(tempModelItem.getName());
                                    tempPoiItem.setAddress(tempModelItem.getAddress());

                                    // Items without a location are dropped. For example, 3 results
                                    // of which one lacks a location give a 2-element list.
                                    if (tempModelItem.getLocation() != null) {
                                        // 百度坐标转换为高德坐标
                                        converter.from(CoordinateConverter.CoordType.BAIDU);
                                        converter.coord(new LatLng(
                                                tempModelItem.getLocation().getLat(),
                                                tempModelItem.getLocation().getLng()));
                                        LatLng desLatLng = new LatLng(converter.convert().latitude, converter.convert().longitude);

                                        tempPoiItem.setLatitude(desLatLng.latitude);
                                        tempPoiItem.setLongitude(desLatLng.longitude);
                                        tempPoiItem.setCity(tempModelItem.getCity());
                                        poiItems.add(tempPoiItem);
                                    }
                                }
                            }

                            // On this path and on the status-check path below, the callback runs
                            // on this worker thread, not the UI thread. Only the null-list path
                            // and the IOException path post through runOnUiThread.
                            if (!activity.isDestroyed()) {
                                callback.onResult(poiItems);
                            }
                        } else {
                            // When the result list is null, and when an IOException occurs, the
                            // caller gets an empty list on the UI thread.
                            if (!activity.isDestroyed()) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onResult(new ArrayList<>());
                                    }
                                });
                            }
                        }
                    } else if (!activity.isDestroyed()) {
                        callback.onResult(new ArrayList<>());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                callback.onResult(new ArrayList<>());
                            }
                        });
                    }
                }
            }
        }).start();
    }
}
