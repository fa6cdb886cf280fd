/*
 * Pulls ad identifiers out of an ad's JSON description, keeps one record per ad type in a static
 * list, and later reports those records as analytics events when a request of that type is made or
 * shown. emdance reads two fields through the nested object's optString calls. It finds the rest
 * by searching the JSON text for decoded markers and cutting each value out at a fixed offset. The
 * ad code found there is mapped to a style through adStyleMap, which setAdStyle fills, so
 * setAdStyle must run before emdance for the style to be known. tjEvent and tjShowEvent match the
 * request's extras against the stored ad type; tjEvent reports only when remote config enables it,
 * and tjShowEvent also trims the list.
 */
package com.bytedance.sdk.openadsdk;

import ad.express.ExtraParams;
import app.analytics.core.AnalyticsManager;
import app.assets.Logger2;
import app.ads.sdk.common.global.AdGlobalConfig;
import ads.sdk.bridge.AdManager;
import app.ads.config.AdRequest;
import app.text.builder.util.StringConcat;
import app.text.codec.strings.TextDecoder;
import com.ads.headline.HeadlineAdAdapter;
import com.decoder.text.core.StringDecoder;
import com.ads.RemoteConfig;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Records collected by emdance, at most one per distinct ad type (extraKey3). They are read by
     * the two reporting methods and trimmed only in tjShowEvent, so the list grows until that
     * method runs.
     */
    private static List<ExtraParams> htAdInfos = new ArrayList<>();
    /**
     * Ad code to style lookup, written by setAdStyle and read by getadStyle; a code that was never
     * set yields a null style.
     */
    public static HashMap<String, String> adStyleMap = new HashMap<>();

    /**
     * Extracts pid, position, log id, ad code, source and type from one ad JSON and stores a new
     * record when its ad type is not yet known. The second argument is only used in the first
     * debug log.
     */
    public static void emdance(JSONObject jsonObject, String stringBuilder) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 136)).append(jsonObject.toString());
        Logger2.logDebug(TextDecoder.decode(new byte[]{}, 94), StringConcat.joinDecoded(new byte[]{}, 116, builder, stringBuilder));
        // The nested object must be present, because extInfo is dereferenced right away; a missing
        // field inside it only gives an empty string from optString.
        JSONObject extInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 75));
        String logId = extInfo.optString(TextDecoder.decode(new byte[]{}, 140));
        String pid = extInfo.optString(StringDecoder.decode(new byte[]{}, 168));
        // The ad code is searched for with a first marker, using its last occurrence, and a second
        // marker is tried only if the first is absent. When neither marker is found, adCode stays
        // empty.
        int i = jsonObject.toString().lastIndexOf(StringDecoder.decode(new byte[]{}, 186));
        String adCode = "";
        if (i != -1) {
            String rest = jsonObject.toString().substring(i + 4);
            try {
                // If the terminator is missing, indexOf returns -1 and substring throws; the catch
                // logs the remaining text and adCode stays empty.
                adCode = rest.substring(0, rest.indexOf(StringDecoder.decode(new byte[]{}, 74)));
                Logger2.logDebug(TextDecoder.decode(new byte[]{}, 164), TextDecoder.decode(new byte[]{48, 76, 110, 80, 56, 100, 110, 97, 10}, 241) + adCode);
            } catch (Throwable e) {
                Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 116) + rest);
            }
        } else {
            int ui = jsonObject.toString().indexOf(StringDecoder.decode(new byte[]{}, 27));
            if (ui != -1) {
                String rest = jsonObject.toString().substring(ui + 7);
                try {
                    Logger2.logDebug(TextDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{-14, -101, -19, -109, -30, -4, -45}, 148) + rest);
                    // Takes a fixed 9 characters after the marker. For example, a remainder of 12
                    // characters yields its first 9, while a shorter remainder throws, is caught,
                    // and leaves adCode empty.
                    adCode = rest.toString().substring(0, 9);
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{-16, -103, -17, -111, -32, -2, -47}, 193) + adCode);
                } catch (Throwable e) {
                    Logger2.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 160) + rest);
                }
            }

        }
        // This value is only logged, not stored. Unlike the ad code lookups, these cuts have no
        // try block, so whenever a marker is present its terminator must follow it or substring
        // throws out of emdance.
        int position = jsonObject.toString().indexOf(TextDecoder.decode(new byte[]{}, 213));
        if (position != -1) {
            String rest = jsonObject.toString();
            rest = rest.substring(position + 12);
            String value = rest.substring(0, rest.indexOf(TextDecoder.decode(new byte[]{}, 231)));
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 169), StringConcat.concatDecoded(new byte[]{}, 186, new StringBuilder(), value));
        }
        // adSource stays null when the marker is missing, which selects the default type below.
        String adSource = null;
        position = jsonObject.toString().indexOf(TextDecoder.decode(new byte[]{}, 5));
        if (position != -1) {
            String rest = jsonObject.toString();
            rest = rest.substring(position + 15);
            adSource = rest.substring(0, rest.indexOf(StringDecoder.decode(new byte[]{}, 9)));
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 110), StringConcat.joinDecoded(new byte[]{}, 140, new StringBuilder(), adSource));
        }
        String adPos = "";
        position = jsonObject.toString().indexOf(TextDecoder.decode(new byte[]{}, 36));
        if (position != -1) {
            // The position is parsed from the text only when extInfo gave no log id; otherwise
            // adPos stays empty.
            if (TextUtils.isEmpty(logId)) {
                String rest = jsonObject.toString();
                rest = rest.substring(position + 10);
                adPos = rest.substring(0, rest.indexOf(StringDecoder.decode(new byte[]{}, 74)));
                Logger2.logDebug(TextDecoder.decode(new byte[]{}, 74), StringConcat.joinDecoded(new byte[]{}, 88, new StringBuilder(), adPos));
            }

        }
        String adType = "";
        i = jsonObject.toString().indexOf(StringDecoder.decode(new byte[]{}, 187));
        if (i != -1) {
            String rest = jsonObject.toString();
            rest = rest.substring(i + 14);
            adType = rest.substring(0, rest.indexOf(TextDecoder.decode(new byte[]{}, 27)));
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 185), StringConcat.concatDecoded(new byte[]{}, 189, new StringBuilder(), adType));
        }
        // Derives a numeric type from adSource: 8 when no source was found, 7, 6, 2 or 1 for the
        // matched decoded names (two names share 2), and 0 for any other non-empty source.
        int type = 8;
        if (!TextUtils.isEmpty(adSource)) {
            if (adSource.equals(StringDecoder.decode(new byte[]{}, 75))) {
                type = 7;
            } else if (adSource.equals(StringDecoder.decode(new byte[]{}, 254))) {
                type = 6;
            } else if (adSource.equals(TextDecoder.decode(new byte[]{}, 80)) || adSource.equals(TextDecoder.decode(new byte[]{}, 39))) {
                type = 2;
            } else if (adSource.equals(TextDecoder.decode(new byte[]{}, 215))) {
                type = 1;
            } else {
                type = 0;
            }
        }


        HashMap<String, Object> map = new HashMap<>();
        map.put(TextDecoder.decode(new byte[]{}, 157), pid);
        map.put(StringDecoder.decode(new byte[]{}, 29), adPos);
        map.put(StringDecoder.decode(new byte[]{}, 146), logId);
        String adSytle = getadStyle(adCode);
        map.put(TextDecoder.decode(new byte[]{}, 74), adSytle);
        map.put(TextDecoder.decode(new byte[]{}, 0), type);
        map.put(TextDecoder.decode(new byte[]{}, 113), "" + adCode);
        map.put(TextDecoder.decode(new byte[]{}, 161), adType);


        // Records are only kept when an ad type was found, since both reporting methods match
        // requests by that type.
        if (!TextUtils.isEmpty(adType)) {
            boolean isHas = false;
            // The empty-list branch and the loop below build the same record. The loop only adds
            // one when no stored record already has this ad type, so the first record seen for a
            // type wins and later ones are dropped.
            if (htAdInfos.size() == 0) {
                ExtraParams adInfo = new ExtraParams();
                adInfo.extraKey5 = pid;
                adInfo.extraKey4 = adPos;
                adInfo.extraKey2 = logId;
                adInfo.extraKey1 = getadStyle(adCode);
                adInfo.extraKey6 = StringConcat.join(type, "");
                adInfo.extraKey7 = StringConcat.appendAll(new StringBuilder(), adCode, "");
                adInfo.extraKey3 = adType;
                htAdInfos.add(adInfo);
            } else {
                for (int ui = 0; ui < htAdInfos.size(); ui++) {
                    if (htAdInfos.get(ui).extraKey3.equals(adType)) {
                        isHas = true;
                    }
                }
                if (!isHas) {
                    ExtraParams adInfo = new ExtraParams();
                    adInfo.extraKey5 = pid;
                    adInfo.extraKey4 = adPos;
                    adInfo.extraKey2 = logId;
                    adInfo.extraKey1 = getadStyle(adCode);
                    adInfo.extraKey6 = StringConcat.join(type, "");
                    adInfo.extraKey7 = StringConcat.appendAll(new StringBuilder(), adCode, "");
                    adInfo.extraKey3 = adType;
                    htAdInfos.add(adInfo);
                }
            }
        } else {
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 56));
        }
    }

    /**
     * Builds a report from the stored record whose ad type equals the type carried in the
     * request's extras and sends it through the global tracker, at most once per call. The adType
     * argument is added to the map as given.
     */
    public static void tjEvent(AdRequest adRequest, String adType) {
        try {
            HashMap<String, Object> mapss = new HashMap<>();
            for (int i = 0; i < htAdInfos.size(); i++) {
                ExtraParams adoutInfo = htAdInfos.get(i);
                if (adoutInfo != null) {
                    // A record that doesn't match leaves mapss as it was, so the check below stays
                    // false until a match fills it.
                    if (adRequest.getExtras() != null && adRequest.getExtras().get(StringDecoder.decode(new byte[]{}, 142)) != null && ((String) adRequest.getExtras().get(TextDecoder.decode(new byte[]{}, 75))).equals(adoutInfo.extraKey3)) {
                        mapss.put(TextDecoder.decode(new byte[]{}, 163), adoutInfo.extraKey5);
                        mapss.put(StringDecoder.decode(new byte[]{}, 202), adoutInfo.extraKey4);

                        mapss.put(TextDecoder.decode(new byte[]{}, 125), adoutInfo.extraKey2);
                        mapss.put(TextDecoder.decode(new byte[]{}, 71), adoutInfo.extraKey1);
                        mapss.put(StringDecoder.decode(new byte[]{}, 56), adoutInfo.extraKey6);
                        mapss.put(StringDecoder.decode(new byte[]{}, 196), adoutInfo.extraKey7);
                        mapss.put(StringDecoder.decode(new byte[]{}, 167), adType);
                        mapss.put(StringDecoder.decode(new byte[]{}, 170), adoutInfo.extraKey3);
                    }
                    // Reported once, as soon as an entry matching the request's ad type has been collected
                    if (isReportData() && AdGlobalConfig.adTracker != null && mapss.size() != 0) {
                        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 53) + mapss);
                        AdGlobalConfig.adTracker.trackEvent(AdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 50), (HashMap) mapss);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a non-string extras value failing the cast, is printed and
            // the call ends without a report.
            e.printStackTrace();
        }

    }

    /**
     * Sends an analytics event for every stored record matching the request's ad type, with no
     * remote config check. It returns the map of the last match, or an empty map when nothing
     * matched or an exception was thrown. The same map is reused for each match, and each put
     * overwrites the previous record's values.
     */
    public static HashMap tjShowEvent(AdRequest adRequest) {
        HashMap<String, Object> mapss = new HashMap<>();
        try {
            for (int i = 0; i < htAdInfos.size(); i++) {
                ExtraParams adoutInfo = htAdInfos.get(i);
                if (adoutInfo != null && adRequest.getExtras() != null && adRequest.getExtras().get(TextDecoder.decode(new byte[]{}, 40)) != null && ((String) adRequest.getExtras().get(TextDecoder.decode(new byte[]{}, 163))).equals(adoutInfo.extraKey3)) {

                    mapss.put(StringDecoder.decode(new byte[]{}, 185), adoutInfo.extraKey5);
                    mapss.put(StringDecoder.decode(new byte[]{}, 215), adoutInfo.extraKey4);

                    mapss.put(StringDecoder.decode(new byte[]{}, 152), adoutInfo.extraKey2);
                    mapss.put(TextDecoder.decode(new byte[]{}, 138), adoutInfo.extraKey1);
                    mapss.put(StringDecoder.decode(new byte[]{}, 196), adoutInfo.extraKey6);
                    mapss.put(TextDecoder.decode(new byte[]{}, 19), adoutInfo.extraKey7);
                    // Unlike tjEvent, this sends the request's slot name instead of a caller-given
                    // type.
                    mapss.put(TextDecoder.decode(new byte[]{}, 93), adRequest.getSlotName());
                    mapss.put(TextDecoder.decode(new byte[]{}, 40), adoutInfo.extraKey3);

                    AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(new byte[]{}, 146), (HashMap) mapss);

                }
            }
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 205) + htAdInfos.size());
            // Once the list exceeds 500 records, the oldest third is removed: with 501 records,
            // subList(0, 167) is cleared and 334 remain.
            if (htAdInfos.size() > 500) {
                htAdInfos.subList(0, htAdInfos.size() / 3).clear();
                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 246) + htAdInfos.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mapss;
    }

    /**
     * Looks up the style registered by setAdStyle for the ad code. It returns null unless that
     * exact code was registered; the map lookups before this are only logged.
     */
    private static String getadStyle(String adCode) {
        String adstyle;
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 244) + adStyleMap.size());
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 157), StringConcat.concatDecoded(new byte[]{}, 137, new StringBuilder(), adCode));
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 49) + adStyleMap);
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 92) + adStyleMap.containsKey(adCode));

        adstyle = adStyleMap.get(adCode);
        return adstyle;
    }

    /**
     * Reads a remote config JSON and returns true only when its integer field equals 1. A missing
     * or empty config, a missing field, or a value getInt can't read as an int all lead to false.
     */
    private static boolean isReportData() {
        String jsonStr = RemoteConfig.fetchValue(TextDecoder.decode(new byte[]{}, 56));
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonobject = new JSONObject(jsonStr);
                if (jsonobject.has(TextDecoder.decode(new byte[]{}, 240))) {
                    int reportData = jsonobject.getInt(StringDecoder.decode(new byte[]{}, 84));
                    Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 223) + reportData);
                    return reportData == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Logger2.logDebugChecked(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 95));
        }
        return false;
    }

    /**
     * Registers or replaces the style for an ad id. emdance reads it through getadStyle when it
     * builds a record, so a style set afterwards doesn't change records already stored.
     */
    public static void setAdStyle(String adid, String adstyle) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 193), StringConcat.concatDecoded(new byte[]{}, 166, new StringBuilder(), adid));
        adStyleMap.put(adid, adstyle);
    }
}
