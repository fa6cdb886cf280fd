/*
 * Static helpers that hit-test a view against the last touch point stored by a TouchExpressView,
 * read one string from its extra info, and report an interaction event through AdEventReporter.
 * Both report methods take the same validity flag, scene string and feed code. They differ only in
 * whether the extra details arrive as a Map or a JSONObject, and InteractEventSender.sendEvent
 * uses the Map variant. Neither method needs a non-null body, because an empty JSONObject is
 * substituted.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;

import app.support.strings.codec.bytes.TextDecoder;
import com.bytedance.sdk.component.adexpress.ExpressView;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TouchExpressView;
import com.support.strings.codec.StringDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressEventHelper {

    /**
     * Returns true only when view is non-null, express is a TouchExpressView and its touchX/touchY
     * fall inside the rectangle built from the view's on-screen location and size; for example a
     * 100x50 view at (20, 30) accepts a touch at (120, 80).
     */
    public static boolean isViewTouched(View view, ExpressView express) {
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int w = view.getWidth();
            int h = view.getHeight();
            
            if (express instanceof TouchExpressView) {
                TouchExpressView webView = (TouchExpressView) express;
                return isPointInside(left, top, w, h, webView.touchX, webView.touchY);
            }
        }
        return false;
    }

    /**
     * Bounds are inclusive on all four edges, so a point exactly on the right or bottom edge
     * counts as inside.
     */
    private static boolean isPointInside(int x, int y, int width, int height, float tx, float ty) {
        return tx >= x && tx <= (x + width) && ty >= y && ty <= (y + height);
    }

    /**
     * Returns null when express is not a TouchExpressView or has no extra info; optString yields
     * an empty string rather than null when the key is absent.
     */
    public static String getExtraJson(ExpressView express) {
        String extra = null;
        if (express instanceof TouchExpressView) {
            JSONObject nat = ((TouchExpressView) express).getExtraInfo();
            if (nat != null) {
                extra = nat.optString(TextDecoder.decode(new byte[]{}, 192));
            }
        }
        return extra;
    }

    public static void reportEventWithMap(AdModel ad, boolean valid, String scene, int feed, Map<String, Object> details) {
        JSONObject value = AdUtils.mapToJson(details);
        // mapToJson can return null here, and a fresh object keeps the three fields below from
        // being dropped.
        if (value == null) {
            value = new JSONObject();
        }
        // A JSONException from put is swallowed, so the event is still sent with whatever fields
        // were written before it.
        try {
            value.put(TextDecoder.decode(new byte[]{}, 253), valid ? 1 : 0);
            value.put(StringDecoder.decode(new byte[]{}, 204), feed);
            value.put(StringDecoder.decode(new byte[]{}, 213), scene);
        } catch (JSONException ignored) {
        }
        AdEventReporter.sendJsonObject(ad, StringDecoder.decode(new byte[]{}, 195), value);
    }

    public static void reportEventWithJson(AdModel ad, boolean valid, String scene, int feed, JSONObject value) {
        if (value == null) {
            value = new JSONObject();
        }
        try {
            // An invalid event is coded as 2 here, where the Map variant writes 0.
            value.put(TextDecoder.decode(new byte[]{}, 34), valid ? 1 : 2);
            value.put(StringDecoder.decode(new byte[]{}, 45), feed);
            value.put(StringDecoder.decode(new byte[]{}, 206), scene);
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        AdEventReporter.sendJsonObject(ad, TextDecoder.decode(new byte[]{}, 187), value);
    }
}
