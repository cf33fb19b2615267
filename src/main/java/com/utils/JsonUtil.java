/*
 * Wraps one shared Gson instance for parsing JSON into a class and for writing objects back to
 * JSON.
 */
package com.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Gson conversions between objects and JSON text.
 */
public class JsonUtil {

    /**
     * Gson keeps no per-call state, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    /**
     * The object a JSON text describes; null for null/empty text or text that is not such JSON.
     */
    public static <T> T jsonToObj(Class<T> clazz, String json) {
        // Blank text gives null without calling Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String objToJson(Object obj) {
        // A null object gives the text "null".
        return GSON.toJson(obj);
    }
}
