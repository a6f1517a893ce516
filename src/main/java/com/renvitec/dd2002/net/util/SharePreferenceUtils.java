package com.renvitec.dd2002.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvitec.dd2002.MyApplication;

/**
 * Key-value settings in the app's SharedPreferences. A value is read back as the type of the
 * default passed to get (String, Integer or Boolean); put stores a value by its own type.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Only Integer and Boolean keep their type. A Long or any other object is stored as its
     * toString text, and null removes the key.
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background; a get right after already sees the new value.
        editor.apply();
    }

    /**
     * A default of another type than the stored value throws ClassCastException: put 5 as an
     * Integer, then get with the default "5".
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences preferences = getPreferences();
        if (defaultObject instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        }
        // Any other default, null included, reads a String; a Long default throws here.
        return preferences.getString(key, (String) defaultObject);
    }

    private static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
