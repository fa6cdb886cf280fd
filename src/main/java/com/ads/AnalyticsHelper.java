/*
 * Static facade that forwards game, commerce, page and profile events to the AnalyticsManager
 * singleton. Event methods that need a Context take it from the AdManager singleton, so AdManager
 * must already hold a context when they run. JSON text passed as event parameters is flattened
 * into a string map by parseJsonToMap first. Level, value and first-launch calls go through the
 * same singleton, so its state is shared by every method here.
 */
package com.ads;

import ads.sdk.bridge.AdManager;
import app.analytics.core.AnalyticsManager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsHelper {
    public static void logBonus(double amount, int source) {
        AnalyticsManager.getInstance().bonus(amount, source);
    }

    public static void logBonusItem(String item, int count, double price, int source) {
        AnalyticsManager.getInstance().bonus(item, count, price, source);
    }

    public static void logPageStart(String pageName) {
        AnalyticsManager.getInstance().onPageStart(pageName);
    }

    public static void logPageEnd(String pageName) {
        AnalyticsManager.getInstance().onPageEnd(pageName);
    }

    public static void logBuy(String item, int count, double price) {
        AnalyticsManager.getInstance().buy(item, count, price);
    }

    public static void logUse(String item, int count, double price) {
        AnalyticsManager.getInstance().use(item, count, price);
    }

    public static void logPay(double money, double coin, int source) {
        AnalyticsManager.getInstance().pay(money, coin, source);
    }

    public static void logPayWithDetails(double money, String item, int count, double price, int source) {
        AnalyticsManager.getInstance().pay(money, item, count, price, source);
    }

    public static void logProfileSignIn(String userId) {
        AnalyticsManager.getInstance().profileSignIn(userId);
    }

    public static void logProfileSignInWithId(String provider, String userId) {
        AnalyticsManager.getInstance().profileSignIn(provider, userId);
    }

    public static void logProfileSignOff() {
        AnalyticsManager.getInstance().profileSignOff();
    }

    /**
     * Never returns null: null or empty input gives an empty map. Malformed JSON prints the stack
     * trace and returns whatever entries were copied before the failure. getString coerces numbers
     * and booleans, so {"lvl":3,"mode":"hard"} yields lvl→"3" and mode→"hard".
     */
    private static HashMap<String, String> parseJsonToMap(String json) {
        HashMap<String, String> map = new HashMap();

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                JSONArray array = obj.names();

                // names() is null for an empty object
                for (int i = 0; array != null && i < array.length(); ++i) {
                    // Keys come from names(), which are unique in a JSONObject, so no entry is
                    // overwritten.
                    map.put(array.getString(i), obj.getString(array.getString(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    public static void logEventWithParams(String event, String map) {
        // A null or empty parameter string sends no event at all, unlike logEvent, which sends one
        // with no parameters.
        if (!TextUtils.isEmpty(map)) {
            HashMap<String, String> paramsMap = parseJsonToMap(map);
            AnalyticsManager.getInstance().event(AdManager.getInstance().getContext(), event, paramsMap);
        }
    }

    public static void logEventWithValue(String event, String valueJson) {
        AnalyticsManager.getInstance().event(AdManager.getInstance().getContext(), event, valueJson);
    }

    public static void logEvent(String event) {
        AnalyticsManager.getInstance().event(AdManager.getInstance().getContext(), event);
    }

    public static void logEventWithMap(String event, HashMap<String, String> map) {
        AnalyticsManager.getInstance().event(AdManager.getInstance().getContext(), event, map);
    }

    public static void logEventValue(String event, HashMap<String, String> map, int number) {
        AnalyticsManager.getInstance().eventValue(AdManager.getInstance().getContext(), event, map, number);
    }

    public static void setPlayerLevel(int num) {
        AnalyticsManager.getInstance().setPlayerLevel(num);
    }

    public static void logStartLevel(String levelId) {
        AnalyticsManager.getInstance().startLevel(levelId);
    }

    public static void logFinishLevel(String levelId, String paramsJson) {
        AnalyticsManager.getInstance().finishLevel(levelId, paramsJson);
    }

    public static void logFailLevel(String levelId, String paramsJson) {
        AnalyticsManager.getInstance().failLevel(levelId, paramsJson);
    }

    /**
     * Only the map's keys are passed on; its values are ignored. A null map throws
     * NullPointerException.
     */
    public static void setFirstLaunchParams(HashMap<String, String> eventMap) {
        Set<String> keySet = eventMap.keySet();
        ArrayList<String> eventList = new ArrayList();
        // The list follows HashMap iteration order, which is unspecified, so the order of
        // first-launch events is not stable.
        eventList.addAll(keySet);
        AnalyticsManager.getInstance().setFirstLaunchEvent(AdManager.getInstance().getContext(), eventList);
    }
}
