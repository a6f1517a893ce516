// Stand-in for the AMap search SDK's PoiSearch: answers from the stand-in data (PlaceData) instead of AMap's servers.
// A place matches when the keyword is in its name, type or address and the type (a code prefix such as "05" or
// "050100", or a type name) fits; then the city and, with a bound, the radius filter. Pages start at 1 (0 is read as
// 1). The callback comes on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.category = category == null ? "" : category.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        final PoiResult result;
        final int code;
        if (query.keyword.isEmpty() && query.category.isEmpty()) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            // The search runs here on the calling thread and only the callback is posted, whereas
            // the SDK queries AMap's servers off the main thread.
            result = search();
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onPoiSearched(result, code);
            }
        });
    }

    private PoiResult search() {
        PlaceData data = PlaceData.get();
        List<PoiItem> all = new ArrayList<>();
        Set<String> elsewhere = new LinkedHashSet<>();
        for (PlaceData.Place p : data.places) {
            if (!matches(p)) {
                continue;
            }
            int distance = -1;
            if (bound != null) {
                distance = (int) Math.round(PlaceData.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lon));
                if (distance > bound.radius) {
                    continue;
                }
            }
            if (!query.city.isEmpty() && !PlaceData.sameCity(p.city, query.city)) {
                elsewhere.add(p.city);
                continue;
            }
            all.add(new PoiItem(p, distance));
        }
        if (bound != null && bound.distanceSort) {
            all.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        int size = Math.max(1, query.pageSize);
        int from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        List<String> suggestions = all.isEmpty() ? new ArrayList<>(elsewhere) : new ArrayList<>();
        return new PoiResult(query, page, suggestions);
    }

    private boolean matches(PlaceData.Place p) {
        String k = query.keyword;
        if (!k.isEmpty() && !contains(p.name, k) && !contains(p.type, k) && !contains(p.address, k)) {
            return false;
        }
        if (query.category.isEmpty()) {
            return true;
        }
        for (String t : query.category.split("\\|")) {
            t = t.trim();
            if (t.matches("\\d+")) {
                String prefix = t.replaceAll("(00)+$", "");
                if (p.typeCode.startsWith(prefix)) {
                    return true;
                }
            } else if (!t.isEmpty() && contains(p.type, t)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(String s, String part) {
        return !TextUtils.isEmpty(s) && s.contains(part);
    }
}
