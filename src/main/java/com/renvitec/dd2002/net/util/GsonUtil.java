/*
 * One Gson instance, created once and reused, does every conversion. fromJson catches only
 * JsonParseException, printing it and returning null instead of throwing.
 */
package com.renvitec.dd2002.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * Null for null or malformed JSON.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
