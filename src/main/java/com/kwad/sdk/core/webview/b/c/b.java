/*
 * Sends hybrid package and WebView load reports through b_2, and gathers per-page timing data in
 * the static map aKX. Calls to ad, c, d and fc, and the four-string a, add timestamped keys to the
 * JSONObject for a key; fa creates that object on first use. When a matching response arrives, the
 * private reporter sends the whole object as the cost-time field and fb removes the entry. Entries
 * whose response never matches stay in the map.
 */
package com.kwad.sdk.core.webview.b.c;

import app.runtime.codec.strings.decode.StringDecoder;
import app.util3.AppUtils;

import android.text.TextUtils;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.webview.offline.H5PreloadManager;
import com.kwad.sdk.utils.z;
import com.strings.codec.text.TextDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class b {
    /**
     * A plain HashMap with no synchronization, filled lazily by fa and emptied by fb; callers use
     * URLs or message ids as keys.
     */
    public static final Map<String, JSONObject> aKX = new HashMap<>();

    /**
     * Stays true until the first fc call, which records 1 and clears it, so every later fc records
     * 2.
     */
    public static boolean aKY = true;

    public static void a(com.kwad.sdk.g.a.b info, int state) {
        long currentTime = System.currentTimeMillis();
        // The interval is the current time minus info.Lq(), sent as a decimal string.
        long timeInterval = currentTime - info.Lq();
        b_2.a(StringDecoder.decode(new byte[]{}, 201),
                new HybridLoadMsg()
                        .setSceneId(info.aOB)
                        .setH5Version(info.version)
                        .setLoadType(info.loadType)
                        .setState(state)
                        .setPackageUrl(info.packageUrl)
                        .setInterval(String.valueOf(timeInterval)));
    }

    public static final class a {
        public String msg;
    }

    /**
     * The message always carries state 0, with status as the fail state and errorMessage as the
     * reason; the interval is computed as in the overload above.
     */
    public static void a(com.kwad.sdk.g.a.b info, int state, int status, String errorMessage) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - info.Lq();
        b_2.a(TextDecoder.decode(new byte[]{}, 149),
                new HybridLoadMsg()
                        .setSceneId(info.aOB)
                        .setH5Version(info.version)
                        .setLoadType(info.loadType)
                        .setState(0)
                        .setPackageUrl(info.packageUrl)
                        .setFailState(status)
                        .setInterval(String.valueOf(timeInterval))
                        .setFailReason(errorMessage));
    }

    public static void a(String url, String msg, int state, String reason, long interval) {
        String ac = StringDecoder.decode(new byte[]{}, 153);
        long period = interval;
        if (state == 2) {
            ac = StringDecoder.decode(new byte[]{}, 137);
        }
        // Intervals above 60000 ms or below zero become -1: 75000 is sent as -1, while 3000 is
        // kept.
        if (interval > 60000L || interval < 0L) {
            period = -1L;
        }
        b_2.b(ac,
                new HybridLoadMsg()
                        .setSceneId(msg)
                        .setUrl(url)
                        .setState(state)
                        .setInterval(String.valueOf(period))
                        .setFailReason(reason)
        );
    }

    public static void a(String url, String msg, String responseTag, String jsonStr) {
        JSONObject object = fa(msg);
        // The timestamp is always stored, even when the tag does not match below and the entry is
        // left in the map.
        z.putValue(object, new StringBuilder(TextDecoder.decode(new byte[]{}, 112)).append(responseTag).toString(), System.currentTimeMillis());
        // Only one decoded tag with non-empty JSON triggers parsing. The code field chooses ae
        // when it is 1 and af otherwise, and every key of the nested JSON string is merged into
        // the accumulated object first.
        if (responseTag.equals(TextDecoder.decode(new byte[]{}, 12)) && (!TextUtils.isEmpty(jsonStr))) {
            try {
                JSONObject object1 = new JSONObject(jsonStr);
                int i = object1.optInt(StringDecoder.decode(new byte[]{}, 123));
                String str = object1.optString(TextDecoder.decode(new byte[]{}, 166), "");
                String str2 = object1.optString(TextDecoder.decode(new byte[]{}, 77), "");
                if (!TextUtils.isEmpty(str2)) {
                    JSONObject object2 = new JSONObject(str2);
                    Iterator<String> keys = object2.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // put replaces any key already present, including timestamps recorded
                        // earlier under the same name.
                        object.put(key, object2.opt(key));
                    }
                }
                if (TextUtils.isEmpty(url)) {
                    // Returning here still runs the finally block, so the entry for msg is removed
                    // without any report being sent.
                    return;
                }
                if (i == 1) {
                    ae(url, msg);
                } else {
                    af(url, str);
                }
            } catch (Exception e) {
                com.kwad.sdk.core.d.c.printStackTrace(e);
            } finally {
                fb(msg);
            }
        }
    }

    private static void a(String messageId, String reason, int level, String infoInterval) {
        long interval2;
        // Sentinel intervals are -3 for no stored object and -2 for a missing or non-positive
        // time. A real interval over 100000 ms or below zero becomes -1: a stored time 4000 ms
        // before now gives 4000.
        JSONObject object = aKX.get(reason);
        if (object == null) {
            interval2 = -3L;
        } else {
            long time = object.optLong(TextDecoder.decode(new byte[]{}, 8));
            if (time <= 0L) {
                interval2 = -2L;
            } else {
                long j1 = System.currentTimeMillis();
                interval2 = j1 - time;
                if (interval2 > 100000L || interval2 < 0L) {
                    interval2 = -1L;
                }
            }
        }
        String eventName = StringDecoder.decode(new byte[]{}, 224);
        int i = level == 2 ? 1 : 0;
        if (i != 0) {
            eventName = TextDecoder.decode(new byte[]{}, 145);
        }
        // The whole accumulated object is sent as text in the cost-time field, or an empty string
        // when none exists.
        String result = object != null ? object.toString() : "";
        b_2.a(eventName,
                new WebViewLoadMsg().setUrl(messageId)
                        .setState(level)
                        .setCostTime(result)
                        .setInterval(String.valueOf(interval2))
                        .setFailReason(infoInterval)
        );
        // The entry is removed after reporting, so a second response for the same key finds no
        // object and reports -3.
        fb(reason);
    }

    private static JSONObject fa(String url) {
        JSONObject jsonObject = aKX.get(url);
        // HashMap accepts a null key, so a null url still gets its own object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
            aKX.put(url, jsonObject);
        }
        return jsonObject;
    }

    private static void fb(String url) {
        aKX.remove(url);
    }

    private static void ae(String url, String w) {
        a(url, w, 1, "");
    }

    public static void af(String url, String jsonMessage) {
        a(url, "", 2, jsonMessage);
    }

    public static void ad(String uriStr, String key) {
        z.putValue(fa(uriStr), new StringBuilder(TextDecoder.decode(new byte[]{}, 63)).append(key).toString(), System.currentTimeMillis());
    }

    public static void fc(String uriStr) {
        JSONObject reportObject = fa(uriStr);
        long initTime = H5PreloadManager.getInstance().getInitTime();
        long interval = -1L;
        // Without a positive init time from H5PreloadManager the interval stays -1.
        if (initTime > 0) {
            interval = System.currentTimeMillis() - initTime;
        }
        z.putValue(reportObject, TextDecoder.decode(new byte[]{}, 144), System.currentTimeMillis());
        z.putValue(reportObject, StringDecoder.decode(new byte[]{}, 165), interval);
        z.putValue(reportObject, TextDecoder.decode(new byte[]{}, 2), aKY ? 1 : 2);
        aKY = false;
    }

    public static void c(String uriStr, String type, String originUri) {
        if (originUri.contains(TextDecoder.decode(new byte[]{}, 221))) {
            // The string is kept after the last occurrence of a decoded marker; when lastIndexOf
            // returns -1, adding 1 gives 0 and the whole string is kept.
            originUri = originUri.substring(originUri.lastIndexOf(TextDecoder.decode(new byte[]{}, 48)) + 1);
        }
        z.putValue(fa(uriStr), AppUtils.appendDecodedStringBuild(new byte[]{65}, 175, new StringBuilder(StringDecoder.decode(new byte[]{}, 142)).append(type), originUri), System.currentTimeMillis());
    }

    public static void d(String uriStr, String type, String originImgUri) {
        if (originImgUri.contains(StringDecoder.decode(new byte[]{}, 145))) {
            originImgUri = originImgUri.substring(originImgUri.lastIndexOf(StringDecoder.decode(new byte[]{}, 42)) + 1);
        }
        // The key combines a decoded prefix, the type, decoded text and the trimmed image URI, and
        // the value is the current time.
        z.putValue(fa(uriStr), AppUtils.appendDecodedStringBuild(new byte[]{-51}, 217, new StringBuilder(TextDecoder.decode(new byte[]{}, 97)).append(type), originImgUri), System.currentTimeMillis());
    }
}
