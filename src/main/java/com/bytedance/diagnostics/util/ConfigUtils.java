/*
 * Reads string values from the user-supplied map held by CacheManager, turns them into ints, and
 * uses them to build one combined report string. attachReportParams takes a long from the
 * builder's payload, a count from getConfigValue passed through parseIntOrZero, and the store
 * UUID. If all are usable, it joins them with the cache record into that string and writes it into
 * the device info JSON or the payload. A config value that is missing or fails to parse counts as
 * zero, which stops the report.
 */
package com.bytedance.diagnostics.util;

import app.text.codec.extra.strings.SecondaryStringDecoder;

import android.text.TextUtils;

import com.bytedance.cache.AdRecord;
import com.bytedance.cache.CacheManager;
import com.bytedance.vf.report.DeviceInfo;
import com.bytedance.vf.report.ReportBuilder;
import com.bytedance.sdk.component.utils.n;
import com.text.codec.main.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config accessor utility class
 */
public final class ConfigUtils {

    /**
     * Gives 0 for null, empty, non-numeric or out-of-int-range input, so a stored "0" and a bad
     * value look the same to callers; "12" gives 12, while "12a" logs through DebugLog and gives
     * 0.
     */
    public static int parseIntOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            DebugLog.logException(e);
        }
        return 0;
    }


    /**
     * Changes payload or deviceInfo's JSON in place and returns nothing; it does nothing unless
     * the builder, its payload and the cache record are all present.
     */
    public static void attachReportParams(ReportBuilder builderParams, DeviceInfo deviceInfo, AdRecord cache) {
        if (builderParams == null
                || builderParams.getPayload() == null
                || cache == null) {
            return;
        }

        JSONObject payload = builderParams.getPayload();
        long complianItude = payload.optLong(SecondaryStringDecoder.decode(new byte[]{}, 2));
        int cnt = ConfigUtils.parseIntOrZero(ConfigUtils.getConfigValue(StringDecoder.decode(new byte[]{}, 253)));
        String UUid = CacheManager.getStore().getUuid();

        // The report is skipped on any of these: a payload value of zero or less, a count of zero
        // (which includes an absent or unparsable config value), an empty UUID, a UUID equal to a
        // fixed decoded value, or a cache record with an empty id.
        boolean noNeedReport = complianItude <= 0
                || cnt <= 0
                || TextUtils.isEmpty(UUid)
                || StringDecoder.decode(new byte[]{}, 208).equals(UUid)
                || TextUtils.isEmpty(cache.getId());

        if (noNeedReport) {
            return;
        }

        try {
            StringBuilder sb = new StringBuilder();
            // Fixed decoded separators alternate with the count, UUID, payload value and the cache
            // record's toString, always in this order.
            sb.append(StringDecoder.decode(new byte[]{}, 243))
                    .append(cnt)
                    .append(SecondaryStringDecoder.decode(new byte[]{}, 225))
                    .append(UUid)
                    .append(StringDecoder.decode(new byte[]{}, 172))
                    .append(complianItude)
                    .append(StringDecoder.decode(new byte[]{}, 154))
                    .append(cache);

            String uuidStr = sb.toString();
            // With device info present the value goes there, otherwise into the payload
            if (deviceInfo != null) {
                JSONObject info = deviceInfo.getInfo();
                if (info != null) {
                    info.put(StringDecoder.decode(new byte[]{}, 65), uuidStr);
                }
            } else {
                payload.put(StringDecoder.decode(new byte[]{}, 207), uuidStr);
            }
        } catch (JSONException e) {
            // A JSONException from put is handed to n.vf, and the JSON is left without the value.
            n.vf(e);
        }
    }

    /**
     * Returns the entry only when it is a String. It returns null when there is no user supply, no
     * map, no such key, or a value of another type.
     */
    public static String getConfigValue(String mapKey) {
        String id = null;
        if (CacheManager.getUserSupply() != null) {
            Map<String, Object> userSupplyMap = CacheManager.getUserSupply().getUserSupplyMap();
            if (userSupplyMap != null) {
                if (userSupplyMap.get(mapKey) instanceof String) {
                    id = (String) userSupplyMap.get(mapKey);
                }
            }
        }
        return id;
    }

}
