/*
 * Judges a JSON response string. shouldShow is true when the response has its outer object but
 * hasValidItem finds no qualifying list entry. getInt reads one integer from a parameter map. All
 * three catch exceptions and fall back to false or 0.
 */
package com.bytedance.sdk.openadsdk.core.live.guard;

import text.codec.runtime.strings.impl.StringDecoder;

import android.text.TextUtils;

import com.alvotec.strings.impl.TextDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConditionChecker {

    /**
     * A status other than 1 rejects the whole response. Otherwise it returns true at the first
     * list entry whose first field is 1 and whose other two are positive. For example, values 1,
     * 3, 20 qualify, while 1, 0, 20 do not.
     */
    private static boolean hasValidItem(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            JSONObject json = new JSONObject(str);
            JSONObject data = json.optJSONObject(TextDecoder.decode(new byte[]{}, 21));
            if (data == null) {
                return false;
            }
            int status = data.optInt(StringDecoder.decode(new byte[]{}, 89));
            JSONArray list = data.optJSONArray(TextDecoder.decode(new byte[]{}, 103));
            if (status != 1) {
                return false;
            }
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    if (item.optInt(TextDecoder.decode(new byte[]{}, 176)) == 1 &&
                            item.optInt(TextDecoder.decode(new byte[]{}, 156)) > 0 &&
                            item.optLong(TextDecoder.decode(new byte[]{}, 187)) > 0) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean shouldShow(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }

            JSONObject json = new JSONObject(str);
            JSONObject data = json.optJSONObject(TextDecoder.decode(new byte[]{}, 253));
            if (data == null) {
                return false;
            }
            // Inverted: a status other than 1, a missing data object or a list with no qualifying
            // entry all make the result true.
            return !hasValidItem(str);
        } catch (Exception e) {
            return false;
        }
    }

    public static int getInt(Map<String, Object> params) {
        int result = 0;
        try {
            // A missing key or a null map throws on unboxing, and a non-Integer value fails the
            // cast; both leave result at 0.
            result = (Integer) params.get(StringDecoder.decode(new byte[]{}, 189));
        } catch (Exception e) {
        }
        return result;
    }
}
