/*
 * Persists three lists of PoiBean objects in shared preferences, one per tag: collected, home and
 * company. Each list is one stored string in which each entry's JSON text is joined with the "<#>"
 * separator. getFavorite splits and parses that string, and addFavorite(List, int) serializes and
 * rewrites it whole. The single-item add and delete methods load the list, change it in memory and
 * write all of it back. Single home and company places live under their own keys, and their
 * setters also push the place onto the matching list.
 */
package com.renvitec.dd2002.entity;

import android.content.Context;
import android.text.TextUtils;

import app.util.StringUtil;

import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListCacheConfig {
    /**
     * Tags select the storage key, and any value other than TAG_COLLECT or TAG_HOME falls to the
     * company key, so TAG_COMPANY is only one of many values that reach it.
     */
    public final static int TAG_COLLECT = 0;
    public final static int TAG_HOME = 1;
    public final static int TAG_COMPANY = 2;
    private Context mContext;

    public ListCacheConfig(Context context) {
        mContext = context;
    }

    public static void destroy() {
    }




    /**
     * If any stored entry is not valid JSON, the caller gets an empty list rather than a partial
     * one.
     */
    public static List<PoiBean> getFavoriteList(int tag) {
        List<PoiBean> result = new ArrayList<>();
        try {
            result = getFavorite(tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Matching uses PoiBean.equals, which compares only coordinates, so a stored place with
     * another name but identical coordinates counts as a favorite.
     */
    public static boolean isFavorite(PoiBean poiBean, int tag) {
        try {
            List<PoiBean> list = getFavorite(tag);
            if(list == null) {
                return false;
            }
            return list.contains(poiBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static List<PoiBean> getFavorite(int tag) throws JSONException {
        List<PoiBean> result = new ArrayList<>() ;
        String config = "";
        switch (tag) {
            case TAG_COLLECT:
                config = (String) SharePreferenceUtils.get("config_collect", "");
                break;
            case TAG_HOME:
                config = (String) SharePreferenceUtils.get("config_home", "");
                break;
            default:
                config = (String) SharePreferenceUtils.get("config_company", "");
                break;
        }
        // An empty or missing value gives an empty list, and a stored "A<#>B" gives two beans in
        // stored order. One malformed part aborts the whole parse with JSONException.
        if (!TextUtils.isEmpty(config)) {
            String[] jsonStrs = StringUtil.split(config, "<#>");
            if (jsonStrs.length > 0) {
                result = new ArrayList<>();
                for (String jsonStr : jsonStrs) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    PoiBean poiBean = new PoiBean();
                    poiBean.fromJSON(jsonObject);
                    result.add(poiBean);
                }
            }
        }
        return result;
    }

    public static void addFavorite(List<PoiBean> poiBeans, int tag) throws JSONException {
        // A null or empty list writes an empty string, which getFavorite reads back as an empty
        // list.
        if (poiBeans == null || poiBeans.isEmpty()) {
            switch (tag) {
                case TAG_COLLECT:
                    SharePreferenceUtils.put("config_collect", "");
                    break;
                case TAG_HOME:
                    SharePreferenceUtils.put("config_home", "");
                    break;
                default:
                    SharePreferenceUtils.put("config_company", "");
                    break;
            }
        } else {
            List<String> jsonStrs = new ArrayList<>();
            for (int i = 0; i < poiBeans.size(); i++) {
                PoiBean poiBean = poiBeans.get(i);
                jsonStrs.add(poiBean.toJSON().toString());
            }
            String config = StringUtil.join(jsonStrs, "<#>");
            switch (tag) {
                case TAG_COLLECT:
                    SharePreferenceUtils.put("config_collect", config);
                    break;
                case TAG_HOME:
                    SharePreferenceUtils.put("config_home", config);
                    break;
                default:
                    SharePreferenceUtils.put("config_company", config);
                    break;
            }
        }
    }

    public static int addFavorite(PoiBean poiBean, int tag) {
        try {
            List<PoiBean> list = getFavorite(tag);
            // Inserts at the front with no duplicate check: from a stored [A], adding B stores
            // "B<#>A", and adding A again stores "A<#>B<#>A".
            list.add(0, poiBean);
            addFavorite(list, tag);
            return 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static boolean deleteFavorite(PoiBean poiBean, int tag) {
        try {
            List<PoiBean> list = getFavorite(tag);
            // Removes only the first entry with equal coordinates. The list is written back even
            // when nothing matched, and the return value reports whether anything was removed.
            boolean delete = list.remove(poiBean);
            addFavorite(list, tag);
            return delete;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Besides the list, TAG_HOME clears home_poi and every other tag but TAG_COLLECT clears
     * company_poi.
     */
    public static boolean clearFavorite(int tag) {
        try {
            List<PoiBean> list = new ArrayList<>();
            addFavorite(list, tag);

            switch (tag) {
                case TAG_COLLECT:
                    break;
                case TAG_HOME:
                    SharePreferenceUtils.put("home_poi", "");
                    break;
                default:
                    SharePreferenceUtils.put("company_poi", "");
                    break;
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static PoiBean getCompanyPoi() {
        try {
            String poi = (String) SharePreferenceUtils.get("company_poi", "");
            // An empty or missing value returns null, and malformed JSON is logged and also
            // returns null.
            if (!TextUtils.isEmpty(poi)) {
                JSONObject json = new JSONObject(poi);
                PoiBean poiBean = new PoiBean();
                poiBean.fromJSON(json);
                return poiBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PoiBean getHomePoi() {
        try {
            String poi = (String) SharePreferenceUtils.get("home_poi", "");
            if (!TextUtils.isEmpty(poi)) {
                JSONObject json = new JSONObject(poi);
                PoiBean poiBean = new PoiBean();
                poiBean.fromJSON(json);
                return poiBean;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setCompanyPoi(PoiBean poi) {
        // A null place clears only the single company key and leaves the company list untouched.
        if(poi == null) {
            SharePreferenceUtils.put("company_poi", "");
            return;
        }
        try {
            SharePreferenceUtils.put("company_poi", poi.toJSON().toString());
            // The place is saved under company_poi first and then prepended to the company list,
            // so repeated calls with the same place add repeated list entries.
            ListCacheConfig.addFavorite(poi, TAG_COMPANY);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void setHomePoi(PoiBean poi) {
        if(poi == null) {
            SharePreferenceUtils.put("home_poi", "");
            return;
        }
        try {
            // Same order as setCompanyPoi: the single key first, then the place is prepended to
            // the home list.
            SharePreferenceUtils.put("home_poi", poi.toJSON().toString());

            ListCacheConfig.addFavorite(poi, TAG_HOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
