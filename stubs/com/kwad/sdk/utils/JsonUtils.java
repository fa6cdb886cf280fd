// Stand-in for the SDK class com.kwad.sdk.utils.JsonUtils, which this repository lacks: puts values into JSON as its callers use it.
package com.kwad.sdk.utils;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static com.kwad.sdk.core.JsonModel parseJson(String json, com.kwad.sdk.core.JsonParserCreator<?> creator) { return parseModel(json, creator); }
    @SuppressWarnings("unchecked")
    public static <T extends com.kwad.sdk.core.JsonModel> T parseModel(String json, com.kwad.sdk.core.JsonParserCreator<?> creator) { Object model = creator.make(); if (!(model instanceof com.kwad.sdk.core.JsonModel) || json == null) { return null; } try { ((com.kwad.sdk.core.JsonModel) model).parseJson(new JSONObject(json)); } catch (JSONException e) { return null; } return (T) model; }
    public static void putValue(JSONObject json, String key, long value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, double value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, boolean value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, String value) { put(json, key, value); }
    public static void putValue(JSONObject json, String key, Object value) { put(json, key, value); }
    public static void putJsonModel(JSONObject json, String key, Object model) { put(json, key, model); }
    public static void putJson(JSONObject json, String key, Object model) { put(json, key, model); }
    public static void putModel(JSONObject json, String key, Object model) { put(json, key, model); }

    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, wrap(value));
        } catch (JSONException ignored) {
        }
    }

    public static void append(JSONArray array, Object value) {
        if (array != null) {
            array.put(wrap(value));
        }
    }

    public static JSONArray toJson(Collection<?> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Object o : list) {
                array.put(wrap(o));
            }
        }
        return array;
    }

    private static Object wrap(Object value) {
        if (value instanceof com.kwad.sdk.core.JsonModel) {
            return ((com.kwad.sdk.core.JsonModel) value).toJson();
        }
        if (value instanceof Collection) {
            return toJson((Collection<?>) value);
        }
        return value;
    }
}
